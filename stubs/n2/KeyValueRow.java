// Stand-in for a shrunk work-database row: a key column and a value column.
package n2;

public class KeyValueRow {
    public final String key;
    public final Object value;

    public KeyValueRow(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
