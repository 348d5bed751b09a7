/*
 * Holds a fetcher's state: fetch metadata whose backoff starts at zero failed fetches ending at
 * epoch zero, an enable switch that canFetch reports, a retry counter, and the last fetch task.
 */
package fetch;

import com.google.android.gms.tasks.Task;
import installs.InstallationsClient;
import java.util.concurrent.ScheduledExecutorService;

// Remote config fetcher; fetches go to the config backend it extends.
public final class ConfigFetcher extends ConfigBackend {

    public final FetchMetadata metadata = new FetchMetadata();
    public final Object clock = new Object();
    public final InstallationsClient installations;
    public final ScheduledExecutorService executor;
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

    /**
     * Only counts the retry; nothing is submitted to the executor here.
     */
    public void scheduleRetry() {
        this.retriesScheduled++;
    }
}
