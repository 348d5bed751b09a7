/*
 * Stores alternating header names and values as ASCII bytes. Values are looked up by name,
 * ignoring case, and parsed through the HeaderKey's marshaller.
 */
package rpc;

import java.nio.charset.StandardCharsets;

// Received headers as raw ASCII name/value byte pairs.
public final class HeaderBlock {
    public static final Marshaller ASCII_MARSHALLER = bytes -> new String(bytes, StandardCharsets.US_ASCII);

    public final int size;
    private final byte[][] entries;

    public HeaderBlock(String... namesAndValues) {
        // size counts name/value pairs, so six strings give three headers.
        this.size = namesAndValues.length / 2;
        this.entries = new byte[namesAndValues.length][];
        for (int i = 0; i < namesAndValues.length; i++) {
            this.entries[i] = namesAndValues[i].getBytes(StandardCharsets.US_ASCII);
        }
    }

    /**
     * Names sit at even slots, and each value sits in the odd slot right after its name.
     */
    public byte[] nameAt(int index) {
        return this.entries[2 * index];
    }

    public Object get(HeaderKey key) {
        Object found = null;
        // The loop does not stop at a match, so when a name repeats, the last value wins. If no
        // name matches, the result is null.
        for (int i = 0; i < this.size; i++) {
            if (new String(nameAt(i), StandardCharsets.US_ASCII).equalsIgnoreCase(key.name)) {
                found = key.marshaller.parse(this.entries[2 * i + 1]);
            }
        }
        return found;
    }
}
