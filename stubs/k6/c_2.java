// Stand-in for Play Core's task success listener.
package k6;

@FunctionalInterface
public interface c_2<T> {

    /** Called once with the result of a task that completed successfully. */
    void b(T result);
}
