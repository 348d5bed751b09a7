// Stand-in for a shrunk key responder: records the key events it synthesizes (down, physical, logical, time).
package o6;

import java.util.ArrayList;
import java.util.List;

public class KeyEmbedderResponder {
    public final List<long[]> synthesized = new ArrayList<>();

    public void synthesizeEvent(boolean down, long physicalKey, long logicalKey, long eventTime) {
        this.synthesized.add(new long[] {down ? 1 : 0, physicalKey, logicalKey, eventTime});
    }
}
