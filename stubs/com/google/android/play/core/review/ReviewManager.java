// Stand-in for Play Core's review manager type.
package com.google.android.play.core.review;

public interface ReviewManager {
}
