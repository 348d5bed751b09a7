/*
 * A call whose cancel() only sets the cancelled flag on its CallState.
 */
package app.transport;

import app.status.CallState;

public final class PendingCall {

    public final CallState state = new CallState();

    public void cancel() {
        this.state.cancelled = true;
    }
}
