/*
 * A named channel over a Messenger, with a codec and a task queue. setHandler stores the handler
 * and registers this channel under its name, or unregisters it when the handler is null, so the
 * messenger holds this channel only while a handler is set.
 */
package channels;

import handlers.CallHandler;
import messagecodec.MethodCodec;
import shared.Messenger;

public class Channel {
    public final Messenger messenger;
    public final String name;
    public final MethodCodec codec;
    public final Object taskQueue;
    public CallHandler handler;

    public Channel(Messenger messenger, String name, MethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(CallHandler handler) {
        this.handler = handler;
        this.messenger.setMessageHandler(this.name, handler == null ? null : this);
    }
}
