// Stand-in for Play Core's update component: gives the provider of the update manager.
package h4;

import f6.v_2;

public class j2_2 {

    /** The update manager's provider, an f6.v_2. */
    public final Object o;

    public j2_2(z5.i_2 module) {
        o = new v_2(module);
    }
}
