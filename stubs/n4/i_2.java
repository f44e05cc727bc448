// Stand-in for Play Billing's internal logger: verbose and warning lines to Logcat.
package n4;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    public static void e(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
