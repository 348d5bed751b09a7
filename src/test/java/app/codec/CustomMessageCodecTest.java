/*
 * Checks CustomMessageCodec, whose constructor argument selects the custom types it handles: kind
 * 1 encodes four enums as a tag byte plus a raw value, kind 0 encodes ChannelOptions, and other
 * kinds encode EnabledState and EnabledResult. Any other value goes to BaseMessageCodec. The
 * tagged helper builds input by hand, so decoding is tested apart from encoding, including unknown
 * raw values, null bodies and lists that are too short.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import messagecodec.BaseMessageCodec;
import messages.CategoryType;
import messages.ModeType;
import messages.OptionType;
import messages.StatusType;
import unnamed.EnabledResult;
import unnamed.EnabledState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMessageCodecTest {

    private static Object roundTrip(CustomMessageCodec codec, Object value) {
        // Values come back as the decoder rebuilds them, so ints return as Long.
        return codec.decodeMessage(codec.encodeMessage(value));
    }

    // A tag byte followed by a value written by the base codec (or a bare null tag).
    private static ByteBuffer tagged(int tag, Object value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (value == null) {
            out.write(0);
        } else {
            ByteBuffer body = new BaseMessageCodec().encodeMessage(value);
            // Copies the base codec's bytes after the tag one at a time;
            // ByteArrayOutputStream.write(int) keeps only the low byte.
            while (body.hasRemaining()) {
                out.write(body.get());
            }
        }
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Test
    public void kindOneRoundTripsEveryEnumAndWritesItsTagThenRaw() {
        CustomMessageCodec codec = new CustomMessageCodec(1);
        for (Object value : new Object[] {OptionType.PRIMARY, CategoryType.SYSTEM, ModeType.AUTO, StatusType.ACTIVE}) {
            assertSame(value, roundTrip(codec, value));
        }
        ByteBuffer encoded = codec.encodeMessage(ModeType.ON);
        // The expected value is cast because 131 does not fit a signed byte, and get returns the
        // signed form.
        assertEquals((byte) 131, encoded.get(0));
        // A hand-built tag 131 with the raw value as a long shows the decoder accepts the long
        // form the base codec produces.
        assertEquals(ModeType.ON, codec.decodeMessage(tagged(131, (long) ModeType.ON.raw)));
    }

    @Test
    public void kindOneDecodesUnknownOrNullRawToNull() {
        CustomMessageCodec codec = new CustomMessageCodec(1);
        // Raw 99 matches no constant under tag 129, so decoding gives null rather than throwing.
        assertNull(codec.decodeMessage(tagged(129, 99L)));
        assertNull(codec.decodeMessage(tagged(132, null)));
    }

    @Test
    public void otherValuesGoToTheBaseCodecWithIntsReadBackAsLong() {
        CustomMessageCodec codec = new CustomMessageCodec(1);
        // The base codec reads back the int 5 as Long 5, including inside lists.
        assertEquals(5L, roundTrip(codec, 5));
        assertEquals(Arrays.asList("a", 2L, true), roundTrip(codec, Arrays.asList("a", 2, true)));
    }

    @Test
    public void kindZeroRoundTripsChannelOptions() {
        ChannelOptions options = (ChannelOptions) roundTrip(new CustomMessageCodec(0), new ChannelOptions("news", true));
        assertEquals("news", options.name);
        assertTrue(options.enabled);
        ChannelOptions unnamed = (ChannelOptions) roundTrip(new CustomMessageCodec(0), new ChannelOptions(null, false));
        assertNull(unnamed.name);
        assertFalse(unnamed.enabled);
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void kindZeroRejectsAShortList() {
        // Under kind 0, tag 129 decodes a ChannelOptions list, and with one element reading the
        // second one throws.
        new CustomMessageCodec(0).decodeMessage(tagged(129, Collections.singletonList("only")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void kindZeroLeavesEnumsToTheBaseCodecWhichRejectsThem() {
        // Kind 0 leaves enums to the base codec, which throws IllegalArgumentException for them.
        new CustomMessageCodec(0).encodeMessage(OptionType.DEFAULT);
    }

    @Test
    public void otherKindsRoundTripEnabledStateAndResult() {
        CustomMessageCodec codec = new CustomMessageCodec(2);
        assertEquals(Boolean.TRUE, ((EnabledState) roundTrip(codec, new EnabledState(true))).value);
        assertNull(((EnabledResult) roundTrip(codec, new EnabledResult(null))).value);
        // Tag 130 with a one-element list decodes as EnabledResult, so a one-field type accepts
        // the short list that kind 0 rejects.
        assertEquals(Boolean.FALSE, ((EnabledResult) codec.decodeMessage(tagged(130, Collections.singletonList(false)))).value);
        // EnabledState is written with tag 129 under kind 2, the same tag kind 0 reads as
        // ChannelOptions, so a tag's meaning depends on the kind.
        assertEquals((byte) 129, codec.encodeMessage(new EnabledState(false)).get(0));
    }
}
