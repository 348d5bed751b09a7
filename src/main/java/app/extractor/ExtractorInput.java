/*
 * Serves bytes from an array: peekFully copies without moving position and fails if too few
 * remain, read copies what is available and advances.
 */
package app.extractor;

/** In-memory extractor input: reads advance the position, peeks do not. */
public final class ExtractorInput {

    private final byte[] data;
    public int position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public boolean peekFully(byte[] target, int length) {
        if (this.position + length > this.data.length) {
            return false;
        }
        System.arraycopy(this.data, this.position, target, 0, length);
        return true;
    }

    public int read(byte[] target, int offset, int length) {
        // At the end count is zero, e.g. 10 bytes at position 10, which is reported as end of
        // input.
        int count = Math.min(length, this.data.length - this.position);
        if (count <= 0) {
            return Extractor.RESULT_END_OF_INPUT;
        }
        System.arraycopy(this.data, this.position, target, offset, count);
        this.position += count;
        return count;
    }
}
