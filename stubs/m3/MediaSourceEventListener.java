// Stand-in for a shrunk media-source event listener of the second player: onMediaLoadData reports the load data of a window and period.
package m3;

public interface MediaSourceEventListener {
    void onMediaLoadData(int windowIndex, MediaPeriodId mediaPeriodId, E0.MediaLoadData mediaLoadData);
}
