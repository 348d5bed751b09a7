package extractor;

public interface SeekIndex {
    long getDurationUs();

    boolean isSeekable();
}
