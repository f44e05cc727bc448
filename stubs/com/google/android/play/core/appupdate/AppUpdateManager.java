// Stand-in for Play Core's app update manager: no Play Store here, it answers from its own state.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import k6.l_2;

public class AppUpdateManager {

    /** Update availability: 1 not available, 2 available. Only a test changes it. */
    public int availability = 1;
    /** Install status: 0 unknown, 4 installed, 11 downloaded. A test changes it with setInstallStatus. */
    public int installStatus = 0;

    private final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** Installs the downloaded update; fails when none has been downloaded. */
    public Task<Void> completeUpdate() {
        if (installStatus != 11) {
            return u.c_2.b(new IllegalStateException("No downloaded update to install"));
        }
        availability = 1;
        setInstallStatus(4);
        l_2<Void> task = new l_2<>();
        task.setResult(null);
        return task;
    }

    /** Stops telling the listener about install state changes. */
    public void unregisterListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Tells the listener about each later install state change. */
    public void registerListener(InstallStateUpdatedListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** A completed task with the update info of the current state. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        PendingIntent flexible = null;
        PendingIntent immediate = null;
        if (availability == 2) {
            flexible = flowIntent(0);
            immediate = flowIntent(1);
        }
        l_2<AppUpdateInfo> task = new l_2<>();
        task.setResult(new AppUpdateInfo(availability, installStatus, flexible, immediate));
        return task;
    }

    /** Starts the update flow of the type for a result; false when the info offers no such flow. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        PendingIntent flow = info.getUpdateFlowIntent(AppUpdateOptions.defaultOptions(type));
        if (flow == null) {
            return false;
        }
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    /** Sets the install status and tells the listeners. */
    public void setInstallStatus(int status) {
        installStatus = status;
        List<InstallStateUpdatedListener> told;
        synchronized (listeners) {
            told = new ArrayList<>(listeners);
        }
        InstallState state = new InstallState(status);
        for (InstallStateUpdatedListener listener : told) {
            listener.onStateUpdate(state);
        }
    }

    /** The store page of this app, one distinct intent per update type. */
    private PendingIntent flowIntent(int type) {
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, type, storePage, PendingIntent.FLAG_IMMUTABLE);
    }
}
