// Stand-in for Play Billing's broadcast manager: holds the context and the purchases-updated receiver.
package f2;

import android.content.Context;

public class s_2 {
    /** The context the receiver is registered on. */
    public final Object i;
    /** The purchases-updated receiver, an r_2. */
    public final Object j;

    public s_2(Context context, g_2 listener) {
        this.i = context;
        this.j = new r_2(this, listener);
    }
}
