// Stand-in for a shrunk remote-config instance: its executor (b), fetched values (b()), settings and custom signals.
package S5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class d_2 {
    public final Executor b;
    public final HashMap<String, String> values = new HashMap<>();
    public final HashMap<String, String> customSignals = new HashMap<>();
    public long fetchTimeoutSeconds = 60;
    public long minimumFetchIntervalSeconds = 43200;
    public long lastFetchTimeMillis = -1;
    public int lastFetchStatus;

    public d_2(Executor b) {
        this.b = b;
    }

    public Map<String, String> b() {
        return new HashMap<>(this.values);
    }
}
