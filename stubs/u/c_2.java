// Stand-in for Play Core's task factory: makes a task that has already failed.
package u;

import k6.e_2;
import k6.l_2;

public final class c_2 {

    private c_2() {
    }

    /** A task already completed with the failure. */
    public static <T> e_2<T> b(Exception e) {
        l_2<T> task = new l_2<>();
        task.g(e);
        return task;
    }
}
