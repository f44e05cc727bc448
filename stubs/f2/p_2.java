// Stand-in for Play Core's logger: formats and writes to the Android log under one tag.
package f2;

import android.util.Log;

import java.util.Locale;

public class p_2 {

    private final String tag;

    public p_2(String tag) {
        this.tag = tag;
    }

    /** Logs the formatted message at info level. */
    public void d(String fmt, Object... args) {
        Log.i(tag, format(fmt, args));
    }

    /** Logs the formatted message at error level. */
    public void b(String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(Locale.US, fmt, args);
    }
}
