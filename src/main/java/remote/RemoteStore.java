/*
 * Holds the online-state tracker and both streams, and starts or stops the two streams together.
 */
package remote;

import app.remote.OnlineStateTracker;
import app.remote.StreamState;

// Owns the two remote streams and whether the network may be used.
public final class RemoteStore {
    public final OnlineStateTracker onlineState;
    public final OutboundStream outboundStream;
    public final InboundStream inboundStream;
    public boolean networkAllowed;

    public RemoteStore(OnlineStateTracker onlineState, OutboundStream outboundStream, InboundStream inboundStream) {
        this.onlineState = onlineState;
        this.outboundStream = outboundStream;
        this.inboundStream = inboundStream;
    }

    public void stopStreams() {
        // Both streams close back to the Initial state with a null second argument, and
        // networkAllowed keeps its value.
        this.outboundStream.close(StreamState.Initial, null);
        this.inboundStream.close(StreamState.Initial, null);
    }

    public void startStreams() {
        // The flag is set before either stream starts, so it already reads true while they start.
        this.networkAllowed = true;
        this.outboundStream.start();
        this.inboundStream.start();
    }
}
