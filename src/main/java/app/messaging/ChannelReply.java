package app.messaging;

import java.nio.ByteBuffer;

/**
 * A callback that receives one reply message as a ByteBuffer.
 */
public interface ChannelReply {
    void reply(ByteBuffer reply);
}
