/*
 * Wraps a Runnable; perform runs it on the caller's thread.
 */
package app.player;

public final class PlayerAction {

    public final Runnable action;

    public PlayerAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        this.action.run();
    }
}
