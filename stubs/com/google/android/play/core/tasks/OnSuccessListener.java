// Stand-in for Play Core's task success listener.
package com.google.android.play.core.tasks;

@FunctionalInterface
public interface OnSuccessListener<T> {

    /** Called once with the result of a task that completed successfully. */
    void onSuccess(T result);
}
