// Stand-in for a shrunk bundle loader: counts documents and bytes (a) and applies the documents to the local store (b()).
package w5;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    public final z5.j_2 a_3;
    public final e b_3;
    private final HashMap<String, Map<String, Object>> documents = new HashMap<>();
    private long bytes;

    public d_2(z5.j_2 a_3, e b_3) {
        this.a_3 = a_3;
        this.b_3 = b_3;
    }

    public u5.N_2 a(c_2 element, long byteCount) {
        this.bytes += byteCount;
        if (element instanceof e) {
            return null;
        }
        this.documents.put(element.a, element.b);
        return new u5.N_2(this.documents.size(), this.b_3.d, this.bytes, this.b_3.e, null, 2);
    }

    public Map<String, Map<String, Object>> b() {
        this.a_3.documents.putAll(this.documents);
        return new HashMap<>(this.documents);
    }
}
