package app.codec;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        codec.writeValue(out, option);
        assertSame(option, codec.readValue(ByteBuffer.wrap(out.toByteArray())));
    }
}
