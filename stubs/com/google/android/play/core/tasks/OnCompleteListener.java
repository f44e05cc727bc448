// Stand-in for Play Core's task completion listener.
package com.google.android.play.core.tasks;

@FunctionalInterface
public interface OnCompleteListener<T> {

    /** Called once the task has completed, successfully or not. */
    void onComplete(Task<T> task);
}
