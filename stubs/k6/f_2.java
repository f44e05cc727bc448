// Stand-in for Play Core's main-thread task executor.
package k6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class f_2 {

    /** Runs each command later on the main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private f_2() {
    }
}
