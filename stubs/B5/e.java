// Stand-in for a shrunk delete write.
package B5;

import java.util.Map;

public class e extends h_2 {
    public e(A5.i_2 key, m_2 precondition) {
        super(key, precondition);
    }

    @Override
    protected void write(Map<String, Map<String, Object>> documents) {
        documents.remove(this.a.a);
    }
}
