// Stand-in for Play Core's task completion listener.
package k6;

@FunctionalInterface
public interface a_2<T> {

    /** Called once the task has completed, successfully or not. */
    void a(e_2<T> task);
}
