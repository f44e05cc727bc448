// Stand-in for Play Core's task completion source: the producer's side of a task.
package k6;

public class i_2<T> {

    /** The task this source completes. */
    public final l_2<T> a = new l_2<>();
}
