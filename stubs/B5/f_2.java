// Stand-in for a shrunk field mask: the field paths a write touches (a).
package B5;

import java.util.Set;

public class f_2 {
    public final Set<String> a;

    public f_2(Set<String> a) {
        this.a = a;
    }
}
