package app.codec;

import static org.junit.Assert.assertSame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import messages.OptionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMessageCodecChainTest {

    @Test
    public void kindOneWritesAnOptionTypeAndReadsTheSameConstantBack() {
        CustomMessageCodec codec = new CustomMessageCodec(1);
        OptionType option = OptionType.values()[OptionType.values().length - 1];
        ByteBuffer encoded = codec.encodeMessage(option);
        encoded.order(ByteOrder.nativeOrder()).rewind();
        assertSame(option, codec.decodeMessage(encoded));
    }
}
