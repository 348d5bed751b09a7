package app.hls;

import app.media.ContinueLoadingListener;
import app.media.LoadingSource;
import app.media.MediaTrackGroupArray;

/** An HLS period: its stream wrappers, how many are still preparing, and the merged track groups. */
public final class HlsPeriod implements LoadingSource {
    public final Callback callback;
    public final HlsStreamWrapper[] streamWrappers;
    public int pendingPrepareCount;
    public MediaTrackGroupArray trackGroups;

    public HlsPeriod(Callback callback, HlsStreamWrapper... streamWrappers) {
        this.callback = callback;
        this.streamWrappers = streamWrappers;
        this.pendingPrepareCount = streamWrappers.length;
    }

    public interface Callback extends ContinueLoadingListener {
        void onPrepared(HlsPeriod period);
    }
}
