/*
 * Callback that receives a state as a single int.
 */
package events;

public interface StateListener {
    void onState(int state);
}
