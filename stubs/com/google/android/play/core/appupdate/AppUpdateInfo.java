// Stand-in for Play Core's update info: availability, install status and the update flows' intents.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;
    private final PendingIntent flexible;
    private final PendingIntent immediate;

    public AppUpdateInfo(int availability, int installStatus, PendingIntent flexible, PendingIntent immediate) {
        this.updateAvailability = availability;
        this.installStatus = installStatus;
        this.flexible = flexible;
        this.immediate = immediate;
    }

    /** Availability: 1 not available, 2 available. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** Install status: 0 unknown, 4 installed, 11 downloaded. */
    public int installStatus() {
        return installStatus;
    }

    /** The intent that starts the flow of the options' type, or null when no update is available. */
    public PendingIntent getUpdateFlowIntent(AppUpdateOptions options) {
        if (updateAvailability != 2) {
            return null;
        }
        return options.appUpdateType == 1 ? immediate : flexible;
    }
}
