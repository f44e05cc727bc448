package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad that the splash screen asks for, and shows it when the splash leaves.
 */
public class AppOpenAdManager {
    private static final String AD_UNIT_ID = "app_open_ad_unit";
    public AppOpenAd appOpenAd;

    public void loadAppOpenStartAd(Activity activity) {
        AppOpenAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        appOpenAd = null;
                        Log.d("AppOpenAdManager", "App open ad failed to load: " + loadAdError);
                    }
                });
    }

    /**
     * Without a loaded ad the callback hears at once that nothing could be shown. A shown ad is
     * used up, so the next call needs a new load.
     */
    public void showAppAppOpenAd(Activity activity, FullScreenContentCallback callback) {
        if (appOpenAd == null) {
            callback.onAdFailedToShowFullScreenContent(
                    new AdError(0, "The app open ad is not loaded.", "AppOpenAdManager"));
            return;
        }
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }
}
