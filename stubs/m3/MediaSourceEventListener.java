// Stand-in for a shrunk media-source event listener of the second player.
package m3;

public interface MediaSourceEventListener {
    void onMediaLoadData(int windowIndex, MediaPeriodId mediaPeriodId, E0.MediaLoadData mediaLoadData);
}
