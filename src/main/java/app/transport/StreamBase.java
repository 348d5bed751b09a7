/*
 * A stream whose notifyClose forwards status, progress and trailers to its listener at most once.
 */
package app.transport;

import rpc.CallStatus;
import app.rpc.TrailerMetadata;

public final class StreamBase extends ClosableStream {
    public StreamBase(StreamListener listener) {
        super(listener);
    }

    public void notifyClose(CallStatus status, ProgressState progress, TrailerMetadata trailers) {
        if (this.closed) {
            return;
        }
        // Set before calling out, so a re-entrant close from inside onClose returns early.
        this.closed = true;
        this.listener.onClose(status, progress, trailers);
    }
}
