// Stand-in for a shrunk transport backend registry: backends by name (backends, get).
package A2;

import java.util.HashMap;

public class BackendRegistry {
    public final HashMap<String, TransportBackend> backends = new HashMap<>();

    public TransportBackend get(String name) {
        return this.backends.get(name);
    }
}
