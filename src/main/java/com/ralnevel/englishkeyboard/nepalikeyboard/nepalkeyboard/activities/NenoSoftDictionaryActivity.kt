/*
 * Dictionary screen: its layout under a toolbar titled Dictionary.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftDictionaryActivity :
    NenoSoftToolbarActivity(R.layout.nenosoft_dictionary_activity, "Dictionary")
