/*
 * Immutable holder of one PlayerImpl reference, fixed at construction.
 */
package player;

public final class PlayerHolder {
    public final PlayerImpl player;

    public PlayerHolder(PlayerImpl player) {
        this.player = player;
    }
}
