// Stand-in for Play Core's review exception: a failed review request.
package a6;

import java.util.Locale;

public class a_2 extends Exception {

    public a_2(int statusCode, int errorCode) {
        super(String.format(Locale.US, "Review request failed: status %d, error code %d", statusCode, errorCode));
    }
}
