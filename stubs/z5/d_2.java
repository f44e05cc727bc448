// Stand-in for Play Core's update component holder: the one component of the process.
package z5;

import h4.j2_2;

public final class d_2 {

    /** The component, created by its first user. */
    public static j2_2 a;

    private d_2() {
    }
}
