package app.channels;

// A fixed run of cells of a BufferedQueue; segments are linked in id order.
public final class QueueSegment {

    public final long id;
    public final Object[] cells = new Object[ChannelConstants.segmentSize];
    public volatile QueueSegment prev;
    public volatile QueueSegment next;
    public int cleanedSlots;

    public QueueSegment(long id, QueueSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    public synchronized void onSlotCleaned() {
        this.cleanedSlots++;
    }

    public void cleanPrev() {
        this.prev = null;
    }
}
