// Stand-in for the Play services Task API: a task that completes once with a result or an exception.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Concrete here with a package-private constructor, while the public Task is abstract; this stub's
 * tasks finish only through complete, which TaskCompletionSource and follow call.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    boolean complete(TResult result, Exception exception) {
        List<Runnable> actions;
        synchronized (this.lock) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.lock.notifyAll();
            actions = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    void await() throws InterruptedException {
        synchronized (this.lock) {
            while (!this.complete) {
                this.lock.wait();
            }
        }
    }

    void whenDone(Executor executor, Runnable action) {
        Runnable dispatch = () -> executor.execute(action);
        synchronized (this.lock) {
            if (!this.complete) {
                this.pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    public boolean isComplete() {
        synchronized (this.lock) {
            return this.complete;
        }
    }

    /**
     * A finished task with no exception counts as a success here, while the public Task also
     * requires that it was not canceled, a state this stub never enters.
     */
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && this.exception == null;
        }
    }

    public TResult getResult() {
        synchronized (this.lock) {
            if (!this.complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (this.exception != null) {
                // A failed task throws Task.Failure wrapping its exception here, where the public
                // Task throws RuntimeExecutionException.
                throw new Failure(this.exception);
            }
            return this.result;
        }
    }

    public Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            if (this.exception != null) {
                next.setException(this.exception);
                return;
            }
            try {
                follow(continuation.then(this.result), next);
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        });
        return next.getTask();
    }

    private static <R> void follow(Task<R> inner, TaskCompletionSource<R> next) {
        if (inner == null) {
            next.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        inner.whenDone(Runnable::run, () -> next.getTask().complete(inner.result, inner.exception));
    }

    private static Exception unwrap(Exception e) {
        return e instanceof Failure ? (Exception) e.getCause() : e;
    }

    static final class Failure extends RuntimeException {
        Failure(Exception cause) {
            super(cause);
        }
    }
}
