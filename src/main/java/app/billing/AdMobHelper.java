/*
 * Shows banner and interstitial ads only while AppBillingHelper.shouldApplyMonetization is true
 * for the calling activity. A banner goes straight into the given container. An interstitial loads
 * in the background into the shared staticInterstitialAd slot. callForAdBeforeNewActivity empties
 * that slot, shows the ad it is given, and starts the intent once the ad is dismissed or fails to
 * show, then requests the next load. A null ad just starts the intent.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Banner and interstitial ads. Both load only while monetization applies, as on the splash.
 */
public class AdMobHelper {
    private static final String BANNER_AD_UNIT_ID = "banner_ad_unit";
    private static final String INTERSTITIAL_AD_UNIT_ID = "interstitial_ad_unit";
    /**
     * A successful load sets this; a failed load sets it to null, and so does showing any ad. Null
     * means no interstitial is ready.
     */
    public static InterstitialAd staticInterstitialAd;

    public static void loadAppAdMobBanner(Activity activity, LinearLayout container) {
        // A new AppBillingHelper is asked on each call. With monetization off, the container keeps
        // whatever views it already has.
        if (!new AppBillingHelper(activity).shouldApplyMonetization()) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        // Clearing first keeps a single banner even when this is called again for the same
        // container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadAppAdFullScreenAd(Activity activity) {
        if (!new AppBillingHelper(activity).shouldApplyMonetization()) {
            return;
        }
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        staticInterstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        staticInterstitialAd = null;
                        Log.d("AdMobHelper", "Interstitial failed to load: " + loadAdError);
                    }
                });
    }

    /**
     * Shows the ad and starts the intent once it is dismissed or fails to show; without an ad the
     * intent starts at once. A shown ad is used up, and the next one loads.
     */
    public static void callForAdBeforeNewActivity(Activity activity, InterstitialAd ad, Intent intent) {
        // No new load is requested on this path.
        if (ad == null) {
            activity.startActivity(intent);
            return;
        }
        // This is emptied even when the ad passed in came from elsewhere, so readers see null
        // until the reload in the callbacks below succeeds.
        staticInterstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.startActivity(intent);
                loadAppAdFullScreenAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.startActivity(intent);
                loadAppAdFullScreenAd(activity);
            }
        });
        ad.show(activity);
    }
}
