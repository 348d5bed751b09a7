// Stand-in for a shrunk document write: its key (a) and precondition (b); apply() performs it on a document map.
package B5;

import java.util.Map;

public abstract class h_2 {
    public final A5.i_2 a;
    public final m_2 b;

    protected h_2(A5.i_2 a, m_2 b) {
        this.a = a;
        this.b = b;
    }

    public void apply(Map<String, Map<String, Object>> documents) {
        if (this.b.b != null && this.b.b != documents.containsKey(this.a.a)) {
            throw new IllegalStateException((this.b.b ? "No document to update: " : "Document already exists: ") + this.a.a);
        }
        write(documents);
    }

    protected abstract void write(Map<String, Map<String, Object>> documents);
}
