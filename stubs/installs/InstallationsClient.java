// Stand-in for the installations backend: answers with the id and token tasks it was given.
package installs;

import com.google.android.gms.tasks.Task;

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
