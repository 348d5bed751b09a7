// Stand-in for the Flutter engine's side of binary messaging: handlers and their queues by channel, and each message sent as {channel, message, reply}.
package app.engine;

import app.messaging.ChannelMessageHandler;
import app.messaging.ChannelReply;
import app.messaging.QueueOptions;
import app.queue.HandlerQueue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EngineMessenger {
    public final Map<String, ChannelMessageHandler> handlers = new HashMap<>();
    public final Map<String, HandlerQueue> handlerQueues = new HashMap<>();
    public final List<Object[]> sent = new ArrayList<>();

    public synchronized void setMessageHandlerOnQueue(String channel, ChannelMessageHandler handler, HandlerQueue queue) {
        if (handler == null) {
            this.handlers.remove(channel);
            this.handlerQueues.remove(channel);
            return;
        }
        this.handlers.put(channel, handler);
        this.handlerQueues.put(channel, queue);
    }

    /**
     * Only records the call and never invokes reply, whereas Flutter's engine delivers the message
     * to Dart and answers through reply.
     */
    public synchronized void sendWithReply(String channel, ByteBuffer message, ChannelReply reply) {
        this.sent.add(new Object[] {channel, message, reply});
    }

    public HandlerQueue makeTaskQueue(QueueOptions options) {
        return new HandlerQueue();
    }
}
