package app.messaging;

import java.nio.ByteBuffer;

public interface BinaryChannel {
    void sendWithReply(String channel, ByteBuffer message, ChannelReply reply);
}
