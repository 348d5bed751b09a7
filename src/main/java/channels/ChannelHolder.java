/*
 * Holds one ChannelController in a final field.
 */
package channels;

import transport.ChannelController;

public final class ChannelHolder {

    public final ChannelController channel;

    public ChannelHolder(ChannelController channel) {
        this.channel = channel;
    }
}
