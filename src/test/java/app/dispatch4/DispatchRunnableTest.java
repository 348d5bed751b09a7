/*
 * Exercises DispatchRunnable, which takes an integer kind, a target and an argument and performs a
 * different action for each kind. The actions range from applying playback-state updates and
 * delivering player messages to completing futures, releasing audio tracks and clearing or
 * configuring store data. The player, callbacks and relay fixtures are shared, so renderer events
 * sent through relay reach player and its analytics. Most tests call run and then inspect fields
 * on the target or on those fixtures, and events records what recorder saw.
 */
package app.dispatch4;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;

import app.analytics.ListenerSet;
import app.audio.AudioOutput;
import app.audiorender.*;
import app.binding.Binding;
import app.bridge.BridgeRegistrar;
import app.channel.*;
import app.components.*;
import app.concurrent.Latch;
import app.controls.ToggleControl;
import app.core.StoreClient;
import app.decoder.DecoderStats;
import app.events.*;
import app.extractor.*;
import app.futures.FutureHolder;
import app.inject.ValueProvider;
import app.manifest.ManifestLoader;
import app.media.*;
import app.mediaanalytics.HubEvent;
import app.mediasource.SourcePeriodId;
import app.mediautil.ConnectivityMonitor;
import app.messaging.DeferredCall;
import metadata.StreamHeaders;
import format.TrackFormat;
import extractor.SeekIndex;
import extractor.UnseekableIndex;
import app.network.NetworkTypeListener;
import app.parcel.IntentReceiver;
import app.persistence.PersistenceFiles;
import app.playback.*;
import app.rendering.RendererEventRelay;
import app.scheduler.TaskScheduler;
import app.selection.*;
import app.source.*;
import app.store.*;
import app.tasks.*;
import app.threads.*;
import app.transition.EffectInfo;
import app.transition.TransitionEffect;
import app.updates.InfoUpdate;
import app.webview.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    private final SourcePeriodId periodA = new SourcePeriodId("a", -1);
    private final SourcePeriodId periodB = new SourcePeriodId("b", -1);
    /**
     * timelineB maps period "b" to 1000, which the position checks below add to a state's own
     * position.
     */
    private final MediaTimeline timelineB = new MediaTimeline(Map.of("b", 1000L));
    private final PlaybackEngine player = new PlaybackEngine(new PlaybackState(
            new MediaTimeline(Map.of("a", 0L)), periodA, 0, 0));
    private final PlayerCallbacks callbacks = new PlayerCallbacks(player);
    private final RendererEventRelay relay = new RendererEventRelay(null, callbacks);
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Each record holds the event id, the event object and player.videoSize as it was at
     * notification time, so a test can see what the player had already stored when listeners ran.
     */
    private final ListenerSet.Listener recorder = (time, id, invoker) -> events.add(new Object[]{id, invoker, player.videoSize});

    /**
     * Builds a fresh DispatchRunnable for each call and runs it synchronously on the test thread.
     */
    private static void run(int kind, Object target, Object argument) {
        new DispatchRunnable(kind, target, argument).run();
    }

    /**
     * Every update carries a discontinuity with reason 2 and a play-when-ready change with reason
     * 3, so the tests can see which of those reasons reach the engine.
     */
    private InfoUpdate update(int acks, PlaybackState info) {
        InfoUpdate u = new InfoUpdate(info);
        u.acks = acks;
        u.hasDiscontinuity = u.hasPlayWhenReadyReason = true;
        u.discontinuityReason = 2;
        u.playWhenReadyReason = 3;
        return u;
    }

    @Test
    public void playbackUpdateAppliesOnlyWhenAcksReachZero() {
        // Kinds 0 and 20 both apply playback updates, so the same checks run against each on a
        // fresh engine.
        for (int kind : new int[]{0, 20}) {
            PlaybackEngine engine = new PlaybackEngine(player.playbackInfo);
            MediaSourceHolder holder = new MediaSourceHolder();
            engine.sourceHolders.add(holder);
            engine.pendingAcks = 3;
            PlaybackState info = new PlaybackState(new CompositeMediaTimeline(timelineB), periodB, 5000, 0);
            // pendingAcks starts at 3 and this update acknowledges 2, leaving 1, so nothing is
            // applied yet and updateCount stays 0.
            run(kind, engine, update(2, info));
            assertEquals(1, engine.pendingAcks);
            assertEquals(0, engine.updateCount);
            // Acknowledging the last 1 brings the count to zero, which applies info and hands
            // timelineB to the single registered source holder.
            run(kind, engine, update(1, info));
            assertSame(info, engine.playbackInfo);
            assertSame(timelineB, holder.timeline);
            assertTrue(engine.reportedDiscontinuity && !engine.pendingDiscontinuity);
            assertEquals(2, engine.reportedDiscontinuityReason);
            // The expected 6000 is the state's 5000 plus the 1000 that timelineB gives period "b".
            assertEquals(6000, engine.reportedPositionUs);
            // Only kind 0 passes reason 3 through, and kind 20 leaves the reported play-when-ready
            // reason at 0.
            assertEquals(kind == 0 ? 3 : 0, engine.reportedPlayWhenReadyReason);
        }
    }

    @Test
    public void playbackUpdateSamePositionOrEmptyTimelineOrWrongHolderCount() {
        player.sourceHolders.add(new MediaSourceHolder());
        // The state stays on periodA, the period the player is already in, at position 0, so kind
        // 20 reports no discontinuity.
        run(20, player, update(0, new PlaybackState(new CompositeMediaTimeline(timelineB), periodA, 0, 0)));
        assertFalse(player.reportedDiscontinuity);
        player.maskingWindowIndex = 4;
        // An empty timeline resets maskingWindowIndex from 4 to -1 and reports the state's
        // position 7 unchanged.
        run(0, player, update(0, new PlaybackState(new MediaTimeline(Map.of()), periodB, 7, 0)));
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(7, player.reportedPositionUs);
        // A composite of two timelines against the one holder added above is rejected, so the
        // timeline count must match the number of source holders.
        assertThrows(IllegalArgumentException.class,
                () -> run(0, player, update(0, new PlaybackState(new CompositeMediaTimeline(timelineB, timelineB), periodB, 0, 0))));
    }

    @Test
    public void messageIsDeliveredAndMarkedProcessedEvenWhenItFails() {
        List<Object> got = new ArrayList<>();
        PendingMessage ok = new PendingMessage((type, payload) -> got.add(type + ":" + payload), 4, "x");
        // Kind 21 calls the target with the message's type and payload, here producing "4:x", and
        // marks the message both processed and delivered.
        run(21, null, ok);
        assertEquals(List.of("4:x"), got);
        assertTrue(ok.processed && ok.delivered);
        PlaybackError error = new PlaybackError("bad");
        PendingMessage failing = new PendingMessage((type, payload) -> { throw error; }, 1, null);
        // Kind 1 rethrows a handler failure as a RuntimeException whose cause is the original
        // error, and still marks the message processed.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> run(1, null, failing));
        assertSame(error, thrown.getCause());
        assertTrue(failing.processed);
    }

    @Test
    public void decoderAndVideoEventsGoToAnalyticsWithTheRightPeriod() {
        player.analytics.listeners.add(recorder);
        // The playing and reading periods are set to different values, so each stored event time
        // shows which of the two it was attributed to.
        player.analytics.periodTracker.playingPeriod = periodA;
        player.analytics.periodTracker.readingPeriod = periodB;
        DecoderStats counters = new DecoderStats();
        // For the same DecoderStats, kind 2 produces HubEvent kind 7 and kind 23 produces kind 6.
        run(2, relay, counters);
        assertEquals(7, ((HubEvent) events.get(0)[1]).kind);
        run(23, relay, counters);
        assertEquals(6, ((HubEvent) events.get(1)[1]).kind);
        assertSame(periodA, player.analytics.eventTimes.get(1013).periodId);
        TrackFormat format = new TrackFormat("v");
        // The constructor without a kind stores the format as player.videoFormat, and its event
        // time is attributed to the reading period.
        new DispatchRunnable(relay, format, new CallbackToken()).run();
        assertSame(format, player.videoFormat);
        assertSame(periodB, player.analytics.eventTimes.get(1017).periodId);
        // Kind 6 sends an EventBinding of the counters with the event time stored under 1020,
        // attributed to the playing period, and clears player.videoFormat.
        run(6, relay, counters);
        EventBinding binding = (EventBinding) events.get(3)[1];
        assertSame(counters, binding.counters);
        assertSame(player.analytics.eventTimes.get(1020), binding.eventTime);
        assertSame(periodA, binding.eventTime.periodId);
        assertNull(player.videoFormat);
    }

    @Test
    public void videoSizeIsStoredBeforeListenersHearOfIt() {
        player.listeners.add(recorder);
        FrameSize size = new FrameSize(640, 480);
        // Kind 4 sends event id 25 with a SizeChangedEvent. The third recorded element shows that
        // player.videoSize already held the new size when the listener ran.
        run(4, relay, size);
        assertEquals(25, events.get(0)[0]);
        assertSame(size, ((SizeChangedEvent) events.get(0)[1]).size);
        assertSame(size, events.get(0)[2]);
    }

    @Test
    public void audioTrackReleaseOpensLatchAndStopsExecutorAtZero() {
        AudioTrack track = new AudioTrack(3, 44100, 4, 2, 4096, 1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AudioOutput.releaseExecutor = executor;
        // AudioOutput keeps the release executor and count in static fields, so the test sets them
        // itself. With one release pending, kind 3 opens the latch, and because the count reaches
        // zero it also shuts down and clears the executor.
        AudioOutput.pendingReleaseCount = 1;
        Latch latch = new Latch();
        run(3, track, latch);
        assertTrue(latch.isOpen && executor.isShutdown());
        assertEquals(0, AudioOutput.pendingReleaseCount);
        assertNull(AudioOutput.releaseExecutor);
    }

    @Test
    public void audioTrackConfigIsRelayedOnTheHandlerOnly() {
        AudioTrackConfig config = new AudioTrackConfig(2, 48000, 12);
        run(24, new RendererHolder(new AudioRenderer(relay)), config);
        // With a relay that has a null handler, kind 24 never delivers the config to callbacks.
        assertNull(callbacks.audioTrackConfig);
        RendererEventRelay posting = new RendererEventRelay(new Handler(Looper.getMainLooper()), callbacks);
        run(24, new RendererHolder(new AudioRenderer(posting)), config);
        // The posting relay queues delivery on the main looper, so the config appears only after
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(config, callbacks.audioTrackConfig);
    }

    @Test
    public void callsCompleteTheirFutureWithResultOrException() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException();
        // Kind 8 runs a DeferredCall and completes the TaskCompletionSource with its result or
        // with the exception it throws.
        run(8, (DeferredCall) () -> "v", source);
        run(8, (DeferredCall) () -> { throw error; }, failed);
        assertEquals("v", source.getTask().getResult());
        assertSame(error, failed.getTask().getException());
        SettableTask task = new SettableTask(), failing = new SettableTask();
        // Kind 17 does the same for a Callable, settling the SettableTask held by the FutureHolder
        // with a value or a failure.
        run(17, (Callable<Object>) () -> 5, new FutureHolder(task));
        run(17, (Callable<Object>) () -> { throw error; }, new FutureHolder(failing));
        assertEquals(5, task.value);
        assertSame(error, failing.failure);
    }

    @Test
    public void scriptChannelMessageSendsChannelReferenceThenMessage() {
        List<ByteBuffer> sent = new ArrayList<>();
        // The fake messenger asserts the channel name suffix on every send and keeps only the
        // message buffer.
        BridgeRegistrar registrar = new BridgeRegistrar((name, m, r) -> {
            assertTrue(name.endsWith(".JavaScriptChannel.postMessage"));
            sent.add(m);
        });
        ScriptChannel channel = new ScriptChannel(new ScriptChannelApi(registrar));
        run(9, channel, "hello");
        // A second ScriptChannel on the same api must get its own identifier, which the comparison
        // of the longs at offset 7 checks.
        run(9, new ScriptChannel(channel.api), "hello");
        ByteBuffer first = sent.get(0);
        // The encoded message is read at fixed offsets. There is a marker byte at 5 and a long
        // identifier at 7 that maps back to channel in the instance manager's strong references,
        // and the string payload decodes from offset 15.
        assertEquals((byte) 128, first.get(5));
        assertSame(channel, registrar.instanceManager.strongInstances.get(first.getLong(7)));
        assertNotEquals(first.getLong(7), sent.get(1).getLong(7));
        first.position(15);
        assertEquals("hello", new messagecodec.BaseMessageCodec().readValue(first));
    }

    @Test
    public void viewTransitionEndReleasesTheViewAndCompletesTheEffect() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        TransitionEffect effect = new TransitionEffect();
        effect.view = new View(container.getContext());
        List<Object> seen = new ArrayList<>();
        effect.info = new EffectInfo(() -> seen.add("completed"));
        container.addView(effect.view);
        // Starting a transition before removeView keeps the removed view attached as a
        // disappearing child of container.
        container.startViewTransition(effect.view);
        container.removeView(effect.view);
        // Kind 10 ends that transition, which detaches the view, and then runs the effect's
        // completion callback exactly once.
        run(10, container, effect);
        assertNull(effect.view.getParent());
        assertEquals(Arrays.asList("completed"), seen);
    }

    @Test
    public void taskRequestAndSchedulerUpdates() {
        List<Object> seen = new ArrayList<>();
        TaskHandle task = new TaskHandle(null, () -> seen.add("update"));
        TaskRequest request = new TaskRequest("k", new Binding(new TaskState(false)), () -> seen.add(task.request));
        run(11, task, request);
        // The recorded null shows that the request's callback ran while task.request was still
        // unset, and the task's update callback ran after it.
        assertEquals(Arrays.asList(null, "update"), seen);
        assertSame(request, task.request);
        TaskScheduler scheduler = new TaskScheduler();
        TaskHandle other = new TaskHandle(null, () -> seen.add("other"));
        scheduler.activeTasks.add(other);
        scheduler.pendingTasks.add(task);
        scheduler.tasksByKey.put("k", task);
        // Kind 12 moves the task from pending to active and drops its "k" key because its
        // TaskState is false. It then notifies the newly active task before the one that was
        // already active, giving "update" then "other".
        run(12, scheduler, task);
        assertTrue(scheduler.activeTasks.contains(task) && scheduler.pendingTasks.isEmpty());
        assertFalse(scheduler.tasksByKey.containsKey("k"));
        assertEquals(List.of("update", "other"), seen.subList(2, 4));
        request.binding.value = new TaskState(true);
        // Once the binding holds a true TaskState, the same run keeps the task registered under
        // "k".
        run(12, scheduler, task);
        assertSame(task, scheduler.tasksByKey.get("k"));
    }

    @Test
    public void deferredProviderIsProvidedOnceAndSetsCollectValues() {
        List<Object> handled = new ArrayList<>();
        DeferredProvider deferred = new DeferredProvider(handled::add);
        ValueProvider item = () -> "v";
        // Kind 13 sets the deferred provider's delegate and passes the item to its handler.
        run(13, deferred, item);
        assertSame(item, deferred.delegate);
        assertEquals(List.of(item), handled);
        // A second set on the same provider throws IllegalStateException, and a provider with a
        // null handler throws NullPointerException.
        assertThrows(IllegalStateException.class, () -> run(13, deferred, item));
        assertThrows(NullPointerException.class, () -> run(13, new DeferredProvider(null), item));
        ProviderSet set = new ProviderSet();
        // While values is null, kind 14 queues the provider in pendingProviders. Once a values set
        // exists, it adds the provided value "v" to that set instead.
        run(14, set, item);
        assertTrue(set.pendingProviders.contains(item));
        set.values = new HashSet<>();
        run(14, set, item);
        assertEquals(Set.of("v"), set.values);
    }

    @Test
    public void smallForwardingKinds() {
        List<Object> seen = new ArrayList<>();
        Intent intent = new Intent("act");
        // Kinds 7, 15, 19 and 26 each forward their argument to a callback. For kind 19 the
        // listener receives the monitor's network type 9, so seen ends up as intent, event, 9,
        // storeEvent.
        run(7, (IntentReceiver) seen::add, intent);
        PublishedEvent event = new PublishedEvent(1);
        run(15, new AbstractMap.SimpleEntry<>((EventHandler) seen::add, 0), event);
        run(19, new ConnectivityMonitor(9), (NetworkTypeListener) seen::add);
        EventStreamHandler handler = new EventStreamHandler();
        handler.stream.sink = (StreamSink) seen::add;
        StoreEvent storeEvent = new StoreEvent("e");
        run(26, handler, storeEvent);
        assertEquals(List.of(intent, event, 9, storeEvent), seen);
        ManifestLoader loader = new ManifestLoader();
        loader.reloadPending = true;
        Uri uri = Uri.parse("http://m/x.mpd");
        // Kind 22 clears reloadPending and starts a load of the given Uri.
        run(22, loader, uri);
        assertTrue(!loader.reloadPending && loader.loads.contains(uri));
        ToggleControl toggle = new ToggleControl();
        // SelectionItem(1) makes kind 27 check the second of the two toggle controls.
        run(27, new SelectionController(new StateBox(new SelectionSession(new SelectionModel(
                List.of(new ToggleControl(), toggle))))), new SelectionItem(1));
        assertTrue(toggle.checked);
        // Kind 16 runs the runnable on a thread from the factory. The fifth recorded value is the
        // thread priority seen inside it, which must be the factory's 10.
        run(16, new PriorityThreadFactory(10, null), (Runnable) () -> seen.add(Process.getThreadPriority(Process.myTid())));
        assertEquals(10, seen.get(4));
    }

    @Test
    public void seekIndexIsAppliedAndPrepareFinished() {
        List<Object> info = new ArrayList<>();
        ProgressivePeriod period = new ProgressivePeriod((d, s, l) -> info.add(d + " " + s + " " + l));
        SeekIndex index = new SeekIndex() {
            public long getDurationUs() { return 100; }
            public boolean isSeekable() { return true; }
        };
        // Kind 18 stores the seek index and marks the period prepared with dataType 1. It reports
        // duration, seekability and liveness to the listener, here "100 true false".
        run(18, period, index);
        assertSame(index, period.seekIndex);
        assertTrue(period.prepared && period.dataType == 1);
        ProgressivePeriod live = new ProgressivePeriod((d, s, l) -> info.add(d + " " + s + " " + l));
        live.streamHeaders = new StreamHeaders("radio");
        // With stream headers present, the unseekable index makes the period live with dataType 7,
        // and the index's duration is reported unchanged.
        run(18, live, new UnseekableIndex(-9223372036854775807L));
        assertTrue(live.isLive && live.dataType == 7);
        assertEquals(List.of("100 true false", "-9223372036854775807 false true"), info);
    }

    @Test
    public void storeKinds() {
        Context context = RuntimeEnvironment.getApplication();
        String name = PersistenceFiles.databaseName("db", "key");
        // The database file is created first, so the test can check that kind 25 removes it.
        context.openOrCreateDatabase(name, 0, null).close();
        TaskCompletionSource<Void> cleared = new TaskCompletionSource<>();
        // Kind 25 deletes the persisted database for that name and completes the source
        // successfully.
        run(25, new FirebaseFirestore(context, "db", "key"), cleared);
        assertTrue(cleared.getTask().isSuccessful());
        assertFalse(context.getDatabasePath(name).exists());
        StoreClient client = new StoreClient();
        client.syncEngine.remoteStore.startStreams();
        TaskCompletionSource<Void> none = new TaskCompletionSource<>();
        // With streams started and no unacknowledged batches, kind 28 completes the source at once
        // and logs nothing under tag "B".
        run(28, client, none);
        assertTrue(none.getTask().isComplete() && org.robolectric.shadows.ShadowLog.getLogsForTag("B").isEmpty());
        client.syncEngine.remoteStore.networkAllowed = false;
        client.syncEngine.localStore.mutationQueue.unacknowledgedBatchIds.addAll(List.of(3, 5));
        TaskCompletionSource<Void> waiting = new TaskCompletionSource<>();
        // With network disallowed and batches 3 and 5 unacknowledged, kind 28 logs once and parks
        // the source under the highest id, 5, leaving it incomplete.
        run(28, client, waiting);
        assertFalse(waiting.getTask().isComplete());
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("B").size());
        assertEquals(List.of(waiting), client.syncEngine.pendingWriteCallbacks.get(5));
        ArrayList<Object> indexes = new ArrayList<>(List.of("i1", "i2"));
        // Kind 99 stores the list as the index configuration inside one persistence transaction
        // named "Configure indexes".
        run(99, client, indexes);
        assertEquals(indexes, client.indexStore.indexes);
        assertEquals(List.of("Configure indexes"), client.indexStore.persistence.transactions);
    }
}
