/*
 * Mutable cancelled and finished flags for a call, both false at first.
 */
package app.status;

public final class CallState {

    public boolean cancelled;
    public boolean finished;
}
