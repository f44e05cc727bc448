// Stand-in for Play Core's connection to the store's review service: runs requests on the main thread.
package h6;

import android.os.Handler;
import android.os.Looper;

public class h_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the request later on the main thread; the request completes the source's task. */
    public void b(Runnable request, k6.i_2<?> source) {
        handler.post(request);
    }
}
