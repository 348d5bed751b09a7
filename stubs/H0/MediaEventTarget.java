// Stand-in for a shrunk media event target: window index and period id.
package H0;

public class MediaEventTarget {
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public MediaEventTarget(int windowIndex, MediaPeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
