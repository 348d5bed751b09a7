package app.sync;

/** One segment of a semaphore's waiter list: an id, a link to the previous segment, a pointer count. */
public final class SemaphoreSegment {

    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
