package app.core;

import java.util.TreeSet;

/** Ids of the local write batches the backend has not acknowledged yet. */
public final class MutationQueue {

    public final TreeSet<Integer> unacknowledgedBatchIds = new TreeSet<>();

    public synchronized int highestUnacknowledgedBatchId() {
        return this.unacknowledgedBatchIds.isEmpty() ? -1 : this.unacknowledgedBatchIds.last();
    }
}
