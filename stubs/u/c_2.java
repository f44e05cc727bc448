// Stand-in for Play Core's task factory: makes a task that has already failed.
package u;

import com.google.android.play.core.tasks.Task;

import k6.l_2;

public final class c_2 {

    private c_2() {
    }

    /** A task already completed with the failure. */
    public static <T> Task<T> b(Exception e) {
        l_2<T> task = new l_2<>();
        task.setException(e);
        return task;
    }
}
