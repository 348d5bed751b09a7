package app.channels;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// An unbounded channel buffer: cells in linked segments, indexed by sender and receiver counters.
// The top 4 bits of the senders word hold the close status, the low 60 bits the sender count.
public final class BufferedQueue {

    public static final AtomicLongFieldUpdater<BufferedQueue> sendersUpdater = AtomicLongFieldUpdater.newUpdater(BufferedQueue.class, "senders");
    public static final AtomicLongFieldUpdater<BufferedQueue> receiversUpdater = AtomicLongFieldUpdater.newUpdater(BufferedQueue.class, "receivers");
    public static final AtomicReferenceFieldUpdater<BufferedQueue, Object> receiveSegmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BufferedQueue.class, Object.class, "receiveSegment");

    private static final long COUNT_MASK = 0xfffffffffffffffL;

    public volatile long senders;
    public volatile long receivers;
    public volatile Object receiveSegment = new QueueSegment(0L, null);
    public QueueSegment sendSegment = (QueueSegment) this.receiveSegment;
    public volatile Throwable closeCause;

    public long sendersCount() {
        return this.senders & COUNT_MASK;
    }

    public Throwable closeCause() {
        return this.closeCause;
    }

    public synchronized boolean trySend(Object element) {
        long state = this.senders;
        if ((state >>> 60) != 0L) {
            return false;
        }
        while (true) {
            long index = sendersUpdater.getAndIncrement(this) & COUNT_MASK;
            QueueSegment segment = findSegment(index / ChannelConstants.segmentSize, this.sendSegment);
            this.sendSegment = segment;
            int cell = (int) (index % ChannelConstants.segmentSize);
            // A cell an interrupted receiver gave up is skipped.
            if (segment.cells[cell] == null) {
                segment.cells[cell] = element;
                return true;
            }
        }
    }

    public synchronized boolean close(boolean cancel, Throwable cause) {
        long state = this.senders;
        if ((state >>> 60) != 0L) {
            return false;
        }
        this.closeCause = cause;
        this.senders = state | ((cancel ? 2L : 1L) << 60);
        return true;
    }

    // For receivers, closed means closed and every sent element already received.
    public boolean isClosed(long sendersAndStatus, boolean forReceive) {
        if ((sendersAndStatus >>> 60) == 0L) {
            return false;
        }
        return !forReceive || this.receivers >= (sendersAndStatus & COUNT_MASK);
    }

    public synchronized QueueSegment findSegment(long id, QueueSegment start) {
        QueueSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new QueueSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        return segment.id == id ? segment : null;
    }

    // Takes the element in a cell; an empty cell answers suspendMarker, a spent one failedMarker.
    public synchronized Object updateCell(QueueSegment segment, int cell, long index, Object waiter) {
        Object value = segment.cells[cell];
        if (value == null) {
            segment.cells[cell] = waiter;
            return ChannelConstants.suspendMarker;
        }
        if (value == ChannelConstants.taken || value == ChannelConstants.interruptedReceive) {
            return ChannelConstants.failedMarker;
        }
        segment.cells[cell] = ChannelConstants.taken;
        receiveSegmentUpdater.set(this, segment);
        return value;
    }

    // Waits until a sender has reached the cell at index, or the queue is closed.
    public void awaitBufferExpansion(long index) {
        while (sendersCount() <= index && (this.senders >>> 60) == 0L) {
            Thread.yield();
        }
    }
}
