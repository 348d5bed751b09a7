package app.predicate;

/** Chooses the ID3 frames to decode by version and frame id bytes (id3 is 0 for 3-char ids). */
public interface FramePredicate {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
