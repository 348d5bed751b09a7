// Stand-in for a shrunk remote-config instance: its executor, fetched values (getAll()), settings and custom signals.
package S5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class RemoteConfig {
    public final Executor executor;
    public final HashMap<String, String> values = new HashMap<>();
    public final HashMap<String, String> customSignals = new HashMap<>();
    public long fetchTimeoutSeconds = 60;
    public long minimumFetchIntervalSeconds = 43200;
    public long lastFetchTimeMillis = -1;
    public int lastFetchStatus;

    public RemoteConfig(Executor executor) {
        this.executor = executor;
    }

    public Map<String, String> getAll() {
        return new HashMap<>(this.values);
    }
}
