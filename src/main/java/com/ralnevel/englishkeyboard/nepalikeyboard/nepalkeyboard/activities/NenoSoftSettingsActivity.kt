/*
 * Settings screen: its layout under a toolbar titled Settings.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftSettingsActivity :
    NenoSoftToolbarActivity(R.layout.nenosoft_settings_activity, "Settings")
