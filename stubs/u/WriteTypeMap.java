// Stand-in for a shrunk enum-switch map: the write type of a host write kind (1 update, 2 set, 3 delete).
package u;

public final class WriteTypeMap {
    private WriteTypeMap() {
    }

    public static int writeType(int kind) {
        return kind >= 1 && kind <= 3 ? kind : 0;
    }
}
