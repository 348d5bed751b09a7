/*
 * Single-method contract for anything that reports its current state as an int.
 */
package playback;

public interface StateSource {
    int currentState();
}
