package app.sync;

/** The owner class that the createSegment references SemaphoreSegmentCreator/Factory name. */
public final class SemaphoreSupport {

    private SemaphoreSupport() {
    }
}
