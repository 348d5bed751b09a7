/*
 * Interface that declares no methods for implementers.
 */
package player;

public interface PlayerHandle {
}
