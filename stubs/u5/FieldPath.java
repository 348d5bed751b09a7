// Stand-in for a shrunk field path: a dotted path; fromDotSeparatedPath() parses one.
package u5;

public class FieldPath {
    public final String path;

    private FieldPath(String path) {
        this.path = path;
    }

    public static FieldPath fromDotSeparatedPath(String path) {
        // Unlike Firestore, which also rejects paths containing ~ * / [ or ], this stub rejects
        // only empty segments.
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + ").");
        }
        return new FieldPath(path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
