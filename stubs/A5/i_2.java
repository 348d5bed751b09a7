// Stand-in for a shrunk document key: the document path (a).
package A5;

public class i_2 {
    public final String a;

    public i_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof i_2 && ((i_2) o).a.equals(this.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }
}
