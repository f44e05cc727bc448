// Stand-in for the minified dialog base class, on the platform Dialog.
package c2;

import android.app.Dialog;
import android.content.Context;

public class g_2 extends Dialog {
    public interface d_2 {
        void onClick(g_2 dialog, b_2 which);
    }

    public g_2(Context context) {
        super(context);
    }
}
