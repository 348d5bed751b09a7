// Stand-in for a shrunk transport context: the backend name.
package z2;

public class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
