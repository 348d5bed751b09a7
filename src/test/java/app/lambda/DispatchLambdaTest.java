/*
 * Tests DispatchLambda, whose first constructor argument selects an action that runs when invoke
 * is called with an optional cause. Kind 0 settles a Completer's future from a DeferredValue, kind
 * 1 removes a pending ResumeRunnable from a HandlerDispatcher's handler, and kind 2 notifies a
 * CloseListener and closes a channel, handing back the elements it still held. The shared future,
 * completer and deferred fields serve the kind 0 tests.
 */
package app.lambda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import app.android.HandlerDispatcher;
import app.android.ResumeRunnable;
import app.channels.BufferedQueue;
import app.channels.CloseListener;
import app.concurrent.Completer;
import app.concurrent.CompleterFuture;
import app.coroutines.DeferredValue;
import app.messaging.MessageChannel;
import app.store.StoreCallbacks;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchLambdaTest {

    private final CompleterFuture future = new CompleterFuture();
    private final Completer completer = new Completer("tag", future);
    private final DeferredValue deferred = new DeferredValue();

    private void complete(Throwable cause) {
        // Routes the cause through kind 0 using the shared completer and deferred.
        new DispatchLambda(0, completer, deferred).invoke(cause);
    }

    @Test
    public void completesTheFutureWithTheDeferredValue() throws Exception {
        deferred.complete("v");
        complete(null);
        // With no cause, the future takes the deferred's value, and after the attempt the
        // completer drops both its future and its tag.
        assertEquals("v", future.delegate.get());
        assertTrue(completer.attempted);
        assertNull(completer.future);
        assertNull(completer.tag);
    }

    @Test
    public void cancellationCancelsAndOtherCausesFail() {
        // A CancellationException cancels the future. Any other cause fails it, so get throws an
        // ExecutionException wrapping that cause.
        complete(new CancellationException());
        assertTrue(future.delegate.isCancelled());
        CompleterFuture failing = new CompleterFuture();
        Completer other = new Completer("tag", failing);
        IllegalStateException cause = new IllegalStateException();
        new DispatchLambda(0, other, deferred).invoke(cause);
        assertSame(cause, assertThrows(ExecutionException.class, () -> failing.delegate.get()).getCause());
    }

    @Test
    public void alreadyCompletedFutureKeepsItsReferences() {
        future.delegate.set("earlier");
        // When the future was already set, the attempt is still recorded, but the completer keeps
        // its future and tag.
        complete(new IllegalStateException());
        assertTrue(completer.attempted);
        assertSame(future, completer.future);
        assertEquals("tag", completer.tag);
    }

    @Test
    public void cancelsPendingResume() {
        AtomicInteger runs = new AtomicInteger();
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()));
        ResumeRunnable resume = new ResumeRunnable(runs::incrementAndGet);
        dispatcher.handler.postDelayed(resume, 100L);
        // Kind 1 removes the posted resume from the handler, so idling 200 ms, past its 100 ms
        // delay, never runs it.
        new DispatchLambda(1, dispatcher, resume).invoke(null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, runs.get());
    }

    @Test
    public void closingNotifiesAndHandsBackUndeliveredElementsInOrder() {
        BufferedQueue queue = new BufferedQueue();
        for (int i = 0; i < 40; i++) {
            queue.trySend(i);
        }
        CloseListener listener = new CloseListener();
        IllegalStateException cause = new IllegalStateException();
        StoreCallbacks.undelivered.clear();
        // Kind 2 records the cause on the listener and closes the queue, so later sends fail. Each
        // of the 40 undelivered elements is reported with the cause in send order, so entry 39 is
        // element 39.
        new DispatchLambda(2, listener, new MessageChannel(queue)).invoke(cause);
        assertSame(cause, listener.cause);
        assertFalse(queue.trySend(99));
        assertEquals(40, StoreCallbacks.undelivered.size());
        assertEquals(Arrays.asList(39, cause), Arrays.asList(StoreCallbacks.undelivered.get(39)));
        StoreCallbacks.undelivered.clear();
        // Closing an empty channel with no cause reports nothing.
        new DispatchLambda(2, new CloseListener(), new MessageChannel(new BufferedQueue())).invoke(null);
        assertTrue(StoreCallbacks.undelivered.isEmpty());
    }
}
