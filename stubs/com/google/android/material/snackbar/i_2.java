// Stand-in for material's snackbar manager: shows one snackbar at a time and times it out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class i_2 {

    /** Dismiss event of a timed-out snackbar. */
    static final int EVENT_TIMEOUT = 2;

    private static i_2 instance;

    /** Lock of the records. */
    public final Object a = new Object();
    /** Main-thread handler the timeouts run on, each with its record as the token. */
    public final Handler b = new Handler(Looper.getMainLooper());
    /** The record shown now. */
    public c_2 c;
    /** The record shown next. */
    public c_2 d;

    /** The manager of the process. */
    public static synchronized i_2 b() {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }

    /** Dismisses the record's snackbar with the event; true once it is on its way out. */
    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        return true;
    }

    /** Whether the callback's snackbar is shown now. */
    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    /** Whether the callback's snackbar is shown next. */
    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Dismisses the callback's snackbar, shown or waiting, with the event. */
    public void e(b_2 callback, int event) {
        synchronized (a) {
            if (c(callback)) {
                a(c, event);
            } else if (d(callback)) {
                a(d, event);
            }
        }
    }

    /** Forgets the callback's snackbar once its view is gone, and shows the next one if any. */
    public void f(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                if (d != null) {
                    h();
                }
            } else if (d(callback)) {
                d = null;
            }
        }
    }

    /** Schedules the record's timeout: none when indefinite (-2), 1500 ms short (-1), 2750 ms long (0). */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        long delay = record.b == -1 ? 1500 : record.b == 0 ? 2750 : record.b;
        b.removeCallbacksAndMessages(record);
        b.postAtTime(() -> e(record.a, EVENT_TIMEOUT), record, SystemClock.uptimeMillis() + delay);
    }

    /** Shows the next record, which becomes the current one. */
    public void h() {
        synchronized (a) {
            if (d == null) {
                return;
            }
            c = d;
            d = null;
            c.a.show();
            g(c);
        }
    }

    /** One snackbar's entry: its duration and its callback. */
    public static class c_2 {

        /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
        public int b;
        final b_2 a;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }

    /** What the manager asks of a snackbar. */
    public interface b_2 {

        /** Puts the snackbar on screen. */
        void show();

        /** Takes the snackbar off screen for the event, then tells the manager it is gone. */
        void dismiss(int event);
    }
}
