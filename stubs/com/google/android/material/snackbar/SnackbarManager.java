// Stand-in for material's snackbar manager: shows one snackbar at a time and times it out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class SnackbarManager {

    /** Dismiss event of a timed-out snackbar. */
    static final int EVENT_TIMEOUT = 2;

    private static SnackbarManager instance;

    /** Lock of the records. */
    public final Object lock = new Object();
    /** Main-thread handler the timeouts run on, each with its record as the token. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The record shown now. */
    public SnackbarRecord currentSnackbar;
    /** The record shown next. */
    public SnackbarRecord nextSnackbar;

    /** The manager of the process. */
    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Dismisses the record's snackbar with the event; true once it is on its way out. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        return true;
    }

    /** Whether the callback's snackbar is shown now. */
    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    /** Whether the callback's snackbar is shown next. */
    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Dismisses the callback's snackbar, shown or waiting, with the event. */
    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (isNextSnackbarLocked(callback)) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    /** Forgets the callback's snackbar once its view is gone, and shows the next one if any. */
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                if (nextSnackbar != null) {
                    showNextSnackbarLocked();
                }
            } else if (isNextSnackbarLocked(callback)) {
                nextSnackbar = null;
            }
        }
    }

    /** Schedules the record's timeout: none when indefinite (-2), 1500 ms short (-1), 2750 ms long (0). */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        long delay = record.duration == -1 ? 1500 : record.duration == 0 ? 2750 : record.duration;
        handler.removeCallbacksAndMessages(record);
        handler.postAtTime(() -> dismiss(record.callback, EVENT_TIMEOUT), record, SystemClock.uptimeMillis() + delay);
    }

    /** Shows the next record, which becomes the current one. */
    public void showNextSnackbarLocked() {
        synchronized (lock) {
            if (nextSnackbar == null) {
                return;
            }
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }

    /** One snackbar's entry: its duration and its callback. */
    public static class SnackbarRecord {

        /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
        public int duration;
        final Callback callback;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    /** What the manager asks of a snackbar. */
    public interface Callback {

        /** Puts the snackbar on screen. */
        void show();

        /** Takes the snackbar off screen for the event, then tells the manager it is gone. */
        void dismiss(int event);
    }
}
