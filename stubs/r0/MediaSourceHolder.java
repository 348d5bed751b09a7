// Stand-in for a shrunk child-source holder: its uid, its media period ids and its first window index.
package r0;

import java.util.ArrayList;

public class MediaSourceHolder {
    public final Object uid;
    public final ArrayList<Object> mediaPeriodIds = new ArrayList<>();
    public int firstWindowIndex;

    public MediaSourceHolder(Object uid) {
        this.uid = uid;
    }
}
