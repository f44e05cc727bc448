/*
 * Runs the launch screen. It animates the logo and title, and asks the shared app-open ad object
 * to load an ad when billing says monetization applies. After a delay it either shows that ad or
 * goes straight to NenoSoftHomeActivity. Each path that opens the home screen also finishes this
 * activity, so back does not return here.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.billing.AppBillingHelper
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.github.ybq.android.spinkit.style.DoubleBounce
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.utils.NenoSoftNepaliKeyboard

class NenoSoftSplashActivity : AppCompatActivity() {
    var progress: ProgressBar? = null
    var splash_img: ImageView? = null
    var txt_splash_name: TextView? = null
    /**
     * Handler() with no arguments binds to the looper of the thread that creates it, here the main
     * thread during activity construction, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nenosoft_splash_activity)
        splash_img = findViewById(R.id.ivSplash)
        txt_splash_name = findViewById(R.id.tvSplash)
        progress = findViewById(R.id.progress_splash)
        val doubleBounce = DoubleBounce()
        progress?.indeterminateDrawable = doubleBounce
        // Shake runs 1500 ms per pass and is set to repeat 5 times, while the title zooms in once.
        YoYo.with(Techniques.Shake).repeat(5).duration(1500).playOn(splash_img)
        YoYo.with(Techniques.ZoomInLeft).repeat(0).duration(1500).playOn(txt_splash_name)
        initViews()


    }

    private fun initViews() {
        val purchaseHelper=AppBillingHelper(this)
        // The ad load starts only for monetized users, and the safe call skips it when
        // appOpenAdClass is null; any exception is printed and the splash carries on.
        if (purchaseHelper.shouldApplyMonetization()){
            try {
                NenoSoftNepaliKeyboard.appOpenAdClass?.loadAppOpenStartAd(this)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    /**
     * Each resume posts its own 6000 ms delay before moveToHomeActivity runs; a pause removes it.
     */
    override fun onResume() {
        super.onResume()
        handler.postDelayed({ moveToHomeActivity() }, 6000)
    }

    override fun onPause() {
        // Passing null removes every pending callback and message on this handler, not just the
        // navigation runnable.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }


    private fun moveToHomeActivity() {
        // When the shared ad object exists, navigation waits for its callbacks; if neither dismiss
        // nor failure is reported, the splash stays open.
        if (NenoSoftNepaliKeyboard.appOpenAdClass != null) {
            NenoSoftNepaliKeyboard.appOpenAdClass!!.showAppAppOpenAd(
                this,
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        val intent: Intent = Intent(
                            this@NenoSoftSplashActivity,
                            NenoSoftHomeActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                        Log.d("SplashManagerLogs", "Splash onAdDismissedFullScreenContent")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        val intent: Intent = Intent(
                            this@NenoSoftSplashActivity,
                            NenoSoftHomeActivity::class.java
                        )
                        startActivity(intent)
                        finish()
                        Log.d("SplashManagerLogs", "Splash onAdFailedToShowFullScreenContent")
                    }

                    // This callback only logs; the home screen opens later, when the ad is
                    // dismissed.
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.d("SplashManagerLogs", "Splash onAdShowedFullScreenContent")
                    }
                })
        } else {
            // Without the ad object, the home screen opens right after the delay.
            startActivity(Intent(this, NenoSoftHomeActivity::class.java))
            finish()
        }

    }
}
