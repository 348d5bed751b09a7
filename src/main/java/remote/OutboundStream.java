/*
 * Second RemoteStream subclass with the same constructor. Its reset only calls reset on the
 * inherited backoff.
 */
package remote;

import app.remote.Backoff;
import app.remote.RemoteStream;
import app.util.WorkerQueue;

// The write stream.
public final class OutboundStream extends RemoteStream {
    public OutboundStream(WorkerQueue workerQueue, Backoff backoff) {
        super(workerQueue, backoff);
    }

    public void reset() {
        this.backoff.reset();
    }
}
