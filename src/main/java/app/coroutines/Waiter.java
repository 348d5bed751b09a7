package app.coroutines;

import app.channels.QueueSegment;

// A receiver parked on one cell of a queue segment.
public final class Waiter {

    public QueueSegment segment;
    public int cell = -1;

    public void prepareForSuspension(QueueSegment segment, int cell) {
        this.segment = segment;
        this.cell = cell;
    }
}
