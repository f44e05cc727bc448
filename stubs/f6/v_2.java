// Stand-in for Play Core's update manager provider: builds one manager from the module's context.
package f6;

import com.google.android.play.core.appupdate.AppUpdateManager;

import z5.i_2;

public class v_2 {

    private final i_2 module;
    private AppUpdateManager manager;

    public v_2(i_2 module) {
        this.module = module;
    }

    /** The one update manager of this provider. */
    public synchronized AppUpdateManager zza_5() {
        if (manager == null) {
            manager = new AppUpdateManager(module.a);
        }
        return manager;
    }
}
