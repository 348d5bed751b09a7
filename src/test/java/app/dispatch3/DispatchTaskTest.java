/*
 * Exercises DispatchTask, a runnable chosen by an integer kind or by a second argument of another
 * type, such as StartOptions or a boolean. Its targets include a remote stream, a scroll
 * indicator, Room invalidation, background measurement and batch upload, an upload controller, job
 * work, wake locks, ad callbacks, auto scrolling, config fetching and channel transports. Each
 * task runs synchronously on the test thread. Work that goes to another thread is awaited by
 * polling, and work posted to the main looper is flushed with Robolectric's idle(). Static flags
 * changed by a test are reset in a finally block.
 */
package app.dispatch3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.AdOwner;
import ads.BannerAdCallback;
import ads.InitCallback;
import ads.LoadCallback;
import ads.NativeAdCallback;
import adsinit.AdsInitTask;
import adsutil.BackgroundWorker;
import adsutil.ContentFetcher;
import android.animation.ValueAnimator;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.parcel.ActivityCallbacks;
import app.parcel.ActivityMonitor;
import app.parcel.AdsManager;
import app.parcel.BackgroundEvent;
import app.parcel.ConfigRecord;
import app.parcel.DelayedTask;
import app.parcel.Flags;
import app.parcel.InitParams;
import app.parcel.TriggerObserver;
import app.parcel.UploadConfig;
import app.parcel.UploadController;
import app.remote.RemoteStream;
import app.remote.StreamState;
import autoscroll.AutoScroller;
import channels.ChannelHolder;
import com.google.android.gms.internal.ads.zzble;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.tasks.Tasks;
import fetch.BackoffMetadata;
import fetch.ConfigFetcher;
import installs.InstallationsClient;
import io.flutter.plugins.firebase.messaging.JobIntentService;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import jobs.WorkProcessor;
import jobwork.WorkEngine;
import jobwork.WorkItem;
import launch.StartOptions;
import recycler.DefaultItemAnimation;
import roomdb.InvalidationMonitor;
import roomdb.RoomOpenHelper;
import roomdb.RoomStore;
import sqlite.DatabaseWrapper;
import timing.SessionTimer;
import transport.ChannelController;
import transport.ChannelTask;
import transport.IdleTask;
import transport.ResolverCallback;
import transport.Subchannel;
import transport.Transport;
import transport.TransportCloser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import wakelock.WakeLockHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    /**
     * The Robolectric application supplies system services such as JobScheduler and the package
     * name.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared counter that callbacks increment, so tests can count how many of them ran.
     */
    private final AtomicInteger runs = new AtomicInteger();

    private static void run(Object target, int kind) {
        new DispatchTask(target, kind).run();
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds, then asserts, so a condition that never
     * holds fails the test instead of hanging it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void idleClosesOnlyAnOpenStream() {
        RemoteStream stream = new RemoteStream(null, null);
        stream.state = StreamState.Healthy;
        // Kind 0 closes an open stream back to Initial with an OK status; a stream already in
        // Error is left alone.
        run(stream, 0);
        assertTrue(stream.state == StreamState.Initial && stream.closeStatus.isOk());
        stream.state = StreamState.Error;
        run(stream, 0);
        assertEquals(StreamState.Error, stream.state);
    }

    @Test
    public void scrollIndicatorFadesOutFromShownOrRunning() {
        for (int state : new int[] {0, 1, 2}) {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setCurrentFraction(0.5f);
            ScrollIndicator indicator = new ScrollIndicator(animator);
            indicator.animationState = state;
            // Kind 1 leaves state 0 untouched. States 1 and 2 move to 3 and start a 500 ms fade.
            run(indicator, 1);
            assertEquals(state == 0 ? 0 : 3, indicator.animationState);
            assertEquals(state != 0, animator.isStarted() && animator.getDuration() == 500L);
        }
    }

    @Test
    public void itemAnimationsRunOnlyWithNothingPending() {
        RecyclerView list = new RecyclerView();
        DefaultItemAnimation animation = new DefaultItemAnimation();
        list.itemAnimator = animation;
        // Kind 2 completes when nothing is pending; after a pending move is added, the same run
        // throws NullPointerException on this bare list.
        run(list, 2);
        animation.pendingMoves.add("move");
        assertThrows(NullPointerException.class, () -> run(list, 2));
        // Built for a refs.Holder with kind 3, the task ends up with kind 5.
        assertEquals(5, new DispatchTask(new refs.Holder(), 3).kind);
    }

    @Test
    public void invalidationRefreshReadsFlaggedIdsOnce() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER, invalidated INTEGER)");
        // Rows 1 and 3 are flagged as invalidated and row 2 is not, so the expected id set is {1,
        // 3}.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        InvalidationMonitor monitor = new InvalidationMonitor(new RoomStore(new RoomOpenHelper(new DatabaseWrapper(db)), true));
        monitor.pendingRefresh.set(true);
        // Before the monitor is initialized, kind 4 leaves the pending refresh flag set.
        run(monitor, 4);
        assertTrue(monitor.pendingRefresh.get());
        monitor.initialized = true;
        // Once the monitor is initialized, the run clears the flag and notifies the observer
        // exactly once.
        run(monitor, 4);
        assertFalse(monitor.pendingRefresh.get());
        assertEquals(1, monitor.observer.notifications);
        assertEquals(new HashSet<>(Arrays.asList(1, 3)), new DispatchTask(monitor, 4).collectInvalidatedIds());
        db.close();
    }

    @Test
    public void backgroundingRecordsSessionSendsConfigAndSchedulesBatchUpload() {
        AdsManager host = new AdsManager(context);
        // Kind 9 with init parameters sets up the host before any background event is sent.
        new app.tasks2.ActionRunnable(9, new InitParams(1L, null), host).run();
        ActivityMonitor monitor = new ActivityMonitor(host);
        DelayedTask pending = new DelayedTask(host.worker, runs::incrementAndGet);
        pending.schedule(60000L);
        // The session timer starts at 1000 ms, so a background event at 4000 ms records 3000 ms
        // engaged.
        monitor.sessionTimer = new SessionTimer(pending, 1000L);
        BackgroundEvent event = new BackgroundEvent(new ActivityCallbacks(monitor), 4000L, 123L);
        AppMeasurementService measurement = app.tasks2.ActionRunnableTest.measurementService();
        // Kind 9 sets the background flag, marks the monitor backgrounded, cancels the pending
        // delayed task and queues one screen entry.
        run(event, 9);
        assertTrue(host.preferences.backgroundFlag.get() && monitor.backgrounded && !pending.scheduled);
        assertEquals(3000L, monitor.sessionTimer.engagedMs);
        assertEquals(1, host.screenManager.pending.size());
        // The config is delivered through the main looper, so it appears under key 2 only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        ConfigRecord config = measurement.configs.remove(2);
        assertTrue(config.appId.equals(context.getPackageName()) && config.boolField10);
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // With the batch upload flag unset, no job is scheduled.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        // The flags are static, so the finally block restores them to null for other tests.
        Flags.BATCH_UPLOAD.value = Boolean.TRUE;
        Flags.BATCH_LATENCY.value = 7300L;
        try {
            run(event, 9);
            // The job's minimum latency comes straight from the batch latency flag.
            assertEquals(7300L, jobs.getAllPendingJobs().get(0).getMinLatencyMillis());
            host.settings.appId = "app";
            host.environment.appIdsByPackage.put(context.getPackageName(), "app");
            // With the app id matching the package, no config is sent and there is still exactly
            // one job. It targets AppMeasurementJobService and has a minimum latency of 1000 ms.
            run(event, 9);
            assertFalse(measurement.configs.containsKey(2));
            assertEquals(1, jobs.getAllPendingJobs().size());
            JobInfo job = jobs.getAllPendingJobs().get(0);
            assertEquals(AppMeasurementJobService.class.getName(), job.getService().getClassName());
            assertEquals(1000L, job.getMinLatencyMillis());
            host.environment.serviceVersion = 242600;
            // With service version 242600, the config is sent again with boolField10 set.
            run(event, 9);
            assertTrue(measurement.configs.get(2).boolField10);
        } finally {
            Flags.BATCH_UPLOAD.value = null;
            Flags.BATCH_LATENCY.value = null;
        }
    }

    @Test
    public void uploadControllerInitializesAllPartsProcessesTheQueueAndNextLaunchDropsStaleTriggerUris() {
        UploadController controller = new UploadController(new AdsManager(context), new UploadConfig());
        // The StartOptions constructor runs startup, which initializes every part and records a
        // first-open time.
        new DispatchTask(controller, new StartOptions()).run();
        assertTrue(controller.initialized.get() && controller.state.firstOpenTime.get() > 0);
        assertEquals(controller.expectedCount, controller.registeredCount);
        controller.eventQueue.pending.add("event");
        // The boolean constructor on the notifier drains the event queue through the upload
        // worker.
        new DispatchTask(controller.notifier, true).run();
        assertEquals(Arrays.asList("event"), controller.uploadWorker.uploaded);
        // The stale row is twice the trigger URI lifetime old, so it falls outside the lifetime
        // while the fresh row stays inside it.
        long now = System.currentTimeMillis(), stale = now - 2 * (Long) Flags.TRIGGER_URI_TTL.get(null);
        controller.store.database.execSQL("insert into trigger_uris values ('fresh', ?), ('stale', ?)", new Object[] {now, stale});
        UploadController next = new UploadController(new AdsManager(context), new UploadConfig());
        // Starting a second controller on the same store drops the stale row and keeps only
        // "fresh".
        new DispatchTask(next, new StartOptions()).run();
        assertEquals("fresh", DatabaseUtils.stringForQuery(next.store.database, "select group_concat(trigger_uri) from trigger_uris", null));
    }

    @Test
    public void triggerObserverIsReplacedOnlyWhenEligible() throws Exception {
        AdsManager host = new AdsManager(context);
        TriggerObserver old = new TriggerObserver();
        host.triggers.observer = old;
        // While trigger eligibility is unset, kind 11 keeps the existing observer.
        run(host, 11);
        assertFalse(old.cancelled);
        host.environment.triggerEligibility = 1;
        run(host, 11);
        assertTrue(old.cancelled);
        // The replacement observer is installed asynchronously, so the test polls for it.
        await(() -> host.triggers.observer != old);
    }

    @Test
    public void drainsWorkItemsEngineFirstThenFinishes() {
        JobIntentService service = new JobIntentService();
        service.workEngine = new WorkEngine();
        WorkItem first = new WorkItem(new Intent("first"));
        service.workEngine.items.add(first);
        service.fallbackQueue.add(new WorkItem(new Intent("second")));
        // Kind 14 handles the engine's items before the fallback queue, which is why "second" is
        // handled second.
        run(new WorkProcessor(service, new Handler(Looper.getMainLooper())), 14);
        assertEquals("second", service.handled.get(1).getAction());
        // The finish is posted to the main handler, so it takes effect only after the looper
        // idles.
        assertTrue(first.completed && !service.finished);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.finished);
    }

    @Test
    public void timedOutWakeLockIsForceReleased() {
        WakeLockHolder lock = new WakeLockHolder(context, "tag");
        lock.acquire();
        lock.acquire();
        // After two acquires, one kind 15 run drops the count to 1 and keeps the lock held; a
        // second run releases it.
        run(lock, 15);
        assertTrue(lock.count == 1 && lock.wakeLock.isHeld());
        run(lock, 15);
        assertFalse(lock.wakeLock.isHeld());
    }

    @Test
    public void adCallbacksAreToldTheLoadFailedAndRemoteErrorsAreSwallowed() {
        AdOwner owner = new AdOwner();
        owner.callback = new LoadCallback();
        run(new NativeAdCallback(owner), 16);
        BannerAdCallback banner = new BannerAdCallback();
        run(banner, 17);
        banner.callback = new LoadCallback();
        run(banner, 17);
        zzbwa direct = new zzbwa();
        run(direct, 19);
        // Kinds 16, 17 and 19 each report error code 1 to their callbacks; the earlier banner run
        // with no callback does not throw.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(owner.callback.errorCode, banner.callback.errorCode, direct.errorCode));
        InitCallback init = new InitCallback();
        init.listener = new zzble();
        // Kind 18 leaves the listener with no statuses.
        run(init, 18);
        assertTrue(init.listener.statuses.isEmpty());
        direct.failure = new RemoteException();
        // A RemoteException on the direct callback is absorbed: the run completes without
        // throwing.
        run(direct, 19);
    }

    @Test
    public void autoScrollFrameScrollsAndReposts() {
        int[] scrolled = {0};
        ListView list = new ListView(context) {
            @Override
            public boolean canScrollList(int direction) {
                return true;
            }

            @Override
            public void scrollListBy(int y) {
                scrolled[0]++;
            }
        };
        AutoScroller scroller = new AutoScroller(list, list);
        scroller.direction = 1;
        scroller.running = true;
        // Kind 20 throws while needsReset is false.
        assertThrows(RuntimeException.class, () -> run(scroller, 20));
        scroller.needsReset = true;
        // After a reset the frame scrolls once and keeps running; direction 0 then stops it.
        run(scroller, 20);
        assertTrue(scrolled[0] == 1 && scroller.running);
        scroller.direction = 0;
        run(scroller, 20);
        assertFalse(scroller.running);
    }

    @Test
    public void adsWorkRuns() {
        // Kinds 21 and 22 each run their runnable once, for a count of 2; the worker records the
        // current thread as its own.
        run(new AdsInitTask(runs::incrementAndGet), 21);
        BackgroundWorker worker = new BackgroundWorker(runs::incrementAndGet);
        run(worker, 22);
        assertTrue(worker.thread == Thread.currentThread() && runs.get() == 2);
        ContentFetcher fetcher = new ContentFetcher();
        run(fetcher, 23);
        assertNull(fetcher.monitor);
        fetcher.enabled = true;
        // Kind 23 creates and starts a monitor only when the fetcher is enabled.
        run(fetcher, 23);
        assertTrue(fetcher.monitor.started);
    }

    @Test
    public void configFetchWaitsOutBackoffThenFetchesWithIdAndToken() throws Exception {
        ConfigFetcher fetcher = new ConfigFetcher(new InstallationsClient(Tasks.forResult("id"), Tasks.forResult("token")),
                Executors.newSingleThreadScheduledExecutor());
        fetcher.metadata.backoff = new BackoffMetadata(1, new Date(System.currentTimeMillis() + 60000L));
        // While the backoff end time is in the future, kind 24 schedules a retry instead of
        // fetching.
        run(fetcher, 24);
        assertEquals(1, fetcher.retriesScheduled);
        fetcher.metadata.backoff = new BackoffMetadata(0, new Date(0L));
        // With the backoff end in the past, the fetch runs on the executor with the installation
        // id and token, so the test awaits its completion.
        run(fetcher, 24);
        await(() -> fetcher.lastFetch != null && fetcher.lastFetch.isComplete());
        assertArrayEquals(new String[] {"id", "token"}, fetcher.requests.get(0));
    }

    @Test
    public void channelTasks() {
        ChannelController channel = new ChannelController();
        run(new ResolverCallback(channel.resolver), 25);
        run(new ChannelHolder(channel), 28);
        // Kind 29 throws IllegalStateException unless the sync context's thread is the current
        // one.
        assertThrows(IllegalStateException.class, () -> run(new ChannelTask(channel), 29));
        channel.syncContext.thread = Thread.currentThread();
        run(new ChannelTask(channel), 29);
        run(new IdleTask(channel), 26);
        run(new ChannelTask(channel), 29);
        // After these runs the resolver has been refreshed twice.
        assertEquals(2, channel.resolver.refreshes);
        Subchannel subchannel = new Subchannel();
        Transport transport = new Transport();
        subchannel.transport = transport;
        // Kind 27 clears the subchannel's transport and shuts it down with an UNAVAILABLE status
        // whose text starts "InternalSubchannel closed".
        run(new TransportCloser(subchannel), 27);
        assertNull(subchannel.transport);
        assertTrue(transport.shutdownStatus.toString().startsWith("UNAVAILABLE: InternalSubchannel closed"));
    }
}
