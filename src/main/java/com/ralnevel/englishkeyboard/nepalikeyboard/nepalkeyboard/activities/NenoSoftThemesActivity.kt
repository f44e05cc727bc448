/*
 * Themes screen: its layout under a toolbar titled Themes.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftThemesActivity :
    NenoSoftToolbarActivity(R.layout.nenosoft_themes_activity, "Themes")
