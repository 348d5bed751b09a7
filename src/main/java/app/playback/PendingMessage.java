package app.playback;

/** A message for a receiver; markProcessed wakes whoever waits for its delivery. */
public final class PendingMessage {

    public final MessageReceiver receiver;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public PendingMessage(MessageReceiver receiver, int type, Object payload) {
        this.receiver = receiver;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
