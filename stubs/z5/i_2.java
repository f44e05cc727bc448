// Stand-in for Play Core's update module: holds the context the update manager is built from.
package z5;

import android.content.Context;

public class i_2 {

    /** The context the update manager is built from; null for a holder made with an id. */
    public final Context a;
    /** Whatever the caller keeps in this holder (Home keeps a context module here). */
    public Object j;

    /** An empty holder, the id naming the module kind; the caller fills j. */
    public i_2(int id) {
        a = null;
    }

    public i_2(Context context) {
        a = context;
    }
}
