/*
 * Sound settings screen: its layout under a toolbar titled Sound Settings.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftSoundSettingsActivity :
    NenoSoftToolbarActivity(R.layout.nenosoft_sound_settings_activity, "Sound Settings")
