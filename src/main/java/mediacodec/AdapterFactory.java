/*
 * Creates a codec adapter from a configuration; creation may throw IOException.
 */
package mediacodec;

import java.io.IOException;

public interface AdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
