package app.sync;

/** Owner of the createSegment function that SemaphoreSegmentCreator/Factory reference. */
public final class SemaphoreSupport {

    private SemaphoreSupport() {
    }

    public static SemaphoreSegment createSegment(long id, SemaphoreSegment prev) {
        return new SemaphoreSegment(id, prev, 0);
    }
}
