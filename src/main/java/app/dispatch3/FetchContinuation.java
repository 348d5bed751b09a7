/*
 * Runs after the id and token tasks have finished and starts a config fetch with their two
 * results; the task passed in is ignored. If the id task or then the token task did not succeed,
 * it returns a failed task carrying that task's exception as cause.
 */
package app.dispatch3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import fetch.ConfigFetcher;

// kind 10: once id and token are in, fetch with both; a failed one fails the fetch.
public final class FetchContinuation implements Continuation<Object, Task<Object>> {

    public final ConfigFetcher fetcher;
    public final Task<String> idTask;
    public final Task<String> tokenTask;
    public final int kind;

    public FetchContinuation(ConfigFetcher fetcher, Task<String> idTask, Task<String> tokenTask, int kind) {
        this.fetcher = fetcher;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // getResult is only read after isSuccessful, since reading it from a failed task would
        // throw.
        if (!this.idTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("No installation id for the fetch", this.idTask.getException()));
        }
        if (!this.tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("No installation token for the fetch", this.tokenTask.getException()));
        }
        return this.fetcher.fetch(this.idTask.getResult(), this.tokenTask.getResult());
    }
}
