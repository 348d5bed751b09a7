/*
 * DispatchRunnable takes a target and an integer kind, and run() performs the action chosen by
 * that kind on the target. Each test builds a target in a known state, runs it through the helper
 * with one or more kinds, and checks the state or callbacks afterwards. A few tests use other
 * entry points: the constructor that takes an operation controller and
 * app.dispatch4.DispatchRunnable. The shared counter and list record callbacks within a single
 * test.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.activity.ActivityHost;
import app.activity.PendingRunnable;
import app.mediaanalytics.AnalyticsHub;
import app.mediaanalytics.HubEvent;
import app.callbacks.CallbackLambda;
import app.core.StreamCallbacks;
import app.deferred.DeferredRunner;
import app.engine.FlutterEngineState;
import app.executors.SerialExecutor;
import app.fragment.HostActivity;
import app.fragment.Operation;
import app.fragment.OperationController;
import app.jobs.QueuedTask;
import app.messaging.IntentWork;
import app.parcel.EngineHolder;
import app.player.PlayerAction;
import app.prefs.PreferencesQueue;
import app.remote.Backoff;
import app.remote.OnlineStateTracker;
import app.remote.RemoteStream;
import app.remote.StreamState;
import app.scheduling.TaskWorker;
import app.startup.RefCounter;
import app.startup.Trigger;
import app.tasks.WhenAllCounter;
import app.timers.DelayedTask;
import app.transport.ChannelTimer;
import app.transport.ClientTransport;
import app.transport.PendingCall;
import app.transport.RetryTimer;
import app.transport.TransportHandle;
import app.util.TimerId;
import app.util.WorkerQueue;
import app.view.ViewHost;
import app.bridge.BridgeRegistrar;
import app.webview.InstanceManager;
import app.webview.ScriptChannel;
import app.webview.ScriptChannelApi;
import app.webview.RemovalCallback;
import app.work.WorkController;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.n_2;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import messagecodec.BaseMessageCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Counts callback invocations; JUnit creates a fresh instance per test, so the count starts at
     * 0 in each test.
     */
    private final AtomicInteger runs = new AtomicInteger();
    private final List<Object> seen = new ArrayList<>();

    /**
     * A fresh runnable is built for each call, so repeat runs test the target's own state and not
     * the runnable's.
     */
    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    @Test
    public void countDownFinishesAtZeroFailsBelowAndIsIgnoredOnceDone() {
        // Starting from 2, one run with kind 0 and one with kind 20 reach zero and finish the
        // counter without a failure.
        WhenAllCounter counter = new WhenAllCounter(2);
        run(counter, 0);
        run(counter, 20);
        assertTrue(counter.done && counter.failure == null);
        // Starting from 0, the first count-down goes to -1 and records an IllegalStateException;
        // remaining stays -1 after the second run, so that run is ignored.
        WhenAllCounter over = new WhenAllCounter(0);
        run(over, 0);
        run(over, 20);
        assertTrue(over.failure instanceof IllegalStateException);
        assertEquals(-1L, over.remaining);
    }

    @Test
    public void quitsHandlerThread() throws Exception {
        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        // getLooper blocks until the thread has prepared its looper, so kind 1 has a looper to
        // quit.
        thread.getLooper();
        run(thread, 1);
        // The join is bounded at 5 s, so a thread that never quits fails the assertion instead of
        // hanging.
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void openStreamResetsBackoffAndArmsOneHealthCheckThatMarksItHealthy() throws Exception {
        WorkerQueue queue = new WorkerQueue();
        RemoteStream stream = new RemoteStream(queue, new Backoff(1000L, 60000L));
        // A non-zero delay lets the test show that kind 2 resets the backoff.
        stream.backoff.currentDelayMs = 4000L;
        run(new StreamCallbacks(stream), 2);
        DelayedTask check = stream.healthCheck;
        // A second open keeps the same health-check task instead of arming another.
        run(new StreamCallbacks(stream), 2);
        assertEquals(StreamState.Open, stream.state);
        assertEquals(0L, stream.backoff.currentDelayMs);
        assertSame(check, stream.healthCheck);
        // Kind 6 runs the check on the queue's executor, which the delayed-task test shows is
        // required; it moves the stream from Open to Healthy.
        queue.executor.submit(() -> run(check, 6)).get();
        assertEquals(StreamState.Healthy, stream.state);
    }

    @Test
    public void offlineTimerMovesTrackerOfflineOnlyFromStateOne() {
        OnlineStateTracker tracker = new OnlineStateTracker();
        // The timer is set in advance so the test can see kind 3 clear it.
        tracker.offlineTimer = new DelayedTask(null, TimerId.STREAM_RETRY, null);
        run(tracker, 3);
        assertNull(tracker.offlineTimer);
        assertEquals(3, tracker.state);
        // Once the tracker is in state 3, another run fails with an AssertionError.
        assertThrows(AssertionError.class, () -> run(tracker, 3));
    }

    @Test
    public void rethrowsAsFatal() {
        OutOfMemoryError oom = new OutOfMemoryError();
        // An Error comes back as an OutOfMemoryError whose cause is the original, and a checked
        // exception comes back wrapped in a RuntimeException.
        assertSame(oom, assertThrows(OutOfMemoryError.class, () -> run(oom, 5)).getCause());
        Exception other = new Exception();
        assertSame(other, assertThrows(RuntimeException.class, () -> run(other, 5)).getCause());
    }

    @Test
    public void delayedTaskRunsAtMostOnceOnItsQueue() throws Exception {
        WorkerQueue queue = new WorkerQueue();
        // The 60 s delay keeps the task from firing on its own during the test.
        DelayedTask task = queue.enqueueAfterDelay(TimerId.STREAM_RETRY, 60000L, runs::incrementAndGet);
        // Running the task off its queue's thread throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(task, 6));
        // Two runs on the queue's executor invoke the callback once.
        queue.executor.submit(() -> { run(task, 6); run(task, 6); }).get();
        assertEquals(1, runs.get());
    }

    @Test
    public void simpleTargetsGetTheirCall() {
        View view = new View(RuntimeEnvironment.getApplication());
        run(new ViewHost(view), 7);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, view.getImportantForAccessibility());
        run(new WorkController(new SerialExecutor(Runnable::run), runs::incrementAndGet), 8);
        run(new PlayerAction(runs::incrementAndGet), 10);
        run(new ChannelTimer(runs::incrementAndGet), 17);
        PendingRunnable pending = new PendingRunnable(runs::incrementAndGet);
        run(pending, 23);
        run(pending, 23);
        // Kinds 8, 10 and 17 each call back once, and the second kind 23 run adds nothing, so 3 +
        // 1 = 4.
        assertEquals(4, runs.get());
        RemovalCallback removal = new RemovalCallback(7L);
        // Kind 9 delivers the removal callback's reply; kinds 24, 26 and 27 act on the host,
        // platform and worker objects; kind 99 makes the engine holder prefetch fonts through
        // FlutterJNI.
        run(new CallbackLambda(removal, 29), 9);
        ActivityHost host = new ActivityHost();
        run(host, 24);
        n_2 platform = new n_2();
        run(platform, 26);
        TaskWorker worker = new TaskWorker();
        run(worker, 27);
        FlutterJNI jni = new FlutterJNI();
        run(new EngineHolder(new FlutterEngineState(jni)), 99);
        assertTrue(removal.replied && host.ready && !platform.lastFlag && worker.awake && jni.fontManagerPrefetched);
    }

    @Test
    public void playerReleasedIsSentThenListenersReleased() {
        // Both kinds send an event with id 1028 and then release the listeners; kind 11 sends
        // event kind 28 and kind 28 sends event kind 14.
        for (int kind : new int[] {11, 28}) {
            AnalyticsHub collector = new AnalyticsHub();
            collector.listeners.add((time, id, invoker) -> seen.add(Arrays.asList(id, ((HubEvent) invoker).kind)));
            run(collector, kind);
            assertTrue(collector.listeners.released);
        }
        assertEquals(Arrays.asList(Arrays.asList(1028, 28), Arrays.asList(1028, 14)), seen);
    }

    @Test
    public void refCounterFiresAtZeroAndThrowsBelow() {
        RefCounter counter = new RefCounter(2, new Trigger(runs::incrementAndGet));
        // From 2, two releases reach zero and fire the trigger once.
        run(counter, 12);
        run(counter, 12);
        assertEquals(1, runs.get());
        // A third release drops the count to -1 and throws IllegalStateException with the count as
        // its message.
        assertEquals("-1", assertThrows(IllegalStateException.class, () -> run(counter, 12)).getMessage());
        assertEquals(-1, counter.count);
    }

    @Test
    public void persistsQueueWithTrailingSeparators() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("q", 0);
        PreferencesQueue queue = new PreferencesQueue(prefs, "topics", ",");
        queue.items.addAll(Arrays.asList("a", "b"));
        run(queue, 13);
        // A separator follows every item, including the last, so ["a", "b"] is stored as "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null));
    }

    @Test
    public void intentTimeoutCompletesTaskOnce() {
        IntentWork work = new IntentWork(new Intent("act"));
        // A second timeout run must not throw, and the task completes successfully.
        run(work, 14);
        run(work, 14);
        assertTrue(work.taskSource.getTask().isSuccessful());
    }

    @Test
    public void registrarInstanceManagerPurgesCollectedInstancesUntilStopped() {
        BaseMessageCodec codec = new BaseMessageCodec();
        BridgeRegistrar registrar = new BridgeRegistrar((name, message, reply) -> {
            if (name.endsWith("PigeonInternalInstanceManager.removeStrongReference")) seen.add(codec.decodeMessage(message));
        });
        ScriptChannel channel = new ScriptChannel(new ScriptChannelApi(registrar));
        // Running kind 9 for this channel gives the channel an identifier in the registrar's
        // instance manager.
        new app.dispatch4.DispatchRunnable(9, channel, "hello").run();
        InstanceManager manager = registrar.instanceManager;
        long identifier = manager.getIdentifier(channel);
        // Enqueuing the weak reference makes the instance look collected.
        manager.weakInstances.get(identifier).enqueue();
        // Idling the main looper for 3 s lets the release task run; it drops the strong reference,
        // sends removeStrongReference with the identifier and posts itself again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(manager.strongInstances.containsKey(identifier));
        assertEquals(identifier, ((Number) ((List<?>) seen.get(0)).get(0)).longValue());
        assertTrue(manager.handler.hasCallbacks(manager.releaseTask));
        // Once the manager is stopped, the next release run does not post itself again.
        manager.stopped = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(manager.handler.hasCallbacks(manager.releaseTask));
    }

    @Test
    public void retryTimerCancelsOnlyALiveCall() {
        RetryTimer timer = new RetryTimer();
        timer.pending = new PendingCall();
        // A pending call that is not finished gets cancelled, and a finished call is left alone.
        run(timer, 16);
        assertTrue(timer.pending.state.cancelled);
        timer.pending = new PendingCall();
        timer.pending.state.finished = true;
        run(timer, 16);
        assertFalse(timer.pending.state.cancelled);
    }

    @Test
    public void postsTransportTask() {
        ClientTransport transport = new ClientTransport(new Handler(Looper.getMainLooper()));
        run(new TransportHandle(transport), 18);
        // Kind 18 only posts the task to the transport's handler, so the looper must be idled
        // before the transport is ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(transport.ready);
    }

    @Test
    public void processLifecyclePausesThenStops() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        // With pauseSent false and one started activity, the first run sends only ON_PAUSE; after
        // the counter drops to 0, the second run sends ON_PAUSE and then ON_STOP.
        owner.pauseSent = false;
        owner.startedCounter = 1;
        run(owner, 19);
        owner.startedCounter = 0;
        run(owner, 19);
        assertEquals(Arrays.asList(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), owner.registry.events);
    }

    @Test
    public void operationConstructorAppliesPendingOperations() {
        OperationController controller = new OperationController();
        controller.pending.add(new Operation(runs::incrementAndGet));
        // The operation given here fails the test if run, so only the queued operation runs and
        // the count is 1.
        new DispatchRunnable(controller, new Operation(() -> fail())).run();
        assertEquals(1, runs.get());
    }

    /**
     * Counts invalidateOptionsMenu calls so the test can check that kind 22 invalidates the menu
     * once.
     */
    public static class RecordingActivity extends HostActivity {
        int invalidations;

        @Override
        public void invalidateOptionsMenu() {
            this.invalidations++;
        }
    }

    @Test
    public void invalidatesOptionsMenu() {
        RecordingActivity activity = Robolectric.buildActivity(RecordingActivity.class).get();
        run(activity, 22);
        assertEquals(1, activity.invalidations);
    }

    @Test
    public void deferredRunnerDrainsInOrderUntilATaskIsCurrent() {
        DeferredRunner runner = new DeferredRunner();
        runner.pendingTasks.add(new QueuedTask(() -> seen.add(1)));
        // seen.add returns true, so the second task sets current to a non-null value, which stops
        // draining before the throwing third task.
        runner.pendingTasks.add(new QueuedTask(() -> runner.current = seen.add(2)));
        runner.pendingTasks.add(new QueuedTask(() -> { throw new IllegalStateException(); }));
        run(runner, 25);
        assertEquals(Arrays.asList(1, 2), seen);
        runner.current = null;
        // With current cleared, draining resumes, and the third task's exception propagates; the
        // failing task stays in pendingTasks, leaving one entry.
        assertThrows(IllegalStateException.class, () -> run(runner, 25));
        assertEquals(1, runner.pendingTasks.size());
    }
}
