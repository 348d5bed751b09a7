/*
 * Lets callers send objects rather than bytes by pairing a BinaryChannel with a channel name and a
 * codec. The first constructor fills those fields and leaves queue null; the second fills only
 * queue and leaves the messenger null, so send needs an instance built with the first constructor.
 */
package app.messaging;

import app.channel.MessageCodec;
import app.channel.ReplyHandler;

// A named channel that sends encoded messages through a messenger; or, built on a queue, a queue-backed channel.
public final class MessageChannel {

    public final BinaryChannel messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;
    public final Object queue;

    public MessageChannel(BinaryChannel messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.queue = null;
    }

    public MessageChannel(Object queue) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        this.taskQueue = null;
        this.queue = queue;
    }

    /**
     * Encodes the message with the codec before sending. A non-null reply is wrapped so the raw
     * reply bytes are decoded by the same codec before it sees them; a null reply sends with no
     * callback at all.
     */
    public void send(Object message, ReplyHandler reply) {
        this.messenger.sendWithReply(this.name, this.codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.reply(this.codec.decodeMessage(bytes)));
    }
}
