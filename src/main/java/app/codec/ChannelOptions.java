/*
 * Immutable pair of a channel name and whether that channel is enabled.
 */
package app.codec;

public final class ChannelOptions {
    public final String name;
    public final boolean enabled;

    public ChannelOptions(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
