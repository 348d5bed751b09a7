package core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the client's work one job at a time on its own thread.
public final class ClientQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "client-queue");
        thread.setDaemon(true);
        return thread;
    });

    public <T> Task<T> enqueue(Callable<T> job) {
        return Tasks.call(this.executor, job);
    }
}
