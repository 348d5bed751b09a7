// Stand-in for a shrunk child-source holder: its uid (b), its period ids (c) and its first window index (d).
package r0;

import java.util.ArrayList;

public class H {
    public final Object b;
    public final ArrayList<Object> c = new ArrayList<>();
    public int d;

    public H(Object uid) {
        this.b = uid;
    }
}
