// Stand-in for Play Core's update options: which update flow is wanted.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {

    /** 0 flexible, 1 immediate. */
    final int appUpdateType;

    private AppUpdateOptions(int type) {
        appUpdateType = type;
    }

    /** Options for the update type (0 flexible, 1 immediate). */
    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
