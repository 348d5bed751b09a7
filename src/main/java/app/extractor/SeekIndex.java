package app.extractor;

public interface SeekIndex {
    long durationUs();

    boolean isSeekable();
}
