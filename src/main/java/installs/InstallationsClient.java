package installs;

import com.google.android.gms.tasks.Task;

// Installations backend stand-in: answers the id and token tasks it was given.
public final class InstallationsClient {

    public final Task<String> id;
    public final Task<String> token;

    public InstallationsClient(Task<String> id, Task<String> token) {
        this.id = id;
        this.token = token;
    }

    public Task<String> getId() {
        return this.id;
    }

    public Task<String> getToken() {
        return this.token;
    }
}
