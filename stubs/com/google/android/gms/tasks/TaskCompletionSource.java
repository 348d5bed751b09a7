// Stand-in for the Play services TaskCompletionSource: the producer side that completes its Task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setResult(TResult result) {
        // A second completion throws a plain IllegalStateException here, where the public class
        // throws its subclass DuplicateTaskCompletionException.
        if (!this.task.complete(result, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return this.task.complete(result, null);
    }

    public void setException(Exception e) {
        if (!this.task.complete(null, e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
