/*
 * Two-way conversion between message objects and ByteBuffer encodings.
 */
package app.channel;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
