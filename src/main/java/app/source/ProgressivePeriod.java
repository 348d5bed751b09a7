package app.source;

import extractor.SeekIndex;
import metadata.StreamHeaders;

/** A period read progressively from one stream; it is prepared once its seek index is known. */
public final class ProgressivePeriod {

    public final SourceInfoListener listener;
    public StreamHeaders streamHeaders;
    public SeekIndex seekIndex;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;

    public ProgressivePeriod(SourceInfoListener listener) {
        this.listener = listener;
    }

    public void finishPrepare() {
        if (this.seekIndex != null) {
            this.prepared = true;
        }
    }
}
