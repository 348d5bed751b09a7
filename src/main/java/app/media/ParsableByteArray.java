package app.media;

/** Big-endian reads from a byte array at a moving position. */
public final class ParsableByteArray {
    public final byte[] data;
    public int position;

    public ParsableByteArray(int length) {
        this.data = new byte[length];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        this.position += count;
    }

    private int next() {
        return this.data[this.position++] & 0xff;
    }

    public int readUnsignedInt24() {
        return next() << 16 | next() << 8 | next();
    }

    /** Four bytes of which only the low 7 bits count. */
    public int readSynchSafeInt() {
        return next() << 21 | next() << 14 | next() << 7 | next();
    }
}
