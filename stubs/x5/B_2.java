// Stand-in for a shrunk sync engine: local store (a), remote store (b), write callbacks per user (i, l) and the changes it emitted.
package x5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class B_2 {
    public final z5.j_2 a;
    public final D_2 b;
    public final HashMap<Object, Map<Integer, Object>> i = new HashMap<>();
    public Object l = "anonymous";
    public u5.EventListener c;
    public final List<Map<String, Map<String, Object>>> emitted = new ArrayList<>();

    public B_2(z5.j_2 a) {
        this.a = a;
        this.b = new D_2(a);
    }

    public void a(String method) {
        if (this.c == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void b(Map<String, Map<String, Object>> changes, Object remoteEvent) {
        this.emitted.add(changes);
        this.c.onEvent(changes, null);
    }
}
