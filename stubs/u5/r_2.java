// Stand-in for a shrunk field path: a dotted path (a); b() parses one.
package u5;

public class r_2 {
    public final String a;

    private r_2(String a) {
        this.a = a;
    }

    public static r_2 b(String path) {
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + ").");
        }
        return new r_2(path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r_2 && ((r_2) o).a.equals(this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a;
    }
}
