// Stand-in for Play Core's task implementation: completes once, then tells its listeners.
package k6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class l_2<T> extends e_2<T> {

    /** Listener calls waiting for completion, each already bound to its executor. */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    @Override
    public l_2<T> a(a_2<T> onComplete) {
        add(f_2.a, () -> onComplete.a(this));
        return this;
    }

    /** Adds a listener given the result, on the executor, once this task has succeeded. */
    public l_2<T> b(Executor executor, c_2<T> onSuccess) {
        add(executor, () -> {
            if (d()) {
                onSuccess.b(result);
            }
        });
        return this;
    }

    @Override
    public T c() {
        return result;
    }

    @Override
    public boolean d() {
        return complete && failure == null;
    }

    /** Completes this task successfully with the result. */
    public void f(T value) {
        complete(value, null);
    }

    /** Completes this task with the failure. */
    public void g(Exception e) {
        complete(null, e);
    }

    private void complete(T value, Exception e) {
        complete = true;
        result = value;
        failure = e;
        for (Runnable call : waiting) {
            call.run();
        }
        waiting.clear();
    }

    private void add(Executor executor, Runnable call) {
        if (complete) {
            executor.execute(call);
        } else {
            waiting.add(() -> executor.execute(call));
        }
    }
}
