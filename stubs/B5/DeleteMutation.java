// Stand-in for a shrunk delete write.
package B5;

import java.util.Map;

public class DeleteMutation extends Mutation {
    public DeleteMutation(A5.DocumentKey key, Precondition precondition) {
        super(key, precondition);
    }

    @Override
    protected void write(Map<String, Map<String, Object>> documents) {
        documents.remove(this.key.path);
    }
}
