// Stand-in for Play Core's review service: connects only when the Play Store package is installed.
package h6;

import android.content.Context;
import android.content.pm.PackageManager;

import f2.p_2;

public class i_2 {

    static final String STORE_PACKAGE = "com.android.vending";

    /** Logger of review requests. */
    public static final p_2 c = new p_2("ReviewService");

    /** Connection to the store's review service; null when the store app is not installed. */
    public final h_2 a;
    /** Package name of the app asking for a review. */
    public final String b;
    /** Context the review info's intent is made with. */
    final Context d;

    public i_2(Context context) {
        d = context;
        b = context.getPackageName();
        a = isStoreInstalled(context) ? new h_2() : null;
    }

    private static boolean isStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
