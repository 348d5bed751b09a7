/*
 * Holds the ChannelController this task acts on.
 */
package transport;

public final class ChannelTask {

    public final ChannelController channel;

    public ChannelTask(ChannelController channel) {
        this.channel = channel;
    }
}
