package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.utils;

import android.app.Application;

/**
 * The application. It creates the app-open ad holder that the splash screen loads and shows.
 */
public class NenoSoftNepaliKeyboard extends Application {
    public static AppOpenAdManager appOpenAdClass;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdClass = new AppOpenAdManager();
    }
}
