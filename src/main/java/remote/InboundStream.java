/*
 * RemoteStream built from a worker queue and a backoff. Its reset does nothing but reset that
 * backoff.
 */
package remote;

import app.remote.Backoff;
import app.remote.RemoteStream;
import app.util.WorkerQueue;

// The watch stream.
public final class InboundStream extends RemoteStream {
    public InboundStream(WorkerQueue workerQueue, Backoff backoff) {
        super(workerQueue, backoff);
    }

    public void reset() {
        this.backoff.reset();
    }
}
