// Stand-in for a shrunk set/patch write: the whole document, or only the masked fields when there is a mask.
package B5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class l_2 extends h_2 {
    public final A5.m_2 c;
    public final f_2 d;
    public final List<Object> e;

    public l_2(A5.i_2 key, A5.m_2 c, f_2 d, m_2 precondition, List<Object> e) {
        super(key, precondition);
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    protected void write(Map<String, Map<String, Object>> documents) {
        if (this.d == null) {
            documents.put(this.a.a, new HashMap<>(this.c.a));
            return;
        }
        Map<String, Object> document = new HashMap<>(documents.getOrDefault(this.a.a, new HashMap<>()));
        for (String field : this.d.a) {
            if (this.c.a.containsKey(field)) {
                document.put(field, this.c.a.get(field));
            } else {
                document.remove(field);
            }
        }
        documents.put(this.a.a, document);
    }
}
