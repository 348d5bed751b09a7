package media;

import app.source.SourceInfoListener;
import extractor.SeekIndex;
import metadata.StreamHeaders;

// A period read progressively from one stream; it is prepared once its seek index is known.
public final class MediaPeriod {
    public final SourceInfoListener listener;
    public StreamHeaders metadataHeaders;
    public SeekIndex seekIndex;
    public long durationUs;
    public boolean lengthKnown;
    public boolean openEnded;
    public int dataType;
    public boolean prepared;

    public MediaPeriod(SourceInfoListener listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        if (!this.prepared && this.seekIndex != null) {
            this.prepared = true;
        }
    }
}
