// Stand-in for a shrunk work-database row: a key column (a) and a value column (b).
package n2;

public class c_2 {
    public final String a;
    public final Object b;

    public c_2(String key, Object value) {
        this.a = key;
        this.b = value;
    }
}
