/*
 * Tests StreamRetryTask against a RemoteStream whose backoff starts at zero delay. Kind 0 moves a
 * stream from Backoff to Starting, and kind 1 moves an Open stream to Healthy. start() on a failed
 * stream reaches the same retry through the worker queue. Each test sets stream.state directly,
 * runs the task or start(), and then checks the state it lands in.
 */
package app.dispatch3;

import static org.junit.Assert.*;

import app.remote.Backoff;
import app.remote.RemoteStream;
import app.remote.StreamState;
import app.util.WorkerQueue;
import org.junit.Test;

public class StreamRetryTaskTest {

    private final RemoteStream stream = new RemoteStream(new WorkerQueue(), new Backoff(0L, 1000L));

    @Test
    public void backoffRetryRestartsTheStream() {
        stream.state = StreamState.Backoff;
        new StreamRetryTask(stream, 0).run();
        assertEquals(StreamState.Starting, stream.state);
        // Running a second retry on a stream that is already Starting fails an assertion, so kind
        // 0 is only valid from Backoff.
        assertThrows(AssertionError.class, () -> new StreamRetryTask(stream, 0).run());
    }

    @Test
    public void failedStreamRestartsThroughTheBackoffRetry() throws Exception {
        stream.state = StreamState.Error;
        stream.backoff.currentDelayMs = 300L;
        stream.start();
        assertEquals(StreamState.Backoff, stream.state);
        // The 300 ms retry fires on another thread, so the test polls every 20 ms for at most 200
        // rounds, about four seconds, until the state leaves Backoff.
        for (int i = 0; i < 200 && stream.state == StreamState.Backoff; i++) {
            Thread.sleep(20);
        }
        assertEquals(StreamState.Starting, stream.state);
    }

    @Test
    public void healthCheckPromotesOnlyAnOpenStream() {
        stream.state = StreamState.Open;
        new StreamRetryTask(stream, 1).run();
        assertEquals(StreamState.Healthy, stream.state);
        stream.state = StreamState.Initial;
        new StreamRetryTask(stream, 1).run();
        // Kind 1 leaves any state other than Open untouched.
        assertEquals(StreamState.Initial, stream.state);
    }
}
