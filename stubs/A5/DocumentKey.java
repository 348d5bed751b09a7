// Stand-in for a shrunk document key: the document path (path).
package A5;

public class DocumentKey {
    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && ((DocumentKey) o).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }
}
