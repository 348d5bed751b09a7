/*
 * Tracks whether a channel is idle or active. Both flags start false, and after enterIdle or
 * exitIdle they are always opposite.
 */
package transport;

public final class ChannelController {

    public final SyncContext syncContext = new SyncContext();
    public final NameResolver resolver = new NameResolver();
    public boolean active;
    public boolean idle;

    public void enterIdle() {
        this.idle = true;
        this.active = false;
    }

    public void exitIdle() {
        this.idle = false;
        this.active = true;
    }
}
