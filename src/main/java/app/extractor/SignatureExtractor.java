/*
 * Recognises a file by comparing its first bytes, read big-endian, with a signature, then copies
 * all input into one buffer and emits it as a single sample when the input ends. The first read
 * reports the MIME format and ends tracks, so init must come before read. seek discards the
 * buffered bytes.
 */
package app.extractor;

import java.io.ByteArrayOutputStream;

/**
 * Extracts a whole file as one still-image sample of the given MIME type, recognised by a
 * big-endian signature in its first signatureLength bytes.
 */
public final class SignatureExtractor implements Extractor {

    public final int signature;
    public final int signatureLength;
    public final String mimeType;
    public boolean released;
    private final ByteArrayOutputStream sample = new ByteArrayOutputStream();
    private ExtractorOutput output;
    private boolean formatSent;

    public SignatureExtractor(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] head = new byte[this.signatureLength];
        if (!input.peekFully(head, this.signatureLength)) {
            return false;
        }
        // Packs the head big-endian, e.g. bytes FF D8 give 0xFFD8, which is then compared with the
        // signature.
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 0xFF);
        }
        return value == this.signature;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder position) {
        if (!this.formatSent) {
            this.output.format(this.mimeType);
            this.output.endTracks();
            this.formatSent = true;
        }
        byte[] buffer = new byte[4096];
        int count = input.read(buffer, 0, buffer.length);
        // The whole buffered file goes out as one sample and the buffer is cleared for a later
        // pass.
        if (count == RESULT_END_OF_INPUT) {
            this.output.sample(this.sample.toByteArray());
            this.sample.reset();
            return RESULT_END_OF_INPUT;
        }
        this.sample.write(buffer, 0, count);
        return RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        this.sample.reset();
    }

    @Override
    public void release() {
        this.released = true;
    }
}
