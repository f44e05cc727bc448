// Stand-in for the Google Mobile Ads ad size: the standard banner only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
