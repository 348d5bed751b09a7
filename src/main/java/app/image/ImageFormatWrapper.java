/*
 * Wraps one image Extractor and forwards each Extractor call to it, picking the call path from a
 * format number fixed at construction. Formats 0 and 1 reach the delegate through a
 * SignatureExtractor cast, and any other format calls it through the Extractor interface. The
 * delegate is chosen once, either from a flag bit or from the format itself, and never changes
 * afterward. Callers use the wrapper as they would the delegate. It reports itself as the
 * underlying extractor and never reports sniff failure details.
 */
package app.image;

import app.collect.ImmutableList;
import app.collect.IndexedListIterator;
import app.collect.RegularImmutableList;
import app.extractor.Extractor;
import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.PositionHolder;
import app.extractor.SignatureExtractor;
import app.jpeg.JpegExtractor;

import java.io.IOException;
import java.util.List;

public final class ImageFormatWrapper implements Extractor {

    /**
     * Selects the call path: 0 and 1 cast the delegate to SignatureExtractor, and other values use
     * the interface. The flags constructor always stores 2, so its JpegExtractor never meets that
     * cast.
     */
    public final int format;
    public final Extractor delegate;

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.format) {
            case 0:
                ((SignatureExtractor) this.delegate).seek(position, timeUs);
                return;
            case 1:
                ((SignatureExtractor) this.delegate).seek(position, timeUs);
                return;
            default:
                this.delegate.seek(position, timeUs);
                return;
        }
    }

    @Override
    public final Extractor getUnderlyingExtractor() {

        // The switch has no cases, so the wrapper is always reported as its own underlying
        // extractor.
        switch (this.format) {
        }
        return this;
    }

    @Override
    public final List getSniffFailureDetails() {
        // Every branch returns the same empty list, whatever the format.
        switch (this.format) {
            case 0:
                IndexedListIterator iterator0 = ImmutableList.EMPTY_ITERATOR;
                return RegularImmutableList.EMPTY;
            case 1:
                IndexedListIterator iterator1 = ImmutableList.EMPTY_ITERATOR;
                return RegularImmutableList.EMPTY;
            default:
                IndexedListIterator iterator2 = ImmutableList.EMPTY_ITERATOR;
                return RegularImmutableList.EMPTY;
        }
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder position) throws IOException {
        switch (this.format) {
            case 0:
                return ((SignatureExtractor) this.delegate).read(input, position);
            case 1:
                return ((SignatureExtractor) this.delegate).read(input, position);
            default:
                return this.delegate.read(input, position);
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (this.format) {
            case 0:
                ((SignatureExtractor) this.delegate).init(output);
                return;
            case 1:
                ((SignatureExtractor) this.delegate).init(output);
                return;
            default:
                this.delegate.init(output);
                return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        switch (this.format) {
            case 0:
                return ((SignatureExtractor) this.delegate).sniff(input);
            case 1:
                return ((SignatureExtractor) this.delegate).sniff(input);
            default:
                return this.delegate.sniff(input);
        }
    }

    @Override
    public final void release() {
        // Only the default path forwards release to the delegate; for formats 0 and 1 this method
        // does nothing.
        switch (this.format) {
            case 0:
            case 1:
                break;
            default:
                this.delegate.release();
                break;
        }
    }

    private final void clearPendingState() {
    }

    private final void resetPendingState() {
    }

    /**
     * Bit 0 of flags picks the delegate: set gives the signature-based JPEG extractor, clear gives
     * a JpegExtractor, and other bits are ignored. For example, flags 3 has bit 0 set, so the
     * signature extractor is used.
     */
    public ImageFormatWrapper(int flags) {
        this.format = 2;
        if ((flags & 1) != 0) {
            this.delegate = new SignatureExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegExtractor();
        }
    }

    /**
     * format is stored as given. 1 builds a PNG extractor and any other value a BMP one. A value of
     * 2 here therefore gives a BMP extractor called through the interface.
     */
    public ImageFormatWrapper(int format, byte overload) {
        this.format = format;

        // Example: format 0 stores 0 and builds the BMP extractor, which the 0 branches then call
        // through the SignatureExtractor cast.
        switch (format) {
            case 1:
                this.delegate = new SignatureExtractor(35152, 2, "image/png");
                return;
            default:
                this.delegate = new SignatureExtractor(16973, 2, "image/bmp");
                return;
        }
    }
}
