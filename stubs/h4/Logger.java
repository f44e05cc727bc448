// Stand-in for the minified logger that the signals library writes to.
package h4;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.w("OfflineSignals", String.valueOf(message));
    }
}
