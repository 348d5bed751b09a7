// Stand-in for a shrunk named query: its name and bundled query.
package w5;

public class NamedQuery {
    public final String name;
    public final BundledQuery bundledQuery;

    public NamedQuery(String name, BundledQuery bundledQuery) {
        this.name = name;
        this.bundledQuery = bundledQuery;
    }
}
