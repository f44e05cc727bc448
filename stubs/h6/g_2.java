// Stand-in for Play Core's review-info request: answers with a ReviewInfo for the app's store page.
package h6;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

public class g_2 implements Runnable {

    private final i_2 service;
    private final k6.i_2<ReviewInfo> result;

    /**
     * @param source the source the connection tracks (the caller passes it to the connection too)
     * @param result the source whose task receives the review info
     */
    public g_2(i_2 service, k6.i_2<ReviewInfo> source, k6.i_2<ReviewInfo> result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        i_2.c.d("Requesting review info for %s", service.b);
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.b));
        PendingIntent confirmation = PendingIntent.getActivity(service.d, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
        result.a.setResult(new ReviewInfo(confirmation, false));
    }
}
