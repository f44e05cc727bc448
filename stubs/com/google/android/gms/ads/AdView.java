// Stand-in for the Google Mobile Ads banner view: no ad network here, so no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        Log.d("AdView", "No fill: there is no ad network here.");
    }
}
