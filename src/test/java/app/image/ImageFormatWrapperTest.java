/*
 * Tests ImageFormatWrapper, which chooses a delegate extractor from its constructor arguments and
 * forwards sniff, init, read and release to it. The extract helper runs the full sniff, init, read
 * sequence and requires the whole input to come out as a single sample. The signature helper
 * checks the signature, its length of 2 and the mime type the delegate was built with.
 */
package app.image;

import static org.junit.Assert.*;

import app.extractor.ExtractorInput;
import app.extractor.ExtractorOutput;
import app.extractor.PositionHolder;
import app.extractor.SignatureExtractor;
import app.jpeg.JpegExtractor;

import java.io.IOException;

import org.junit.Test;

public class ImageFormatWrapperTest {

    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2};
    private static final byte[] PNG = {(byte) 0x89, 0x50, 0x4E, 0x47};
    private static final byte[] BMP = {0x42, 0x4D, 9};

    private static ExtractorOutput extract(ImageFormatWrapper wrapper, byte[] data) throws IOException {
        ExtractorOutput output = new ExtractorOutput();
        assertTrue(wrapper.sniff(new ExtractorInput(data)));
        wrapper.init(output);
        ExtractorInput input = new ExtractorInput(data);
        // read returns 0 while there is more to do, so the loop stops on any other result.
        while (wrapper.read(input, new PositionHolder()) == 0) {
        }
        assertArrayEquals(data, output.samples.get(0));
        return output;
    }

    private static SignatureExtractor signature(ImageFormatWrapper wrapper, int value, String mime) {
        SignatureExtractor delegate = (SignatureExtractor) wrapper.delegate;
        assertEquals(value + " 2 " + mime, delegate.signature + " " + delegate.signatureLength + " " + delegate.mimeType);
        return delegate;
    }

    @Test
    public void flagBitZeroPicksTheSignatureJpegExtractor() throws IOException {
        // With flag bit 0 set and no format byte, the wrapper reports format 2 and delegates to a
        // SignatureExtractor for JPEG.
        ImageFormatWrapper wrapper = new ImageFormatWrapper(1);
        assertEquals(2, wrapper.format);
        SignatureExtractor delegate = signature(wrapper, 0xFFD8, "image/jpeg");
        assertEquals("image/jpeg", extract(wrapper, JPEG).formats.get(0));
        // That delegate rejects input whose leading bytes don't match its signature.
        assertFalse(wrapper.sniff(new ExtractorInput(PNG)));
        wrapper.release();
        assertTrue(delegate.released);
    }

    @Test
    public void otherFlagsUseJpegExtractorAndForwardRelease() throws IOException {
        ImageFormatWrapper wrapper = new ImageFormatWrapper(0);
        assertEquals(2, wrapper.format);
        extract(wrapper, JPEG);
        wrapper.release();
        assertTrue(((JpegExtractor) wrapper.delegate).released);
    }

    @Test
    public void pngAndBmpWrappersNeverReleaseForFormatsZeroAndOne() throws IOException {
        // In the two-argument form used here, a first argument of 1 selected the PNG signature,
        // and 0 and 2 selected BMP. Release reached the delegate only for the wrapper built with
        // 2.
        ImageFormatWrapper png = new ImageFormatWrapper(1, (byte) 0);
        assertEquals("image/png", extract(png, PNG).formats.get(0));
        png.release();
        assertFalse(signature(png, 0x8950, "image/png").released);
        ImageFormatWrapper bmp = new ImageFormatWrapper(0, (byte) 1);
        assertEquals(0, bmp.format);
        extract(bmp, BMP);
        bmp.release();
        assertFalse(signature(bmp, 0x424D, "image/bmp").released);
        ImageFormatWrapper other = new ImageFormatWrapper(2, (byte) 0);
        other.release();
        assertTrue(signature(other, 0x424D, "image/bmp").released);
    }

    @Test
    public void diagnosticsAreTheWrapperAndAnEmptyList() {
        for (ImageFormatWrapper wrapper : new ImageFormatWrapper[]{
                new ImageFormatWrapper(0), new ImageFormatWrapper(1, (byte) 0), new ImageFormatWrapper(3, (byte) 0)}) {
            // Every variant reports itself as its underlying extractor and returns an empty list
            // of sniff failure details.
            assertSame(wrapper, wrapper.getUnderlyingExtractor());
            assertTrue(wrapper.getSniffFailureDetails().isEmpty());
        }
    }
}
