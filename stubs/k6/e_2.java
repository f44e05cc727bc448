// Stand-in for Play Core's task type: a result that arrives later, success or failure.
package k6;

public abstract class e_2<T> {

    /** Adds a listener told once this task has completed, successfully or not; returns this task. */
    public abstract e_2<T> a(a_2<T> onComplete);

    /** The result of a successful task. */
    public abstract T c();

    /** Whether the task has completed successfully. */
    public abstract boolean d();
}
