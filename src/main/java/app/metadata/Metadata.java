/*
 * Holds a list of decoded frames, each an id paired with its raw body bytes; the list and the
 * arrays are stored as passed in, without copying.
 */
package app.metadata;

import java.util.List;

/** Decoded tag frames: each frame's id and body. */
public final class Metadata {
    public final List<Entry> entries;

    public Metadata(List<Entry> entries) {
        this.entries = entries;
    }

    /**
     * Its fields cannot be reassigned, but whoever holds the data array can still change its
     * bytes.
     */
    public static final class Entry {
        public final String id;
        public final byte[] data;

        public Entry(String id, byte[] data) {
            this.id = id;
            this.data = data;
        }
    }
}
