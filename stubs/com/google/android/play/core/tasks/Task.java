// Stand-in for Play Core's task type: a result that arrives later, success or failure.
package com.google.android.play.core.tasks;

public abstract class Task<T> {

    /** Adds a listener told once this task has completed, successfully or not; returns this task. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> onComplete);

    /** The result of a successful task. */
    public abstract T getResult();

    /** Whether the task has completed successfully. */
    public abstract boolean isSuccessful();
}
