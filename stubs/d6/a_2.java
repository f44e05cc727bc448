// Stand-in for Play Core's install state listener.
package d6;

import com.google.android.play.core.install.InstallState;

public interface a_2 {

    /** Called with each change of the install state. */
    void onStateUpdate(InstallState state);
}
