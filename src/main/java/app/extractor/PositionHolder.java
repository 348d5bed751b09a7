package app.extractor;

/** Holds the input position an extractor asks to continue reading from. */
public final class PositionHolder {

    public long position;
}
