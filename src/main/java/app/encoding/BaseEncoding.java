/*
 * Wraps a java.util.Base64 encoder; BASE64 uses the standard alphabet with padding, and encode
 * returns the text.
 */
package app.encoding;

import java.util.Base64;

/** Binary-to-text encodings. */
public final class BaseEncoding {
    public static final BaseEncoding BASE64 = new BaseEncoding(Base64.getEncoder());

    private final Base64.Encoder encoder;

    private BaseEncoding(Base64.Encoder encoder) {
        this.encoder = encoder;
    }

    public String encode(byte[] bytes) {
        return this.encoder.encodeToString(bytes);
    }
}
