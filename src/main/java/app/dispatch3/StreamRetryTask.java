/*
 * Runs one of two follow-ups on a stream: kind 0 restarts it after backoff, asserting it was in
 * Backoff and that it started, while any other kind marks a stream Healthy only while it is still
 * open.
 */
package app.dispatch3;

import app.remote.RemoteStream;
import app.remote.StreamState;

public final class StreamRetryTask implements Runnable {

    public final int kind;
    public final RemoteStream stream;

    public StreamRetryTask(RemoteStream stream, int kind) {
        this.kind = kind;
        this.stream = stream;
    }

    @Override
    public final void run() {
        RemoteStream session = this.stream;
        switch (kind) {
            case 0:
                StreamState state = session.state;
                android.support.v4.media.session.MergedHelpers.hardAssert("State should still be backoff but was %s", state == StreamState.Backoff, state);
                // The state must be set back to Initial before start() is called.
                session.state = StreamState.Initial;
                session.start();
                android.support.v4.media.session.MergedHelpers.hardAssert("Stream should have started", session.isStarted());
                break;
            default:
                if (session.isOpen()) {
                    session.state = StreamState.Healthy;
                }
                break;
        }
    }
}
