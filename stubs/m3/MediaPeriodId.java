// Stand-in for a shrunk media period id of the second player: its period uid.
package m3;

public class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
