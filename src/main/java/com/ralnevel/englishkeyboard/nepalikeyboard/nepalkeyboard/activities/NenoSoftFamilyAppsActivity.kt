/*
 * Shows a screen of 31 cards and opens a link for whichever card is tapped. onCreate inflates the
 * layout, then calls initViews, which installs the toolbar as the action bar, looks up each card
 * by id and registers the activity itself as every card's click listener. onClick routes on the
 * tapped view's id to one intentTo method. Each of those reads a link from a string resource and
 * starts an ACTION_VIEW intent for it. The toolbar's up arrow is handled in onOptionsItemSelected
 * as a back press.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

/**
 * The activity is its own View.OnClickListener, so the single onClick below serves all 31 cards
 * through the `this` passed to each setOnClickListener.
 */
class NenoSoftFamilyAppsActivity : AppCompatActivity(), View.OnClickListener {


    /**
     * These card fields are filled in only by initViews, and as lateinit they throw if read before
     * that. onClick never reads them; it matches on view ids instead.
     */
    private lateinit var cvAppMultiLanKeyboard: CardView
    private lateinit var cvAppAfghanKeyboard: CardView
    private lateinit var cvAppArabicKeyboard: CardView
    private lateinit var cvAppAssameseKeyboard: CardView
    private lateinit var cvAppBulgarianKeyboard: CardView
    private lateinit var cvAppCroatianKeyboard: CardView
    private lateinit var cvAppCzechKeyboard: CardView
    private lateinit var cvAppDanishKeyboard: CardView
    private lateinit var cvAppDutchKeyboard: CardView
    private lateinit var cvAppFrenchKeyboard: CardView
    private lateinit var cvAppGeorgianKeyboard: CardView
    private lateinit var cvAppGermanKeyboard: CardView
    private lateinit var cvAppGreekKeyboard: CardView
    private lateinit var cvAppHebrewKeyboard: CardView
    private lateinit var cvAppHindiKeyboard: CardView
    private lateinit var cvAppHungarianKeyboard: CardView
    private lateinit var cvAppKazakhKeyboard: CardView
    private lateinit var cvAppKoreanKeyboard: CardView
    private lateinit var cvAppLaosKeyboard: CardView
    private lateinit var cvAppMongolianKeyboard: CardView
    private lateinit var cvAppMyanmarKeyboard: CardView
    private lateinit var cvAppNepaliKeyboard: CardView
    private lateinit var cvAppNorwegianKeyboard: CardView
    private lateinit var cvAppPersianKeyboard: CardView
    private lateinit var cvAppPunjabiKeyboard: CardView
    private lateinit var cvAppRussianKeyboard: CardView
    private lateinit var cvAppSerbianKeyboard: CardView
    private lateinit var cvAppSpanishKeyboard: CardView
    private lateinit var cvAppSwedishKeyboard: CardView
    private lateinit var cvAppThaiKeyboard: CardView
    private lateinit var cvAppUzbekKeyboard: CardView
    /**
     * Nullable because it is assigned only in initViews. It is handed to setSupportActionBar so
     * that the layout's toolbar becomes this activity's action bar.
     */
    private var mToolbar: Toolbar? = null
    /**
     * Must run after setContentView, because findViewById searches the inflated layout. The
     * activity title is set before the toolbar is installed as the action bar.
     */
    private fun initViews() {
        title = "Family Apps"
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // Enables the up arrow, whose presses reach onOptionsItemSelected as android.R.id.home.
        // Both !! calls rely on setSupportActionBar having produced an action bar from mToolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Every id must exist in nenosoft_family_apps_activity. The multi-language card uses
        // cvAppMultiLanKeyboard, and the others use cvApp followed by a language name.
        cvAppMultiLanKeyboard = findViewById(R.id.cvAppMultiLanKeyboard)
        cvAppAfghanKeyboard = findViewById(R.id.cvAppAfghan)
        cvAppArabicKeyboard = findViewById(R.id.cvAppArabic)
        cvAppAssameseKeyboard = findViewById(R.id.cvAppAssamese)
        cvAppBulgarianKeyboard = findViewById(R.id.cvAppBulgarian)
        cvAppCroatianKeyboard = findViewById(R.id.cvAppCroatian)
        cvAppCzechKeyboard = findViewById(R.id.cvAppCzech)
        cvAppDanishKeyboard = findViewById(R.id.cvAppDanish)
        cvAppDutchKeyboard = findViewById(R.id.cvAppDutch)
        cvAppFrenchKeyboard = findViewById(R.id.cvAppFrench)
        cvAppGeorgianKeyboard = findViewById(R.id.cvAppGeorgian)
        cvAppGreekKeyboard = findViewById(R.id.cvAppGreek)
        cvAppGermanKeyboard = findViewById(R.id.cvAppGerman)
        cvAppHebrewKeyboard = findViewById(R.id.cvAppHebrew)
        cvAppHindiKeyboard = findViewById(R.id.cvAppHindi)
        cvAppHungarianKeyboard = findViewById(R.id.cvAppHungarian)
        cvAppKazakhKeyboard = findViewById(R.id.cvAppKazakh)
        cvAppKoreanKeyboard = findViewById(R.id.cvAppKorean)
        cvAppLaosKeyboard = findViewById(R.id.cvAppLaos)
        cvAppMongolianKeyboard = findViewById(R.id.cvAppMongolian)
        cvAppMyanmarKeyboard = findViewById(R.id.cvAppMyanmar)
        cvAppNepaliKeyboard = findViewById(R.id.cvAppNepali)
        cvAppNorwegianKeyboard = findViewById(R.id.cvAppNorwegian)
        cvAppPersianKeyboard = findViewById(R.id.cvAppPersian)
        cvAppPunjabiKeyboard = findViewById(R.id.cvAppPunjabi)
        cvAppRussianKeyboard = findViewById(R.id.cvAppRussian)
        cvAppSerbianKeyboard = findViewById(R.id.cvAppSerbian)
        cvAppSpanishKeyboard = findViewById(R.id.cvAppSpanish)
        cvAppSwedishKeyboard = findViewById(R.id.cvAppSwedish)
        cvAppThaiKeyboard = findViewById(R.id.cvAppThai)
        cvAppUzbekKeyboard = findViewById(R.id.cvAppUzbek)

        // All cards share this activity as listener. Adding a card therefore needs a field, a
        // lookup above, a registration here and a branch in onClick. A card that is never
        // registered ignores taps.
        cvAppMultiLanKeyboard.setOnClickListener(this)
        cvAppAfghanKeyboard.setOnClickListener(this)
        cvAppArabicKeyboard.setOnClickListener(this)
        cvAppAssameseKeyboard.setOnClickListener(this)
        cvAppBulgarianKeyboard.setOnClickListener(this)
        cvAppCroatianKeyboard.setOnClickListener(this)
        cvAppCzechKeyboard.setOnClickListener(this)
        cvAppDanishKeyboard.setOnClickListener(this)
        cvAppDutchKeyboard.setOnClickListener(this)
        cvAppFrenchKeyboard.setOnClickListener(this)
        cvAppGeorgianKeyboard.setOnClickListener(this)
        cvAppGreekKeyboard.setOnClickListener(this)
        cvAppGermanKeyboard.setOnClickListener(this)
        cvAppHebrewKeyboard.setOnClickListener(this)
        cvAppHindiKeyboard.setOnClickListener(this)
        cvAppHungarianKeyboard.setOnClickListener(this)
        cvAppKazakhKeyboard.setOnClickListener(this)
        cvAppKoreanKeyboard.setOnClickListener(this)
        cvAppLaosKeyboard.setOnClickListener(this)
        cvAppMongolianKeyboard.setOnClickListener(this)
        cvAppMyanmarKeyboard.setOnClickListener(this)
        cvAppNepaliKeyboard.setOnClickListener(this)
        cvAppNorwegianKeyboard.setOnClickListener(this)
        cvAppPersianKeyboard.setOnClickListener(this)
        cvAppPunjabiKeyboard.setOnClickListener(this)
        cvAppRussianKeyboard.setOnClickListener(this)
        cvAppSerbianKeyboard.setOnClickListener(this)
        cvAppSpanishKeyboard.setOnClickListener(this)
        cvAppSwedishKeyboard.setOnClickListener(this)
        cvAppThaiKeyboard.setOnClickListener(this)
        cvAppUzbekKeyboard.setOnClickListener(this)
    }


    /**
     * Reads R.string.link_afghan, parses it into a Uri and asks the system for an activity that
     * can view it. Any exception from parsing or from startActivity, such as no installed app
     * handling the Uri, is caught and dropped, so the tap then has no visible effect. Every other
     * intentTo method follows these same steps with its own string resource.
     */
    fun intentToAfghanKeyboard() {
        try {
            val playstore_link = getString(R.string.link_afghan)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppArabic card; opens R.string.link_arabic the same way.
     */
    fun intentToArabicKeyboard() {
        try {
            val playstore_link = getString(R.string.link_arabic)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppAssamese card; opens R.string.link_assamese.
     */
    fun intentToAssameseKeyboard() {
        try {
            val playstore_link = getString(R.string.link_assamese)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppBulgarian card; opens R.string.link_bulgarian.
     */
    fun intentToBulgarianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_bulgarian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppCroatian card; opens R.string.link_croatian.
     */
    fun intentToCroatianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_croatian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppCzech card; opens R.string.link_czech.
     */
    fun intentToCzechKeyboard() {
        try {
            val playstore_link = getString(R.string.link_czech)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppDanish card; opens R.string.link_danish.
     */
    fun intentToDanishKeyboard() {
        try {
            val playstore_link = getString(R.string.link_danish)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppDutch card; opens R.string.link_dutch.
     */
    fun intentToDutchKeyboard() {
        try {
            val playstore_link = getString(R.string.link_dutch)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppMultiLanKeyboard card, not from any card whose id mentions fonts;
     * opens R.string.link_multi_keyboard.
     */
    fun intentToFontsKeyboard() {
        try {
            val playstore_link = getString(R.string.link_multi_keyboard)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppFrench card; opens R.string.link_french.
     */
    fun intentToFrenchKeyboard() {
        try {
            val playstore_link = getString(R.string.link_french)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppGeorgian card; opens R.string.link_georgian.
     */
    fun intentToGeorgianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_georgian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppGerman card; opens R.string.link_german.
     */
    fun intentToGermanKeyboard() {
        try {
            val playstore_link = getString(R.string.link_german)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppGreek card; opens R.string.link_greek.
     */
    fun intentToGreekKeyboard() {
        try {
            val playstore_link = getString(R.string.link_greek)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppHebrew card; opens R.string.link_hebrew.
     */
    fun intentToHebrewKeyboard() {
        try {
            val playstore_link = getString(R.string.link_hebrew)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppHindi card; opens R.string.link_hindi.
     */
    fun intentToHindiKeyboard() {
        try {
            val playstore_link = getString(R.string.link_hindi)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppHungarian card; opens R.string.link_hungarian.
     */
    fun intentToHungarianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_hungarian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppKazakh card; opens R.string.link_kazakh.
     */
    fun intentToKazakhKeyboard() {
        try {
            val playstore_link = getString(R.string.link_kazakh)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppKorean card; opens R.string.link_korean.
     */
    fun intentToKoreanKeyboard() {
        try {
            val playstore_link = getString(R.string.link_korean)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppLaos card; opens R.string.link_laos.
     */
    fun intentToLaosKeyboard() {
        try {
            val playstore_link = getString(R.string.link_laos)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppMongolian card; opens R.string.link_mongolian.
     */
    fun intentToMongolianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_mongolian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppMyanmar card; opens R.string.link_myanmar.
     */
    fun intentToMyanmarKeyboard() {
        try {
            val playstore_link = getString(R.string.link_myanmar)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppNepali card; opens R.string.link_nepali.
     */
    fun intentToNepaliKeyboard() {
        try {
            val playstore_link = getString(R.string.link_nepali)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppNorwegian card; opens R.string.link_norwegian.
     */
    fun intentToNorwegianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_norwegian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppPersian card; opens R.string.link_persian.
     */
    fun intentToPersianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_persian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppPunjabi card; opens R.string.link_punjabi.
     */
    fun intentToPunjabiKeyboard() {
        try {
            val playstore_link = getString(R.string.link_punjabi)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppRussian card; opens R.string.link_russian.
     */
    fun intentToRussianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_russian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppSerbian card; opens R.string.link_serbian.
     */
    fun intentToSerbianKeyboard() {
        try {
            val playstore_link = getString(R.string.link_serbian)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppSpanish card; opens R.string.link_spanish.
     */
    fun intentToSpanishKeyboard() {
        try {
            val playstore_link = getString(R.string.link_spanish)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppSwedish card; opens R.string.link_swedish.
     */
    fun intentToSwedishKeyboard() {
        try {
            val playstore_link = getString(R.string.link_swedish)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppThai card; opens R.string.link_thai.
     */
    fun intentToThaiKeyboard() {
        try {
            val playstore_link = getString(R.string.link_thai)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Reached from the cvAppUzbek card; opens R.string.link_uzbek, the last of the 31 launch
     * methods.
     */
    fun intentToUzbekKeyboard() {
        try {
            val playstore_link = getString(R.string.link_uzbek)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstore_link))
            startActivity(intent)
        } catch (e: Exception) {

        }
    }


    /**
     * Because v is nullable, v?.id gives null for a null view. A null or unlisted id matches no
     * branch, so the click does nothing. Each id maps to exactly one method. For example, a tap on
     * the card with id cvAppGreek yields R.id.cvAppGreek and calls intentToGreekKeyboard.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The multi-language card is the one branch whose id and method name differ in
            // wording.
            R.id.cvAppMultiLanKeyboard -> intentToFontsKeyboard()
            R.id.cvAppAfghan -> intentToAfghanKeyboard()
            R.id.cvAppArabic -> intentToArabicKeyboard()
            R.id.cvAppAssamese -> intentToAssameseKeyboard()
            R.id.cvAppBulgarian -> intentToBulgarianKeyboard()
            R.id.cvAppCroatian -> intentToCroatianKeyboard()
            R.id.cvAppCzech -> intentToCzechKeyboard()
            R.id.cvAppDanish -> intentToDanishKeyboard()
            R.id.cvAppDutch -> intentToDutchKeyboard()
            R.id.cvAppFrench -> intentToFrenchKeyboard()
            R.id.cvAppGeorgian -> intentToGeorgianKeyboard()
            R.id.cvAppGreek -> intentToGreekKeyboard()
            R.id.cvAppGerman -> intentToGermanKeyboard()
            R.id.cvAppHebrew -> intentToHebrewKeyboard()
            R.id.cvAppHindi -> intentToHindiKeyboard()
            R.id.cvAppHungarian -> intentToHungarianKeyboard()
            R.id.cvAppKazakh -> intentToKazakhKeyboard()
            R.id.cvAppKorean -> intentToKoreanKeyboard()
            R.id.cvAppLaos -> intentToLaosKeyboard()
            R.id.cvAppMongolian -> intentToMongolianKeyboard()
            R.id.cvAppMyanmar -> intentToMyanmarKeyboard()
            R.id.cvAppNepali -> intentToNepaliKeyboard()
            R.id.cvAppNorwegian -> intentToNorwegianKeyboard()
            R.id.cvAppPersian -> intentToPersianKeyboard()
            R.id.cvAppPunjabi -> intentToPunjabiKeyboard()
            R.id.cvAppRussian -> intentToRussianKeyboard()
            R.id.cvAppSerbian -> intentToSerbianKeyboard()
            R.id.cvAppSpanish -> intentToSpanishKeyboard()
            R.id.cvAppSwedish -> intentToSwedishKeyboard()
            R.id.cvAppThai -> intentToThaiKeyboard()
            R.id.cvAppUzbek -> intentToUzbekKeyboard()

        }
    }


    /**
     * Builds the screen once per creation; all card wiring happens in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout must be inflated before initViews, otherwise its findViewById lookups have
        // nothing to search.
        setContentView(R.layout.nenosoft_family_apps_activity)
        initViews()
    }

    /**
     * Only the up arrow is handled here. It acts like the back key and returns true to mark the
     * item consumed, while every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Leaves this screen the same way the back key does, returning to the previous one.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
