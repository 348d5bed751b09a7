/*
 * Delegates everything to a signature extractor set for the bytes FF D8 and MIME type image/jpeg,
 * so a file comes out as one sample.
 */
package app.jpeg;

import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.PositionHolder;
import app.extractor.SignatureExtractor;

/** JPEG extractor: a start-of-image marker followed by a segment marker; the image is one sample. */
public final class JpegExtractor implements Extractor {

    private final SignatureExtractor image = new SignatureExtractor(0xFFD8, 2, "image/jpeg");
    public boolean released;

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] head = new byte[3];
        // Needs three bytes: FF D8 checked by the delegate plus a third byte of FF opening the
        // next marker; the peeks leave the position unmoved.
        return input.peekFully(head, 3) && this.image.sniff(input) && (head[2] & 0xFF) == 0xFF;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.image.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder position) {
        return this.image.read(input, position);
    }

    @Override
    public void seek(long position, long timeUs) {
        this.image.seek(position, timeUs);
    }

    @Override
    public void release() {
        this.image.release();
        this.released = true;
    }
}
