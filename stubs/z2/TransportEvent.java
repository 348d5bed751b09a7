// Stand-in for a shrunk transport event: its name and metadata.
package z2;

import java.util.HashMap;
import java.util.Map;

public class TransportEvent {
    public final String name;
    public final Map<String, String> metadata;

    public TransportEvent(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = new HashMap<>(metadata);
    }
}
