// Stand-in for Play Core's install state: the status of an app update's install.
package com.google.android.play.core.install;

public class InstallState {

    private final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status: 4 installed, 11 downloaded. */
    public int installStatus() {
        return status;
    }
}
