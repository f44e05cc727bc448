// Stand-in for the minified ContextCompat helpers (colour lookup, permission check).
package d0;

import android.content.Context;

public class a_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
