/*
 * Reads an ID3v2 tag header, skips an optional extended header, then walks frames until padding, a
 * short remainder or an out-of-range size, returning the kept frames as entries of id and a body
 * copy. Version 2 uses 3-byte ids and sizes in 6-byte headers; later versions use 4-byte ids in
 * 10-byte headers, with synchsafe sizes only in version 4.
 */
package app.id3;

import app.metadata.Metadata;
import app.predicate.FramePredicate;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Splits an ID3v2 tag into its frames; the predicate (if any) picks the frames kept. */
public final class Id3Decoder {
    public final FramePredicate framePredicate;

    public Id3Decoder(FramePredicate framePredicate) {
        this.framePredicate = framePredicate;
    }

    private static int readInt(byte[] data, int pos, int bytes, boolean synchSafe) {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            // Synchsafe keeps 7 bits per byte, so bytes 00 00 02 01 give 2*128+1 = 257 rather than
            // 513.
            value = synchSafe ? value << 7 | data[pos + i] & 0x7f : value << 8 | data[pos + i] & 0xff;
        }
        return value;
    }

    /** Returns null if data does not hold an ID3 tag. */
    public Metadata decode(int size, byte[] data) {
        int end = Math.min(size, data.length);
        if (end < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int major = data[3];
        int pos = 10;
        if (major > 2 && (data[5] & 0x40) != 0) {
            int extendedSize = readInt(data, pos, 4, major == 4);
            // In version 4 the extended size includes its own four size bytes; in version 3 it
            // does not, so they are added.
            pos += major == 4 ? extendedSize : extendedSize + 4;
        }
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        List<Metadata.Entry> entries = new ArrayList<>();
        while (end - pos >= headerLength && data[pos] != 0) {
            int frameSize = readInt(data, pos + idLength, major == 2 ? 3 : 4, major == 4);
            int body = pos + headerLength;
            if (frameSize < 0 || body + frameSize > end) {
                break;
            }
            int id3 = major == 2 ? 0 : data[pos + 3];
            if (this.framePredicate == null || this.framePredicate.evaluate(major, data[pos], data[pos + 1], data[pos + 2], id3)) {
                String id = new String(data, pos, idLength, StandardCharsets.US_ASCII);
                entries.add(new Metadata.Entry(id, Arrays.copyOfRange(data, body, body + frameSize)));
            }
            pos = body + frameSize;
        }
        return new Metadata(entries);
    }
}
