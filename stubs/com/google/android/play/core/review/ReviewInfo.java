// Stand-in for Play Core's review info: the confirmation intent of one review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {

    private final PendingIntent confirmation;
    private final boolean noOp;

    public ReviewInfo(PendingIntent confirmation, boolean noOp) {
        this.confirmation = confirmation;
        this.noOp = noOp;
    }

    /** The intent that confirms the review. */
    public PendingIntent h() {
        return confirmation;
    }

    /** Whether the flow should do nothing and complete at once. */
    public boolean l() {
        return noOp;
    }
}
