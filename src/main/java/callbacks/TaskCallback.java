package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import fetch.ConfigFetcher;
import java.util.List;

// kind 23: a config fetch has finished; the fetcher keeps it as its last fetch.
public final class TaskCallback implements Continuation<List<Task<?>>, Task<?>> {

    public final int kind;
    public final Object owner;
    public final Task<?> task;

    public TaskCallback(int kind, Object owner, Task<?> task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public Task<?> then(Task<List<Task<?>>> finished) {
        ((ConfigFetcher) this.owner).lastFetch = this.task;
        return this.task;
    }
}
