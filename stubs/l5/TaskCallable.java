// Stand-in for a shrunk callable that starts a task.
package l5;

public interface TaskCallable extends java.util.concurrent.Callable<com.google.android.gms.tasks.Task<?>> {
}
