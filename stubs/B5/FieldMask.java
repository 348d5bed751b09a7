// Stand-in for a shrunk field mask: the field paths a write touches (paths).
package B5;

import java.util.Set;

public class FieldMask {
    public final Set<String> paths;

    public FieldMask(Set<String> paths) {
        this.paths = paths;
    }
}
