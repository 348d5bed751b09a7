/*
 * Packs many small deferred jobs into one Runnable: each instance holds an untyped target and an
 * integer kind, and run() switches on kind, casts target to the type that case expects and
 * performs one step on it. Instances are built by the constructors and handed to handlers,
 * executors, threads or views, and some kinds schedule further work: kind 14 posts a kind 13 task
 * wrapping itself once its queues are empty, and kind 20 re-posts itself on a view every animation
 * frame while scrolling. Kind and target must agree, because nothing checks the pairing until
 * run() performs the cast. Kind 4 holds the database close read lock and the observer map lock
 * while it works.
 */
package app.dispatch3;

import timing.SessionTimer;

import app.parcel.ActivityMonitor;
import app.parcel.BackgroundEvent;
import app.parcel.DelayedTask;
import app.parcel.EnvironmentInfo;
import app.parcel.EventLog;
import app.parcel.EventQueue;
import app.parcel.Flags;
import app.parcel.PreferenceStore;
import app.parcel.ServiceCall;
import app.parcel.ServiceClient;
import app.parcel.ServiceConnector;
import app.parcel.AdsManager;
import app.parcel.ServiceTask;
import app.parcel.Settings;
import app.parcel.TriggerObserver;
import app.parcel.TriggerRegistry;
import app.parcel.TriggerTask;
import app.parcel.UploadComponent;
import app.parcel.UploadConfig;
import app.parcel.UploadController;
import app.parcel.UploadHelper;
import app.parcel.UploadNotifier;
import app.parcel.UploadState;
import app.parcel.UploadStore;
import app.parcel.UploadWorker;
import app.parcel.StateStore;

import ads.BannerAdCallback;
import ads.InitCallback;
import ads.LoadCallback;
import ads.NativeAdCallback;

import adsutil.AdSettings;
import adsutil.BackgroundWorker;
import adsutil.ContentFetcher;

import adlog.AdLog;

import adsinit.AdsInitTask;

import rpc.CallStatus;
import app.remote.RemoteStream;
import app.remote.StreamState;

import transport.ChannelController;
import transport.ChannelTask;
import transport.IdleTask;
import transport.ResolverCallback;
import transport.Subchannel;
import transport.Transport;
import transport.TransportCloser;

import recycler.DefaultItemAnimation;
import recycler.ItemAnimation;

import util.Guards;
import errors.ErrorFactory;

import roomdb.InvalidationMonitor;
import roomdb.ObserverEntry;
import roomdb.RoomStore;
import query.SimpleQuery;
import sqlite.DatabaseWrapper;

import refs.Holder;
import tasks.ConnectionTask;
import support.HostTask;
import support.LongPreference;
import time.WallClock;

import autoscroll.AutoScroller;
import autoscroll.ScrollAnimation;
import compat.ViewCompatFields;

import fetch.BackoffMetadata;
import fetch.ConfigFetcher;
import installs.InstallationsClient;
import callbacks.TaskCallback;

import channels.ChannelHolder;
import wakelock.WakeLockHolder;
import jobs.WorkProcessor;
import jobwork.WorkEngine;
import jobwork.WorkItem;
import launch.StartOptions;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.internal.ads.zzayw;
import com.google.android.gms.internal.ads.zzbdp;
import com.google.android.gms.internal.ads.zzble;
import com.google.android.gms.internal.ads.zzbwa;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

public final class DispatchTask implements Runnable {

    /**
     * The object the selected kind acts on; run() casts it to that kind's own type, so it has to
     * be set to match kind.
     */
    public final Object target;
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases and every other value falls
     * to the default, which expects a ChannelTask target.
     */
    public final int kind;

    /**
     * Reads the first column of every row flagged invalidated = 1 in the modification log into a
     * set of boxed integers, closing the cursor in finally even if reading throws. The monitor's
     * observer is notified only when at least one id was found, so an empty result triggers no
     * notification. In this file it is called by kind 4, which already holds the close read lock
     * and, in WAL mode, wraps the call in a transaction.
     */
    public HashSet collectInvalidatedIds() {
        HashSet ids = new HashSet();
        Cursor cursor = ((InvalidationMonitor) this.target).database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                ids.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!ids.isEmpty()) {
            ((InvalidationMonitor) this.target).observer.notifyInvalidated();
        }
        return ids;
    }

    /**
     * The mode argument is ignored; this always builds kind 5, which only reads the holder's
     * value.
     */
    public DispatchTask(Holder holder, int mode) {
        this.kind = 5;
        this.target = holder;
    }

    /**
     * The flag argument is ignored; this builds kind 6, which runs queue processing on the
     * notifier's controller.
     */
    public DispatchTask(UploadNotifier notifier, boolean flag) {
        this.kind = 6;
        this.target = notifier;
    }

    /**
     * Kind 14 loops until no work is left: each pass takes the next item from the work engine when
     * one exists, otherwise from the head of the fallback list, passes its intent to onHandleWork
     * and then marks it complete. When both sources are empty it posts a kind 13 task wrapping
     * this task to the processor's handler, so processorFinished is reported on that handler's
     * thread, and returns.
     */
    private final void drainPendingIntents() {
        while (true) {
            io.flutter.plugins.firebase.messaging.JobIntentService service = (io.flutter.plugins.firebase.messaging.JobIntentService) ((WorkProcessor) this.target).service;
            WorkItem item = null;
            WorkEngine engine = service.workEngine;
            if (engine != null) {
                // A null engine and an engine with nothing to dequeue both leave item null and
                // send the loop to the fallback list.
                item = engine.dequeue();
            }
            if (item == null) {
                ArrayList queue = service.fallbackQueue;
                // The size check and remove(0) happen under the list's own monitor, so they act as
                // one step for any code that also locks this list.
                synchronized (queue) {
                    if (service.fallbackQueue.size() > 0) {
                        item = (WorkItem) service.fallbackQueue.remove(0);
                    }
                }
            }
            if (item == null) {
                ((Handler) ((WorkProcessor) this.target).handler).post(new DispatchTask(this, 13));
                return;
            } else {
                ((io.flutter.plugins.firebase.messaging.JobIntentService) ((WorkProcessor) this.target).service).onHandleWork(item.getIntent());
                // complete() runs only after onHandleWork returns, so an exception from the
                // handler leaves the item uncompleted and ends the loop.
                item.complete();
            }
        }
    }

    /**
     * Kind 15: under the wake lock's own lock, a lock that is still held is logged as
     * force-released and released once; if it is still held after that single release, its count
     * is set to 1 and refresh() is called.
     */
    private final void releaseTimedOutWakeLock() {
        WakeLockHolder wakeLock = (WakeLockHolder) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.release();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.refresh();
                }
            }
        }
    }

    /**
     * Kind 23 acts only when the fetcher is enabled and is not both fetching and cached, and when
     * the flag read through zzbdp.zzb.zze() is true. Under the fetcher's lock, and only when a
     * main looper exists, it creates the monitor on first use, calls its zzd() and logs a debug
     * line.
     */
    private final void startContentFetch() {
        ContentFetcher contentFetcher = (ContentFetcher) this.target;
        if (contentFetcher.enabled && (!contentFetcher.isFetching() || !contentFetcher.isCached())) {
            if (((Boolean) zzbdp.zzb.zze()).booleanValue()) {
                synchronized (contentFetcher.lock) {
                    if (Looper.getMainLooper() != null) {
                        if (contentFetcher.monitor == null) {
                            contentFetcher.monitor = new zzayw();
                        }
                        contentFetcher.monitor.zzd();
                        int level = AdSettings.level;
                        AdLog.debug("start fetching content...");
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Each case casts target to its own type, so a target built for the wrong kind fails here
        // with a ClassCastException rather than at construction.
        switch (this.kind) {
            case 0:
                RemoteStream streamSession = (RemoteStream) this.target;
                // The stream is closed with the Initial state and an OK status only while it is
                // still open; a stream that is already closed is left untouched.
                if (streamSession.isOpen()) {
                    streamSession.close(StreamState.Initial, CallStatus.OK);
                    return;
                }
                return;
            case 1:
                // Kind 1 starts hiding a scroll indicator. From state 1 the running animator is
                // cancelled first and control falls into state 2, which sets state 3 and animates
                // from the current value to 0 over 500 ms; for example, an animator stopped at 0.8
                // runs 0.8 to 0.0. Any other state, including 3 while already hiding, does
                // nothing.
                ScrollIndicator indicator = (ScrollIndicator) this.target;
                int animationState = indicator.animationState;
                ValueAnimator animator = indicator.animator;
                switch (animationState) {
                    case 1:
                        animator.cancel();
                        // falls through to start the hide animation
                    case 2:
                        indicator.animationState = 3;
                        animator.setFloatValues(new float[]{((Float) animator.getAnimatedValue()).floatValue(), 0.0f});
                        animator.setDuration(500L);
                        animator.start();
                        break;
                }
                return;
            case 2:
                // Kind 2 handles pending item animations in the order removals, moves, changes,
                // additions. The four has* flags are captured before any list is cleared, so later
                // steps still know what had been pending.
                ItemAnimation itemAnimation = ((RecyclerView) this.target).itemAnimator;
                if (itemAnimation != null) {
                    DefaultItemAnimation defaultAnimation = (DefaultItemAnimation) itemAnimation;
                    ArrayList removals = defaultAnimation.pendingRemovals;
                    boolean hasRemovals = !removals.isEmpty();
                    ArrayList moves = defaultAnimation.pendingMoves;
                    boolean hasMoves = !moves.isEmpty();
                    ArrayList changes = defaultAnimation.pendingChanges;
                    boolean hasChanges = !changes.isEmpty();
                    ArrayList additions = defaultAnimation.pendingAdditions;
                    boolean hasAdditions = !additions.isEmpty();
                    if (hasRemovals || hasMoves || hasAdditions || hasChanges) {
                        Iterator removalIterator = removals.iterator();
                        if (removalIterator.hasNext()) {
                            removalIterator.next().getClass();
                            throw new ClassCastException();
                        }
                        // Pending removals are cleared before moves are handled, but hasRemovals
                        // keeps its earlier value.
                        removals.clear();
                        if (hasMoves) {
                            // Pending moves are copied into a batch that is registered in
                            // movesList before the pending list is cleared; the batch is emptied
                            // and unregistered again at the end of this block.
                            ArrayList movesBatch = new ArrayList();
                            movesBatch.addAll(moves);
                            defaultAnimation.movesList.add(movesBatch);
                            moves.clear();
                            if (hasRemovals) {
                                Guards.check(movesBatch.get(0));
                                throw null;
                            }
                            Iterator moveIterator = movesBatch.iterator();
                            if (moveIterator.hasNext()) {
                                Guards.check(moveIterator.next());
                                throw null;
                            }
                            movesBatch.clear();
                            defaultAnimation.movesList.remove(movesBatch);
                        }
                        if (hasChanges) {
                            // Changes follow the same pattern as moves: copy into a batch,
                            // register it in changesList, clear the pending list, then empty and
                            // unregister the batch.
                            ArrayList changesBatch = new ArrayList();
                            changesBatch.addAll(changes);
                            defaultAnimation.changesList.add(changesBatch);
                            changes.clear();
                            if (hasRemovals) {
                                Guards.check(changesBatch.get(0));
                                throw null;
                            }
                            Iterator changeIterator = changesBatch.iterator();
                            if (changeIterator.hasNext()) {
                                Guards.check(changeIterator.next());
                                throw null;
                            }
                            changesBatch.clear();
                            defaultAnimation.changesList.remove(changesBatch);
                        }
                        if (hasAdditions) {
                            // Additions are batched the same way into additionsList; they are
                            // checked against all three earlier flags, not only removals.
                            ArrayList additionsBatch = new ArrayList();
                            additionsBatch.addAll(additions);
                            defaultAnimation.additionsList.add(additionsBatch);
                            additions.clear();
                            if (hasRemovals || hasMoves || hasChanges) {
                                Math.max(hasMoves ? defaultAnimation.moveDuration : 0L, hasChanges ? defaultAnimation.changeDuration : 0L);
                                throw ErrorFactory.elementError(additionsBatch, 0);
                            }
                            Iterator additionIterator = additionsBatch.iterator();
                            if (additionIterator.hasNext()) {
                                additionIterator.next().getClass();
                                throw new ClassCastException();
                            }
                            additionsBatch.clear();
                            defaultAnimation.additionsList.remove(additionsBatch);
                        }
                    }
                }
                return;
            case 3:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 4:
                // Collects invalidated table ids under the read lock, then notifies observers
                Lock lock = ((InvalidationMonitor) this.target).database.closeLock.readLock();
                HashSet invalidated = null;
                try {
                    // The read lock is taken inside the try, so every early return below still
                    // passes through the finally that unlocks it.
                    lock.lock();
                    // Three early exits: the monitor is not ready, no refresh is pending, or the
                    // writable database is inside a transaction. compareAndSet(true, false)
                    // consumes the pending flag, so when two tasks run after a single change, only
                    // the first gets past this check.
                    if (!((InvalidationMonitor) this.target).isReady()) {
                        return;
                    }
                    if (!((InvalidationMonitor) this.target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    if (((InvalidationMonitor) this.target).database.openHelper.writableDatabase().database.inTransaction()) {
                        return;
                    }
                    RoomStore store = ((InvalidationMonitor) this.target).database;
                    // Without WAL the log is read directly; with WAL the read runs inside an
                    // explicit transaction on the writable database, marked successful after the
                    // read and always ended in finally.
                    if (!store.walEnabled) {
                        invalidated = collectInvalidatedIds();
                    } else {
                        DatabaseWrapper wrapper = store.openHelper.writableDatabase();
                        wrapper.beginTransaction();
                        try {
                            invalidated = collectInvalidatedIds();
                            wrapper.setTransactionSuccessful();
                        } finally {
                            wrapper.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException exception) {
                    // A closed or failing database is logged instead of rethrown, which leaves
                    // invalidated null so no observers are visited.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
                } finally {
                    lock.unlock();
                }
                // Observers are visited under the observer map's lock, and only when some ids were
                // found.
                if (invalidated != null && !invalidated.isEmpty()) {
                    synchronized (((InvalidationMonitor) this.target).observers) {
                        Iterator observerIterator = ((InvalidationMonitor) this.target).observers.iterator();
                        if (observerIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) observerIterator.next();
                            ((ObserverEntry) entry.getValue()).getClass();
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 5:
                // The holder's value is read into a local and discarded; this case has no other
                // effect.
                Object heldValue = ((Holder) this.target).value;
                return;
            case 6:
                ((UploadNotifier) this.target).controller.processQueue();
                return;
            case 7:
                ServiceClient serviceClient = ((ServiceConnector) this.target).client;
                // The client is reported disconnected with a component name built from the host's
                // context and a fixed service class name.
                ServiceClient.onDisconnected(serviceClient, new ComponentName(((AdsManager) serviceClient.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 8:
                ServiceClient connectedClient = ((ServiceConnector) ((ConnectionTask) this.target).connector).client;
                // The worker is checked for initialization before a ServiceTask of kind 2 for the
                // connected client is queued on it.
                StateStore workerQueue = ((AdsManager) connectedClient.host).worker;
                AdsManager.ensureInitialized(workerQueue);
                workerQueue.enqueue(new ServiceTask(connectedClient, 2));
                return;
            case 9:
                // Kind 9 handles the app moving to the background, in order: log the event, set
                // the background flag in preferences, mark the monitor backgrounded, update the
                // session timer, log the timestamp, possibly send a config through the service
                // client and possibly schedule a batch upload. It calls checkOnWorker on the
                // monitor, registry and client, so it is meant to run on the worker.
                BackgroundEvent event = (BackgroundEvent) this.target;
                ActivityMonitor monitor = (ActivityMonitor) event.owner.monitor;
                monitor.checkOnWorker();
                AdsManager host = (AdsManager) monitor.host;
                EventLog log = host.log;
                AdsManager.ensureInitialized(log);
                log.info.log("Application going to the background");
                PreferenceStore preferences = host.preferences;
                AdsManager.ensureReady(preferences);
                preferences.backgroundFlag.set(true);
                monitor.checkOnWorker();
                monitor.backgrounded = true;
                Settings settings = host.settings;
                // When the timer is not disabled, the event's elapsed time is recorded with both
                // boolean arguments false, and the timer's pending delayed task is then cancelled.
                if (!settings.isTimerDisabled()) {
                    long elapsed = event.elapsedTime;
                    SessionTimer timer = monitor.sessionTimer;
                    timer.record(elapsed, false, false);
                    ((DelayedTask) timer.pendingTask).cancel();
                }
                EventLog backgroundLog = host.log;
                AdsManager.ensureInitialized(backgroundLog);
                backgroundLog.debug.logValue(event.timestamp, "Application backgrounded at: timestamp_millis");
                TriggerRegistry triggers = host.triggers;
                AdsManager.ensureActive(triggers);
                triggers.checkOnWorker();
                triggers.checkReady();
                AdsManager triggerHost = (AdsManager) triggers.host;
                ServiceClient client = triggerHost.serviceClient();
                client.checkOnWorker();
                client.checkReady();
                // canSend stays true when the client is not bound; when it is bound, the service
                // version must be at least 242600, so 242599 skips the config call and 242600
                // makes it.
                boolean canSend = true;
                if (client.isBound()) {
                    EnvironmentInfo clientEnvironment = ((AdsManager) client.host).environment;
                    AdsManager.ensureReady(clientEnvironment);
                    canSend = clientEnvironment.getServiceVersion() >= 242600;
                }
                if (canSend) {
                    ServiceClient configClient = triggerHost.serviceClient();
                    configClient.checkOnWorker();
                    configClient.checkReady();
                    // The config is built with buildConfig(true) and run as a ServiceCall of kind
                    // 2 on the same client.
                    configClient.execute(new ServiceCall(configClient, configClient.buildConfig(true), 2));
                }
                if (settings.isEnabled(null, Flags.BATCH_UPLOAD)) {
                    EnvironmentInfo environment = host.environment;
                    AdsManager.ensureReady(environment);
                    Context context = host.context;
                    long latency;
                    // Latency is a fixed 1000 ms when the package matches the configured app id;
                    // otherwise it comes from the BATCH_LATENCY setting for this package.
                    if (environment.matchesAppId(context.getPackageName(), settings.appId)) {
                        latency = 1000L;
                    } else {
                        latency = settings.getLong(context.getPackageName(), Flags.BATCH_LATENCY);
                    }
                    AdsManager.ensureInitialized(backgroundLog);
                    backgroundLog.verbose.logValue(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AdsManager.ensureNotNull(host.jobManager);
                    host.jobManager.scheduleUpload(latency);
                    return;
                }
                return;
            case 10:
                // Kind 10 builds the upload controller's parts on the worker thread in a fixed
                // order: helper, store, the settings' config, state, event queue, component,
                // worker and notifier, each initialized before it is assigned. Each later step
                // reads fields set earlier, so reordering these steps is not safe.
                UploadController controller = (UploadController) this.target;
                controller.workerThread().checkOnWorker();
                controller.helper = new UploadHelper(controller);
                UploadStore uploadStore = new UploadStore(controller);
                uploadStore.initialize();
                controller.store = uploadStore;
                Settings controllerSettings = controller.settings();
                UploadConfig config = controller.config;
                // checkNotNull throws if config is null, before anything is copied into settings.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(config);
                controllerSettings.config = config;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.state = uploadState;
                EventQueue eventQueue = new EventQueue(controller);
                eventQueue.initialize();
                controller.eventQueue = eventQueue;
                UploadComponent component = new UploadComponent(controller, 1);
                component.initialize();
                controller.component = component;
                UploadWorker worker = new UploadWorker(controller);
                worker.initialize();
                controller.uploadWorker = worker;
                controller.notifier = new UploadNotifier(controller);
                // A mismatch between registered and expected component counts is only logged;
                // initialized is set to true either way.
                if (controller.registeredCount != controller.expectedCount) {
                    controller.log().error.logValues(controller.registeredCount, "Not all upload components initialized", controller.expectedCount);
                }
                controller.initialized.set(true);
                controller.log().verbose.log("UploadController is now fully initialized");
                controller.workerThread().checkOnWorker();
                UploadStore preparedStore = controller.store;
                UploadController.ensureInitialized(preparedStore);
                // Once initialization is done, the store is prepared, then stale trigger URIs are
                // pruned only when a database exists and the TTL flag is non-zero.
                preparedStore.prepare();
                UploadStore cleanupStore = controller.store;
                UploadController.ensureInitialized(cleanupStore);
                cleanupStore.checkOnWorker();
                cleanupStore.checkReady();
                if (cleanupStore.hasDatabase() && ((Long) Flags.TRIGGER_URI_TTL.get(null)).longValue() != 0) {
                    SQLiteDatabase database = cleanupStore.getDatabase();
                    AdsManager storeHost = (AdsManager) cleanupStore.host;
                    storeHost.clock.getClass();
                    // abs() removes rows that differ from now by more than the TTL in either
                    // direction; for example, with a TTL of 1000 and now at 5000, rows at 3900 and
                    // 6100 are deleted and 4500 is kept. The clock is only touched through
                    // getClass(), and the time comes from System.currentTimeMillis().
                    int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(Flags.TRIGGER_URI_TTL.get(null))});
                    if (deleted > 0) {
                        EventLog storeLog = storeHost.log;
                        AdsManager.ensureInitialized(storeLog);
                        storeLog.verbose.logValue(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // First-open time is written only while it still reads 0, so an existing value is
                // never overwritten here.
                if (controller.state.firstOpenTime.get() == 0) {
                    LongPreference firstOpenTime = controller.state.firstOpenTime;
                    ((WallClock) controller.clock()).getClass();
                    firstOpenTime.set(System.currentTimeMillis());
                }
                // Queue processing starts only after every part above is in place.
                controller.processQueue();
                return;
            case 11:
                AdsManager registrationHost = (AdsManager) this.target;
                EnvironmentInfo hostEnvironment = registrationHost.environment;
                AdsManager.ensureReady(hostEnvironment);
                hostEnvironment.checkOnWorker();
                // Triggers are registered only when eligibility is exactly 1; any other value just
                // logs a warning. An existing trigger observer is cancelled first, then a new
                // thread runs a TriggerTask of kind 3 for the registry.
                if (hostEnvironment.getTriggerEligibility() != 1) {
                    EventLog eligibilityLog = registrationHost.log;
                    AdsManager.ensureInitialized(eligibilityLog);
                    eligibilityLog.warning.log("registerTrigger called but app not eligible");
                } else {
                    TriggerRegistry registry = registrationHost.triggers;
                    AdsManager.ensureActive(registry);
                    registry.checkOnWorker();
                    TriggerObserver triggerObserver = registry.observer;
                    if (triggerObserver != null) {
                        triggerObserver.cancel();
                    }
                    AdsManager.ensureActive(registry);
                    new Thread(new TriggerTask(registry, 3)).start();
                }
                return;
            case 12:
                AdsManager scheduleHost = (AdsManager) ((HostTask) this.target).host;
                AdsManager.ensureNotNull(scheduleHost.jobManager);
                // The delay comes from the UPLOAD_DELAY flag, read on each run.
                scheduleHost.jobManager.scheduleUpload(((Long) Flags.UPLOAD_DELAY.get(null)).longValue());
                return;
            case 13:
                ((io.flutter.plugins.firebase.messaging.JobIntentService) ((WorkProcessor) ((DispatchTask) this.target).target).service).processorFinished();
                return;
            case 14:
                drainPendingIntents();
                return;
            case 15:
                releaseTimedOutWakeLock();
                return;
            case 16:
                // Kinds 16 to 19 each pass 1 to a callback's zze and log a RemoteException instead
                // of rethrowing it; a null callback is skipped without logging.
                LoadCallback nativeCallback = ((NativeAdCallback) this.target).owner.callback;
                if (nativeCallback != null) {
                    try {
                        nativeCallback.zze(1);
                        return;
                    } catch (RemoteException exception) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", exception);
                        return;
                    }
                }
                return;
            case 17:
                // Same as kind 16, but the callback sits directly on the banner callback instead
                // of on an owner.
                LoadCallback bannerCallback = ((BannerAdCallback) this.target).callback;
                if (bannerCallback != null) {
                    try {
                        bannerCallback.zze(1);
                        return;
                    } catch (RemoteException exception) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", exception);
                        return;
                    }
                }
                return;
            case 18:
                // The init listener receives an empty list; a RemoteException is logged as a
                // warning.
                zzble initListener = ((InitCallback) this.target).listener;
                if (initListener != null) {
                    try {
                        initListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException exception) {
                        AdLog.warn("Could not notify onComplete event.", exception);
                        return;
                    }
                }
                return;
            case 19:
                // The target itself is the callback and may be null; failures here are logged as
                // errors rather than warnings.
                zzbwa adCallback = (zzbwa) this.target;
                if (adCallback != null) {
                    try {
                        adCallback.zze(1);
                        return;
                    } catch (RemoteException exception) {
                        AdLog.error("#007 Could not call remote method.", exception);
                        return;
                    }
                }
                return;
            case 20:
                // Kind 20 runs one auto-scroll frame. It acts only while running is set, re-posts
                // itself on the target view after each frame, and stops by clearing running.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.running) {
                    ScrollAnimation scrollAnimation = autoScroller.animation;
                    // On the first frame after a start request, the animation clock is reset to
                    // the current time, with no stop time and a stop value of 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimation.startTime = startTime;
                        scrollAnimation.stopTime = -1L;
                        scrollAnimation.deltaTime = startTime;
                        scrollAnimation.stopValue = 0.5f;
                    }
                    // Scrolling stops once ramp-down has fully elapsed after a stop time was set,
                    // or when shouldScroll() returns false; for example, with stopTime 1000 and
                    // rampDownDuration 500, any frame after 1500 stops.
                    if ((scrollAnimation.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scrollAnimation.stopTime + scrollAnimation.rampDownDuration) || !autoScroller.shouldScroll()) {
                        autoScroller.running = false;
                        return;
                    }
                    // A single cancel event goes to the target view, so it drops its
                    // own gesture handling before the list scrolls.
                    if (autoScroller.needsCancel) {
                        autoScroller.needsCancel = false;
                        long uptime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        autoScroller.target.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // deltaTime is set by the reset block above, so 0 here means the animation was
                    // never given a start time.
                    if (scrollAnimation.deltaTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTime = AnimationUtils.currentAnimationTimeMillis();
                    float value = scrollAnimation.getValueAt(currentTime);
                    // Elapsed time runs from the previous frame and deltaTime then moves to now,
                    // so each frame scrolls only for its own interval.
                    long elapsedMillis = currentTime - scrollAnimation.deltaTime;
                    scrollAnimation.deltaTime = currentTime;
                    // eases the step by 4 * value * (1 - value)
                    int scrollDelta = (int) (elapsedMillis * (value * 4.0f + -4.0f * value * value) * scrollAnimation.deltaScale);
                    // For example, value 0.5 gives a factor of 1.0, so 16 ms with deltaScale 2
                    // scrolls 32 pixels, while value 0.25 gives 0.75 and 24 pixels; the int cast
                    // truncates toward zero.
                    autoScroller.list.scrollListBy(scrollDelta);
                    View targetView = autoScroller.target;
                    Field field = ViewCompatFields.field;
                    // Posting this same instance keeps kind 20 and the same scroller for the next
                    // frame.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 21:
                ((AdsInitTask) this.target).zzc();
                return;
            case 22:
                Thread currentThread = Thread.currentThread();
                BackgroundWorker backgroundWorker = (BackgroundWorker) this.target;
                // The thread running this task is passed to BackgroundWorker.zzc before zza is
                // called, so the worker receives its executing thread first.
                BackgroundWorker.zzc(backgroundWorker, currentThread);
                backgroundWorker.zza();
                return;
            case 23:
                startContentFetch();
                return;
            case 24:
                ConfigFetcher fetcher = (ConfigFetcher) this.target;
                // Kind 24 fetches only when canFetch() allows it. While the backoff end time is
                // still ahead of now, for example an end of 5000 with now at 4000, it schedules a
                // retry instead of fetching.
                if (fetcher.canFetch()) {
                    BackoffMetadata backoff = fetcher.metadata.getBackoff();
                    fetcher.clock.getClass();
                    Date date = new Date(System.currentTimeMillis());
                    if (date.before(backoff.endTime)) {
                        fetcher.scheduleRetry();
                        return;
                    }
                    InstallationsClient installations = (InstallationsClient) fetcher.installations;
                    Task idTask = installations.getId();
                    Task tokenTask = installations.getToken();
                    // whenAllComplete finishes whether the id and token tasks succeed or fail, so
                    // FetchContinuation runs in both cases and inspects the two tasks itself.
                    Task bothTask = Tasks.whenAllComplete(idTask, tokenTask);
                    FetchContinuation continuation = new FetchContinuation(fetcher, idTask, tokenTask, 10);
                    ScheduledExecutorService executor = fetcher.executor;
                    Task fetchTask = bothTask.continueWithTask(executor, continuation);
                    // TaskCallback 23 runs on the same executor once the fetch task has completed,
                    // whether it succeeded or failed.
                    Tasks.whenAllComplete(fetchTask).continueWith(executor, new TaskCallback(23, fetcher, fetchTask));
                    return;
                }
                return;
            case 25:
                ((ResolverCallback) this.target).target.retry();
                return;
            case 26:
                ((IdleTask) this.target).target.enterIdle();
                return;
            case 27:
                Subchannel subchannel = (Subchannel) ((TransportCloser) this.target).subchannel;
                Transport transport = subchannel.transport;
                // The subchannel's pending shutdown and transport references are cleared before
                // the old transport, kept in a local, is shut down with UNAVAILABLE.
                subchannel.pendingShutdown = null;
                subchannel.transport = null;
                transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            case 28:
                ((ChannelController) ((ChannelHolder) this.target).channel).exitIdle();
                return;
            default:
                ChannelController channelController = ((ChannelTask) this.target).channel;
                // Any unhandled kind lands here: after the sync context check, the name resolver
                // is refreshed only while the channel is active.
                channelController.syncContext.verify();
                if (channelController.active) {
                    channelController.resolver.refresh();
                    return;
                }
                return;
        }
    }

    /**
     * Accepts any kind and target; their agreement is checked only by the casts in run().
     */
    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The options argument is ignored; this always builds kind 10, the upload controller startup.
     */
    public DispatchTask(UploadController controller, StartOptions options) {
        this.kind = 10;
        this.target = controller;
    }
}
