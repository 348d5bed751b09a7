// Stand-in for a shrunk transport backend: stamps each event with its name.
package x2;

public class NamedBackend implements A2.TransportBackend {
    public final String name;

    public NamedBackend(String name) {
        this.name = name;
    }

    @Override
    public z2.TransportEvent decorate(z2.TransportEvent event) {
        java.util.HashMap<String, String> metadata = new java.util.HashMap<>(event.metadata);
        metadata.put("backend", this.name);
        return new z2.TransportEvent(event.name, metadata);
    }
}
