// Stand-in for Play Core's update manager provider: builds one manager from the module's context.
package f6;

import z5.b_2;
import z5.i_2;

public class v_2 {

    private final i_2 module;
    private b_2 manager;

    public v_2(i_2 module) {
        this.module = module;
    }

    /** The one update manager of this provider. */
    public synchronized b_2 zza_5() {
        if (manager == null) {
            manager = new b_2(module.a);
        }
        return manager;
    }
}
