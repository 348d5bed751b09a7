// Stand-in for a shrunk transport backend: prepares an event for sending (decorate).
package A2;

public interface TransportBackend {
    z2.TransportEvent decorate(z2.TransportEvent event);
}
