/*
 * Peeks run ahead of the read position by peekPosition; peekFully copies bytes there and
 * advancePeekPosition skips them, and both move only the peek offset.
 */
package app.input;

import java.io.EOFException;
import java.io.IOException;

/** In-memory input: peeks read ahead of the read position without moving it. */
public final class PeekableInput {
    public final byte[] data;
    public int position;
    public int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    private boolean canPeek(int length, boolean allowEndOfInput) throws IOException {
        int start = this.position + this.peekPosition;
        if (start + length <= this.data.length) {
            return true;
        }
        // Starting exactly at the end returns false when allowed; any other shortfall throws
        // EOFException, e.g. 8 bytes, start 6, length 4.
        if (allowEndOfInput && start == this.data.length) {
            return false;
        }
        throw new EOFException();
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!canPeek(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.data, this.position + this.peekPosition, target, offset, length);
        this.peekPosition += length;
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
        if (!canPeek(length, allowEndOfInput)) {
            return false;
        }
        this.peekPosition += length;
        return true;
    }
}
