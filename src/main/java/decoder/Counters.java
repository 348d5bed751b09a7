package decoder;

// Decoder counters, written under the object's lock.
public final class Counters {
    public int renderedFrames;
    public int droppedFrames;
}
