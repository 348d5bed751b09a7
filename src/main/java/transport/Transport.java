/*
 * Keeps the status from the first shutdown call. Later calls leave that status unchanged.
 */
package transport;

import rpc.CallStatus;

public final class Transport {

    public CallStatus shutdownStatus;

    public void shutdown(CallStatus status) {
        if (this.shutdownStatus == null) {
            this.shutdownStatus = status;
        }
    }
}
