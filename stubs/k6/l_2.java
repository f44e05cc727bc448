// Stand-in for Play Core's task implementation: completes once, then tells its listeners.
package k6;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class l_2<T> extends Task<T> {

    /** Listener calls waiting for completion, each already bound to its executor. */
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    @Override
    public l_2<T> addOnCompleteListener(OnCompleteListener<T> onComplete) {
        add(TaskExecutors.MAIN_THREAD, () -> onComplete.onComplete(this));
        return this;
    }

    /** Adds a listener given the result, on the executor, once this task has succeeded. */
    public l_2<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> onSuccess) {
        add(executor, () -> {
            if (isSuccessful()) {
                onSuccess.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return complete && failure == null;
    }

    /** Completes this task successfully with the result. */
    public void setResult(T value) {
        complete(value, null);
    }

    /** Completes this task with the failure. */
    public void setException(Exception e) {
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
