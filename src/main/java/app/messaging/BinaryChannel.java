/*
 * Defines a byte-message channel in which only sendWithReply has to be implemented. send passes a
 * null reply, and setMessageHandler routes to the queue variant with a null queue. The default
 * queue-based registration and makeBackgroundTaskQueue throw UnsupportedOperationException, so an
 * implementation that receives messages must override both.
 */
package app.messaging;

import app.queue.HandlerQueue;

import java.nio.ByteBuffer;

public interface BinaryChannel {
    void sendWithReply(String channel, ByteBuffer message, ChannelReply reply);

    default void send(String channel, ByteBuffer message) {
        sendWithReply(channel, message, null);
    }

    default void setMessageHandler(String channel, ChannelMessageHandler handler) {
        setMessageHandlerOnQueue(channel, handler, null);
    }

    default void setMessageHandlerOnQueue(String channel, ChannelMessageHandler handler, HandlerQueue queue) {
        throw new UnsupportedOperationException("This channel only sends");
    }

    default HandlerQueue makeBackgroundTaskQueue() {
        throw new UnsupportedOperationException("This channel only sends");
    }
}
