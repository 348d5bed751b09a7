// Stand-in for a shrunk target cache: listen targets by id and the current sequence number (q()).
package z5;

import java.util.LinkedHashMap;

public class k_2 {
    public final LinkedHashMap<Integer, P_2> targets = new LinkedHashMap<>();
    public long a;

    public long q() {
        return this.a;
    }

    public void b(P_2 target) {
        this.targets.put(target.b, target);
    }
}
