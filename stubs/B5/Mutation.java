// Stand-in for a shrunk document write: its key (key) and precondition (precondition); apply() performs it on a document map.
package B5;

import java.util.Map;

public abstract class Mutation {
    public final A5.DocumentKey key;
    public final Precondition precondition;

    protected Mutation(A5.DocumentKey key, Precondition precondition) {
        this.key = key;
        this.precondition = precondition;
    }

    public void apply(Map<String, Map<String, Object>> documents) {
        if (this.precondition.mustExist != null && this.precondition.mustExist != documents.containsKey(this.key.path)) {
            throw new IllegalStateException((this.precondition.mustExist ? "No document to update: " : "Document already exists: ") + this.key.path);
        }
        write(documents);
    }

    protected abstract void write(Map<String, Map<String, Object>> documents);
}
