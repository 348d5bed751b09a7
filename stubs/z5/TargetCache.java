// Stand-in for a shrunk target cache: listen targets by id and the current sequence number (getCurrentSequenceNumber()).
package z5;

import java.util.LinkedHashMap;

public class TargetCache {
    public final LinkedHashMap<Integer, TargetData> targets = new LinkedHashMap<>();
    public long currentSequenceNumber;

    public long getCurrentSequenceNumber() {
        return this.currentSequenceNumber;
    }

    public void addTargetData(TargetData target) {
        this.targets.put(target.targetId, target);
    }
}
