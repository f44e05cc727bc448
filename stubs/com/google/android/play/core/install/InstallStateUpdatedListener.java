// Stand-in for Play Core's install state listener.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {

    /** Called with each change of the install state. */
    void onStateUpdate(InstallState state);
}
