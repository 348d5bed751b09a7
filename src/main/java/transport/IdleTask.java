/*
 * Holds the ChannelController that an idle task targets.
 */
package transport;

public final class IdleTask {

    public final ChannelController target;

    public IdleTask(ChannelController target) {
        this.target = target;
    }
}
