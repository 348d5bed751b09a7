// Stand-in for a shrunk document value: its fields (a).
package A5;

import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final Map<String, Object> a;

    public m_2(Map<String, Object> a) {
        this.a = new HashMap<>(a);
    }
}
