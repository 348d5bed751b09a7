// Stand-in for a shrunk resource path: its segments (segments).
package A5;

import java.util.List;

public class ResourcePath {
    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }
}
