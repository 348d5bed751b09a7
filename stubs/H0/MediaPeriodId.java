// Stand-in for a shrunk media period id: the period's uid and window sequence number.
package H0;

public class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return java.util.Objects.equals(this.periodUid, newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, this.windowSequenceNumber);
    }
}
