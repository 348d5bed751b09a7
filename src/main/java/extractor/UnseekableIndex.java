package extractor;

// A seek index that only knows the duration.
public final class UnseekableIndex implements SeekIndex {
    private final long durationUs;

    public UnseekableIndex(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
