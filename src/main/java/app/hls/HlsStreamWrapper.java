package app.hls;

import app.media.LoadingSource;
import app.media.MediaTrackGroupArray;

/** One stream of an HLS period; prepared once its track groups are set. */
public final class HlsStreamWrapper implements LoadingSource {
    public MediaTrackGroupArray trackGroups;

    public void assertPrepared() {
        if (this.trackGroups == null) {
            throw new IllegalStateException("Stream wrapper is not prepared");
        }
    }
}
