// Stand-in for Play Core's review manager: no Play Store here, so it only holds its service.
package h6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewManager;

public class e_2 implements ReviewManager {

    /** The review service requests go through. */
    public final i_2 a;
    /** Main-thread handler that review flow results are delivered on. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public e_2(i_2 service) {
        a = service;
    }
}
