// Stand-in for a shrunk transport event: its name (a) and metadata (b).
package z2;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final String a;
    public final Map<String, String> b;

    public i_2(String a, Map<String, String> b) {
        this.a = a;
        this.b = new HashMap<>(b);
    }
}
