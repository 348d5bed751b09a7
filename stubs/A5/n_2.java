// Stand-in for a shrunk resource path: its segments (a).
package A5;

import java.util.List;

public class n_2 {
    public final List<String> a;

    public n_2(List<String> a) {
        this.a = a;
    }
}
