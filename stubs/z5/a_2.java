// Stand-in for Play Core's update info: availability, install status and the update flows' intents.
package z5;

import android.app.PendingIntent;

public class a_2 {

    /** Availability: 1 not available, 2 available. */
    public final int a;
    /** Install status: 0 unknown, 4 installed, 11 downloaded. */
    public final int b;
    private final PendingIntent flexible;
    private final PendingIntent immediate;

    public a_2(int availability, int installStatus, PendingIntent flexible, PendingIntent immediate) {
        a = availability;
        b = installStatus;
        this.flexible = flexible;
        this.immediate = immediate;
    }

    /** The intent that starts the flow of the options' type, or null when no update is available. */
    public PendingIntent a(c_2 options) {
        if (a != 2) {
            return null;
        }
        return options.a == 1 ? immediate : flexible;
    }
}
