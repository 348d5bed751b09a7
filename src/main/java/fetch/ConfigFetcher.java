package fetch;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import installs.InstallationsClient;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

// Remote config fetcher; the config backend is a stand-in that records each request and answers with the given values.
public final class ConfigFetcher {

    public final FetchMetadata metadata = new FetchMetadata();
    public final Object clock = new Object();
    public final InstallationsClient installations;
    public final ScheduledExecutorService executor;
    public final List<String[]> requests = new ArrayList<>();
    public Object backendValues;
    public boolean enabled = true;
    public int retriesScheduled;
    public Task<?> lastFetch;

    public ConfigFetcher(InstallationsClient installations, ScheduledExecutorService executor) {
        this.installations = installations;
        this.executor = executor;
    }

    public boolean canFetch() {
        return this.enabled;
    }

    public void scheduleRetry() {
        this.retriesScheduled++;
    }

    public Task<Object> fetch(String installationId, String token) {
        this.requests.add(new String[] {installationId, token});
        return Tasks.forResult(this.backendValues);
    }
}
