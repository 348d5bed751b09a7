// Stand-in for the Play services Tasks helpers: finished tasks, tasks run on an executor, waiting and joining.
package com.google.android.gms.tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /**
     * This blocks on any thread, the main thread included, where the public Tasks.await rejects a
     * call on the main thread with IllegalStateException.
     */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        task.await();
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> all = Arrays.asList(tasks);
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            source.setResult(all);
        }
        for (Task<?> task : tasks) {
            task.whenDone(Runnable::run, () -> {
                if (left.decrementAndGet() == 0) {
                    source.setResult(all);
                }
            });
        }
        return source.getTask();
    }
}
