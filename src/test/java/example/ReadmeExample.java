/*
 * Writes the first OptionType constant with a CustomMessageCodec into a byte stream, reads it back
 * and prints the decoded value. It then prints CodeSets.codes and whether the device's SDK level
 * is Android S or later.
 */
package example;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import app.codec.CustomMessageCodec;
import app.codes.CodeSets;
import app.compat.SdkVersions;
import messages.OptionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example: calls first-commit classes on Robolectric and prints what they return. */
@RunWith(RobolectricTestRunner.class)
public class ReadmeExample {

    @Test
    public void run() {
        CustomMessageCodec codec = new CustomMessageCodec(1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        codec.writeValue(out, OptionType.values()[0]);
        // ByteBuffer.wrap gives a buffer whose position is zero, so readValue starts at the first
        // written byte.
        System.out.println("codec round trip: " + codec.readValue(ByteBuffer.wrap(out.toByteArray())));
        System.out.println("CodeSets.codes: " + CodeSets.codes);
        System.out.println("Android S or later: " + SdkVersions.isAtLeastAndroidS());
    }
}
