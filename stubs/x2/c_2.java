// Stand-in for a shrunk transport backend: stamps each event with its name.
package x2;

public class c_2 implements A2.TransportBackend {
    public final String a;

    public c_2(String a) {
        this.a = a;
    }

    @Override
    public z2.i_2 decorate(z2.i_2 event) {
        java.util.HashMap<String, String> metadata = new java.util.HashMap<>(event.b);
        metadata.put("backend", this.a);
        return new z2.i_2(event.a, metadata);
    }
}
