package core;

import java.util.HashMap;
import java.util.Map;

// A database client: its documents by path, network switch and work queue.
public final class Client {
    public final ClientQueue queue = new ClientQueue();
    public final HashMap<String, Map<String, Object>> documents = new HashMap<>();
    public volatile boolean networkEnabled = true;
    public volatile boolean terminated;
    public volatile String indexConfig;

    public void verifyNotTerminated() {
        if (this.terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }
}
