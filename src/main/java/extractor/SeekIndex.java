/*
 * Gives a duration and whether seeking is possible; durationUs() only forwards to getDurationUs().
 */
package extractor;

public interface SeekIndex {
    long getDurationUs();

    boolean isSeekable();

    default long durationUs() {
        return getDurationUs();
    }
}
