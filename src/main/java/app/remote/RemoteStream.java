/*
 * Models one stream's lifecycle. start moves it to Starting, or from Error into Backoff with a
 * retry queued on the worker queue. close cancels any pending health-check or retry timer, then
 * records the final state and status.
 */
package app.remote;

import app.dispatch3.StreamRetryTask;
import app.timers.DelayedTask;
import app.util.TimerId;
import app.util.WorkerQueue;
import rpc.CallStatus;

// One remote stream: its state machine, backoff and health-check timer. The transport itself is not modelled.
public class RemoteStream {

    public static final long healthCheckIntervalMs = 10000L;

    public final WorkerQueue workerQueue;
    public final Backoff backoff;
    public StreamState state = StreamState.Initial;
    public DelayedTask healthCheck;
    public DelayedTask backoffRetry;
    public CallStatus closeStatus;

    public RemoteStream(WorkerQueue workerQueue, Backoff backoff) {
        this.workerQueue = workerQueue;
        this.backoff = backoff;
    }

    public void start() {
        if (this.state == StreamState.Error) {
            this.state = StreamState.Backoff;
            // The delay comes from the shared Backoff, so the first retry after a reset is queued
            // with delay 0 and later retries wait longer.
            this.backoffRetry = this.workerQueue.enqueueAfterDelay(TimerId.STREAM_RETRY, this.backoff.nextDelayMs(), new StreamRetryTask(this, 0));
            return;
        }
        this.state = StreamState.Starting;
    }

    public boolean isStarted() {
        // Backoff counts as started even though no connection is open; isOpen covers only Open and
        // Healthy.
        return this.state == StreamState.Starting || this.state == StreamState.Backoff || isOpen();
    }

    public boolean isOpen() {
        return this.state == StreamState.Open || this.state == StreamState.Healthy;
    }

    public void close(StreamState finalState, CallStatus status) {
        // Each timer is set to null after it is cancelled, so a second close does not cancel it
        // again.
        if (this.healthCheck != null) {
            this.healthCheck.cancel();
            this.healthCheck = null;
        }
        if (this.backoffRetry != null) {
            this.backoffRetry.cancel();
            this.backoffRetry = null;
        }
        this.state = finalState;
        this.closeStatus = status;
    }
}
