/*
 * Runs each kind of ActionRunnable job against real or Robolectric-backed targets and checks the
 * side effects each job leaves behind. Most tests build a target and payload, pass them to run(),
 * and then inspect shadows, shared preferences, or the AdsManager's logger, stores and identity.
 * Other constructor forms appear too: a string with a flag, a holder with a function, and a null
 * first argument with a start time. Many kinds expect a host that has already gone through kind 9,
 * which is what started() provides. The Flags values are static and shared across tests, so the
 * test that sets them clears them again in a finally block. Some helpers here are public static so
 * that other test classes can reuse them.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;
import android.widget.FrameLayout;

import ads.AdLoader;
import ads.AdRequestBase;
import ads.BaseAdView;
import ads.RequestParcel;
import ads.bridge.AdContainer;
import ads.bridge.AdRequest;
import ads.bridge.AdsInitializer;
import admanager.AdManagerAdView;
import admanager.AdManagerRequest;
import adsettings.PrefManager;
import app.parcel.AdsDependencies;
import app.dispatch3.DispatchTask;
import app.parcel.AdsManager;
import app.parcel.AnalyticsEvent;
import app.parcel.ConfigRunnable;
import app.parcel.ConsentPayload;
import app.parcel.ConsentType;
import app.parcel.Flags;
import app.parcel.InitParams;
import app.parcel.MainThreadHandlerHolder;
import app.parcel.ReferrerHolder;
import app.parcel.ReferrerReporter;
import app.parcel.ScreenData;
import app.parcel.ScreenHolder;
import app.parcel.ScreenManager;
import app.parcel.MeasurementService;
import app.parcel.SessionTimer;
import app.parcel.StateStore;
import app.parcel.TimedEntry;
import app.parcel.UploadHolder;
import app.parcel.UploadRequest;
import app.parcel.UserAttribute;
import app.parcel.WorkScheduler;
import app.tasks.MultiTask;
import app.webview.DelegatingHandler;
import channel.EventSink;
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzdqq;
import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import connectivity.ReceiverHolder;
import contexts.Reporter;
import dynamic.ViewRequest;
import overlay.ActivityRef;
import overlay.WindowHolder;
import plugin.EventHolder;
import proxy.InterceptorProxy;
import queue.TaskQueue;
import results.ParcelableValue;
import support.HostTask;
import support.NetworkCallback;
import support.ReceiverCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects whatever the callbacks under test receive. JUnit creates a new test instance for
     * each method, so the list starts empty in every test.
     */
    private final List<Object> calls = new ArrayList<>();

    /**
     * Builds the runnable and calls run() directly on the test thread, so any exception the job
     * throws reaches the test unchanged.
     */
    private static void run(int kind, Object target, Object payload) {
        new ActionRunnable(kind, target, payload).run();
    }

    /** A measurement host after its startup job (kind 9). */
    private AdsManager started() {
        AdsManager m = new AdsManager(app);
        // The 7L becomes identity.sdkVersion. Kind 9 throws "Can't initialize twice" on a second
        // run, so callers must not run it again on the returned host.
        run(9, new InitParams(7L, null), m);
        return m;
    }

    /** The stand-in measurement service, which Robolectric hands to the app's binds (also used by the MultiTask and dispatch3 tests). */
    public static AppMeasurementService measurementService() {
        Application app = RuntimeEnvironment.getApplication();
        AppMeasurementService service = Robolectric.buildService(AppMeasurementService.class).create().get();
        // Maps the service's component name to its binder, so a bindService call from the app
        // receives this binder. The connection only arrives once the main looper is idled.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AppMeasurementService.class.getName()), service.onBind(null));
        return service;
    }

    /** A measurement service whose every call fails with a RemoteException (also used by the MultiTask tests). */
    public static MeasurementService failingService() {
        // Every method, whatever its signature, throws a RemoteException with the message "gone",
        // so any call on a host holding this service takes its failure path.
        return (MeasurementService) Proxy.newProxyInstance(MeasurementService.class.getClassLoader(),
                new Class<?>[] {MeasurementService.class}, (p, method, a) -> { throw new RemoteException("gone"); });
    }

    @Test
    public void dispatchesEventAndPassesValue() {
        Event event = new Event();
        run(0, (coroutines.Dispatcher) calls::add, event);
        // This constructor form hands the string to the Acceptor. The order of calls shows that
        // the kind 0 dispatch ran first.
        new ActionRunnable("v", (functional.Acceptor) calls::add, 5, false).run();
        assertEquals(Arrays.asList(event, "v"), calls);
    }

    @Test
    public void drainsSixteenTasksThenReschedulesWithNextTaskHeld() {
        List<Object> scheduled = new ArrayList<>();
        // The scheduler callback records the runnable it is asked to reschedule instead of running
        // it, so the test controls when the next drain happens.
        TaskQueue queue = new TaskQueue((q, task) -> scheduled.add(task));
        // Queues 19 tasks that add 1 to 19 in order.
        for (int i = 1; i < 20; i++) {
            int n = i;
            queue.add(() -> calls.add(n));
        }
        RuntimeException failure = new RuntimeException("task failed");
        // The target adds 0 and then throws. The test checks that the failure goes to Reporter and
        // does not escape run().
        ActionRunnable drain = new ActionRunnable(1, (Runnable) () -> {
            calls.add(0);
            throw failure;
        }, queue);
        drain.run();
        // The first drain stops at 16 entries: the target's 0 plus queued tasks 1 to 15.
        assertEquals(16, calls.size());
        assertTrue(Reporter.instance.reported.contains(failure));
        // The drain rescheduled itself exactly once, instead of running the rest of the queue
        // inline.
        assertEquals(Collections.singletonList(drain), scheduled);
        drain.run();
        // The second run adds only tasks 16 to 19, giving 20 entries. This shows that the throwing
        // target does not run again on a reschedule.
        assertEquals(20, calls.size());
        assertEquals(19, calls.get(19));
    }

    @Test
    public void loadsAdThroughLoaderAndViews() {
        // Kind 2 builds a RequestParcel from the AdRequest and passes it to the loader. The
        // content URL is carried through as given.
        run(2, new AdLoader(app, calls::add), new AdRequest("https://c"));
        assertEquals("https://c", ((RequestParcel) calls.get(0)).contentUrl);
        // This loader throws a RemoteException on load. The test only needs run() to complete
        // without throwing.
        run(2, new AdLoader(app, r -> {
            throw new RemoteException("down");
        }), new AdRequest(null));

        RequestParcel parcel = new RequestParcel("p", null);
        BaseAdView view = new BaseAdView(app);
        view.client.adUnitId = "unit";
        // Kind 3 on a view that has an ad unit id records the parcel in the view's client
        // requests.
        run(3, view, new AdRequestBase(parcel));
        assertEquals(Collections.singletonList(parcel), view.client.requests);
        run(3, new BaseAdView(app), new AdRequestBase(parcel));
        run(6, new AdManagerAdView(app), new AdManagerRequest(parcel));
        List<String> sources = zzbtl.zza(app).sources;
        // Only the last two sources are compared, so entries left by earlier runs in the shared
        // zzbtl instance do not matter.
        assertEquals(Arrays.asList("BaseAdView.loadAd", "AdManagerAdView.loadAd"), sources.subList(sources.size() - 2, sources.size()));
    }

    @Test
    public void deliversFontOnlyWithCallback() {
        run(4, new DelegatingHandler((support.FontCallback) calls::add), Typeface.DEFAULT);
        // With a null callback, kind 4 delivers nothing and does not throw, so calls holds only
        // the first font.
        run(4, new DelegatingHandler(null), Typeface.DEFAULT);
        assertEquals(Collections.singletonList(Typeface.DEFAULT), calls);
    }

    @Test
    public void sessionTimerFiresOnWorkerAfterRepostFromMain() throws Exception {
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // The store is bound to the worker looper, so the timer's callback runs on that thread and
        // not on the test thread.
        StateStore store = new StateStore(thread.getLooper());
        AdsDependencies deps = new AdsDependencies() {
            public settings.Settings getSettings() { return null; }
            public app.parcel.Config getConfig() { return null; }
            public StateStore getStateStore() { return store; }
            public Context getContext() { return app; }
            public bus.AppEventBus getEventBus() { return null; }
            public void checkThread() { calls.add("checked"); }
        };
        CountDownLatch fired = new CountDownLatch(1);
        SessionTimer timer = new SessionTimer(fired::countDown);
        timer.scheduledTime = 5L;
        run(7, deps, timer);
        // The latch waits up to five seconds, because the callback fires asynchronously on the
        // worker thread.
        assertTrue(fired.await(5, TimeUnit.SECONDS));
        // Firing resets scheduledTime from 5 to 0.
        assertEquals(0L, timer.scheduledTime);
        // Stops the worker thread once its pending messages are handled, so it does not outlive
        // the test.
        thread.quitSafely();

        SessionTimer idle = new SessionTimer(() -> calls.add("fired"));
        // Runs kind 7 on a plain thread, with the timer's scheduledTime left at its default. The
        // join makes sure the job has finished before the assertion.
        Thread off = new Thread(() -> run(7, deps, idle));
        off.start();
        off.join();
        assertFalse(calls.contains("fired"));
    }

    @Test
    public void referrerQueryAlwaysEndsWithClientSideError() {
        AdsManager m = new AdsManager(app);
        ReferrerHolder holder = new ReferrerHolder("pkg.name", new ReferrerReporter(m));
        // The query function records the package_name from the request bundle and returns null,
        // which takes the null-response path.
        ActionRunnable query = new ActionRunnable(holder, request -> {
            calls.add(request.getString("package_name"));
            return null;
        }, holder);
        // The job logs the null response and then ends with this IllegalStateException. The calls
        // list shows the query ran exactly once with "pkg.name".
        IllegalStateException e = assertThrows(IllegalStateException.class, query::run);
        assertEquals("Unexpected call on client side", e.getMessage());
        assertEquals(Collections.singletonList("pkg.name"), calls);
        assertTrue(m.logger.messages.contains("E Install Referrer Service returned a null response"));
    }

    @Test
    public void startupInitializesManagerOnce() {
        AdsManager m = new AdsManager(app);
        // Startup copies firstOpenTime into prefsStore.firstOpenTime, as the assertion below shows
        // with 1234.
        m.firstOpenTime = 1234L;
        InitParams params = new InitParams(7L, null);
        run(9, params, m);
        assertTrue(m.started);
        assertTrue(m.prefsStore.startupComplete.get());
        assertEquals(1234L, m.prefsStore.firstOpenTime.get());
        assertTrue(m.prefs.preferences.getBoolean("has_been_opened", false));
        assertEquals(app.getPackageName(), m.getIdentity().getAppId());
        assertEquals(Long.valueOf(7L), m.identity.sdkVersion);
        assertTrue(m.logger.messages.contains("I App measurement initialized, version: 119002"));
        // This test grants no INTERNET permission, so startup logs the missing-permission error.
        assertTrue(m.logger.messages.contains("E App is missing INTERNET permission"));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> run(9, params, m));
        assertEquals("Can't initialize twice", e.getMessage());
    }

    @Test
    public void aJobOfEachAreaReachesItsResultOnAHostMadeFromAContext() {
        AdsManager m = started();
        // Startup on a bare context leaves every component ready, so the incomplete-components
        // warning is absent.
        assertFalse(m.logger.messages.toString().contains("Not all components initialized"));
        MainThreadHandlerHolder sessions = new MainThreadHandlerHolder(m);
        sessions.initialize();
        new DelegatingHandler(sessions).startSession(123456L);
        // startSession takes milliseconds and stores whole seconds: 123456 / 1000 gives 123.
        assertEquals(123L, m.prefsStore.sessionId.get());
        new MultiTask(new AppMeasurementDynamiteService(m), calls::add, new AnalyticsEvent("e", null, "app", 1L), "app").run();
        // The MultiTask answers through the callback with a Bundle whose "r" byte array is empty.
        assertEquals(0, ((Bundle) calls.get(0)).getByteArray("r").length);
        new DispatchTask(new HostTask(m), 12).run();
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(AppMeasurementJobService.class.getName(), job.getService().getClassName());
        // DispatchTask with 12 schedules a job for AppMeasurementJobService with a minimum latency
        // of 500 ms. The test reads the first pending job.
        assertEquals(500L, job.getMinLatencyMillis());
    }

    @Test
    public void startupAppliesManifestConsentAndClearsPrefsOnAppIdChange() {
        Bundle metadata = new Bundle();
        metadata.putBoolean("google_analytics_default_allow_analytics_storage", false);
        metadata.putBoolean("google_analytics_test_environment", true);
        // Manifest metadata disables analytics storage by default and marks a test environment.
        // Kind 9 reads it during startup.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metadata;
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        // apply() updates the in-memory preferences at once, so the manager built next sees
        // "ca-old" and "stale".
        prefs.edit().putString("admob_app_id", "ca-old").putString("stale", "x").apply();
        AdsManager m = new AdsManager(app);
        m.origin = "am";
        m.admobAppIdOverride = "ca-new";
        run(9, new InitParams(7L, null), m);
        // Consent taken from the manifest default is recorded with source -10, and analytics
        // storage is denied.
        assertEquals(-10, m.consentManager.consent.source);
        assertFalse(m.consentManager.consent.isGranted(ConsentType.ANALYTICS_STORAGE));
        assertEquals("ca-new", prefs.getString("admob_app_id", null));
        // Because "ca-new" differs from the stored "ca-old", startup clears the measurement prefs,
        // stores the new id and resets the local store once.
        assertFalse(prefs.contains("stale"));
        assertEquals(1, m.localStore.resetCount);
        assertTrue(m.consentManager.collecting);
    }

    @Test
    public void setsOrClearsUserPropertyForKnownApps() {
        AdsManager m = started();
        WorkScheduler scheduler = new WorkScheduler(m);
        String a = app.getPackageName();
        // Only the app's own package is registered, so "b" counts as an unknown app below.
        scheduler.apps.put(a, m.serviceClient().buildConfig(false));
        UploadHolder holder = new UploadHolder(scheduler);
        run(10, new UploadRequest(a, new UserAttribute("p", 3L)), holder);
        // Kind 10 ignores an upload for an app that is not in scheduler.apps.
        run(10, new UploadRequest("b", new UserAttribute("p", 4L)), holder);
        assertEquals(3L, scheduler.properties.get(a).get("p"));
        assertNull(scheduler.properties.get("b"));
        // A null value removes the property and leaves an empty map for the app, not a missing
        // entry.
        run(10, new UploadRequest(a, new UserAttribute("p", null)), holder);
        assertTrue(scheduler.properties.get(a).isEmpty());
    }

    @Test
    public void recordsIdAndNotifiesOnlyOnChange() {
        AdsManager m = started();
        // Clears the startup messages, so only the messages from kind 11 are counted.
        m.logger.messages.clear();
        run(11, m.consentManager, "u1");
        // Neither run with "u1" logs anything. Only the change to "u2" produces the single "Id
        // changed" message.
        run(11, m.consentManager, "u1");
        assertEquals(0, m.logger.messages.size());
        run(11, m.consentManager, "u2");
        assertEquals("u2", m.identity.lastSetId);
        assertEquals(Collections.singletonList("V Id changed, new id: u2"), m.logger.messages);
    }

    @Test
    public void queuesOnlyNewerTriggerEntries() {
        AdsManager m = started();
        SparseArray<Long> stored = new SparseArray<>();
        // Stored timestamps: trigger 1 at 100 and trigger 2 at 100.
        stored.put(1, 100L);
        stored.put(2, 100L);
        m.prefsStore.saveTriggerTimestamps(stored);
        // Entry 1 at 50 is older and keeps 100. Entry 2 at 200 is newer and replaces it. Entry 3
        // has no stored value and is saved at 7. No pending triggers remain afterwards.
        run(12, m.consentManager, Arrays.asList(new TimedEntry(1, 50L), new TimedEntry(2, 200L), new TimedEntry(3, 7L)));
        SparseArray<Long> now = m.prefsStore.getTriggerTimestamps();
        assertEquals(Long.valueOf(100L), now.get(1));
        assertEquals(Long.valueOf(200L), now.get(2));
        assertEquals(Long.valueOf(7L), now.get(3));
        assertTrue(m.consentManager.getPendingTriggers().isEmpty());
    }

    @Test
    public void returnsSessionIdOnlyWithConsentAndLiveSession() {
        AdsManager m = started();
        m.prefsStore.sessionId.set(42L);
        // A live session with id 42 that expires one minute from now.
        m.prefsStore.sessionExpiry.set(System.currentTimeMillis() + 60000L);
        // The callback records the "r" long, or null when no bundle arrives.
        com.google.android.gms.internal.measurement.zzcy callback = result -> calls.add(result == null ? null : result.getLong("r"));
        run(13, callback, m.consentManager);
        // Denying analytics storage in the stored consent makes the next kind 13 answer null, even
        // though the session is still live.
        m.prefsStore.getPrefs().edit().putString("consent_settings", "{\"analytics_storage\":\"denied\"}").apply();
        run(13, callback, m.consentManager);
        assertEquals(Arrays.asList(42L, null), calls);
    }

    @Test
    public void setsMeasurementEnabled() {
        AdsManager m = started();
        run(14, Boolean.FALSE, m.consentManager);
        assertFalse(m.prefsStore.getPrefs().getBoolean("measurement_enabled", true));
        assertEquals(3, m.getScionState());
    }

    @Test
    public void storesDmaConsentOnlyFromHigherPrecedenceSourceAndSendsItThroughTheBoundService() {
        AdsManager m = started();
        AppMeasurementService measurement = measurementService();
        SharedPreferences prefs = m.prefsStore.getPrefs();
        // Source 30 with no stored DMA consent is accepted. Because no service is bound yet, the
        // config waits in screenManager.pending.
        ConsentPayload incoming = new ConsentPayload(30, true, null, null);
        run(15, incoming, m.consentManager);
        assertEquals(incoming.settingsJson, prefs.getString("dma_consent_settings", null));
        assertTrue(m.screenManager.pending.get(0) instanceof ConfigRunnable);

        // Stores DMA consent from source 10. The incoming source 40 is then rejected and the
        // stored source stays 10, so a lower number takes precedence.
        prefs.edit().putString("dma_consent_settings", new ConsentPayload(10, false, null, null).settingsJson).apply();
        run(15, new ConsentPayload(40, true, null, null), m.consentManager);
        assertEquals(10, ConsentPayload.parse(prefs.getString("dma_consent_settings", null)).source);
        m.screenManager.resetAnalyticsData();
        // resetAnalyticsData queues a second pending item and starts exactly one bind.
        assertEquals(2, m.screenManager.pending.size());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Delivers the bind. The pending configs are then sent to the service and the queue
        // empties.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getPackageName(), measurement.configs.get(4).appId);
        assertTrue(measurement.configs.containsKey(2) && m.screenManager.pending.isEmpty());
        // Source 5 is below the stored 10, so it is accepted and sent straight to the
        // now-connected service.
        run(15, new ConsentPayload(5, true, null, null), m.consentManager);
        assertTrue(measurement.configs.containsKey(1));
    }

    @Test
    public void installsEventInterceptorOnce() {
        AdsManager m = new AdsManager(app);
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(m);
        InterceptorProxy first = new InterceptorProxy();
        // Setting the same interceptor twice is allowed. Only a different instance is refused,
        // with "EventInterceptor already set.".
        run(16, first, service);
        run(16, first, service);
        assertSame(first, m.consentManager.eventInterceptor);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> run(16, new InterceptorProxy(), service));
        assertEquals("EventInterceptor already set.", e.getMessage());
    }

    @Test
    public void connectedServiceTakesScreensUntilLostAndADelayedReconnectBindsAgain() throws InterruptedException {
        AdsManager m = started();
        AppMeasurementService measurement = measurementService();
        ScreenManager sm = m.screenManager;
        sm.resetAnalyticsData();
        // Idling the main looper completes the bind, so the screens below go straight to the
        // service.
        shadowOf(Looper.getMainLooper()).idle();
        run(17, new ScreenData(5L, "Home", "Main"), sm);
        // A null screen is still sent, and it arrives as an entry whose screen name is null.
        run(17, null, sm);
        assertEquals(Arrays.asList("Home", null), Arrays.asList(measurement.screens.get(0).screenName, measurement.screens.get(1).screenName));
        assertEquals(2, sm.screensSent);
        // Simulates losing the service. The host then drops its reference and records which
        // component it lost.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sm.service == null && sm.disconnectedFrom.getClassName().endsWith("AppMeasurementService"));
        // With no service, sending a screen logs an error instead of throwing.
        run(17, null, sm);
        assertTrue(m.logger.messages.contains("E Failed to send current screen to service"));
        // Enables delayed reconnect with a 1 ms delay. These are static values, so they are
        // cleared in the finally block to keep other tests unaffected.
        Flags.DELAYED_RECONNECT.value = Boolean.TRUE;
        Flags.RECONNECT_DELAY_MS.value = 1L;
        try {
            run(19, new ParcelableValue(7777), new ScreenHolder(sm));
            // Shutting down the executor and awaiting it guarantees the delayed reconnect has run
            // before the main looper is idled to deliver the new bind.
            sm.reconnectExecutor.shutdown();
            assertTrue(sm.reconnectExecutor.awaitTermination(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, shadowOf(app).getBoundServiceConnections().size());
            // A successful reconnect leaves the host bound with serviceLosses at 0.
            assertTrue(sm.isBound() && sm.serviceLosses == 0);
        } finally {
            Flags.DELAYED_RECONNECT.value = Flags.RECONNECT_DELAY_MS.value = null;
        }
        sm.service = failingService();
        // The failing service throws on send, so screensSent stays at 2.
        run(17, null, sm);
        assertEquals(2, sm.screensSent);
        run(18, new ComponentName("p", "c"), new ScreenHolder(sm));
        assertNull(sm.service);
        // Without the delayed-reconnect flag, kind 19 counts one service loss.
        run(19, new ParcelableValue(7777), new ScreenHolder(sm));
        assertEquals(1, sm.serviceLosses);
    }

    @Test
    public void finishesJobQueuesTaskAndEmitsEvent() {
        AppMeasurementJobService service = Robolectric.buildService(AppMeasurementJobService.class).create().get();
        // onStartJob with a null job returns true and finishes the job at once.
        assertTrue(service.onStartJob(null));
        assertTrue(shadowOf(service).getIsJobFinished());

        WorkScheduler scheduler = new WorkScheduler(new AdsManager(app));
        // Kind 21 runs the task, as shown by "task" in calls, and leaves pendingTasks empty.
        run(21, scheduler, (Runnable) () -> calls.add("task"));
        assertTrue(scheduler.pendingTasks.isEmpty());

        Map<String, Object> event = new HashMap<>();
        // Kind 22 forwards the map to the sink under the name "onAdEvent", so an empty map shows
        // up as "onAdEvent{}".
        run(22, event, new EventHolder((EventSink) (name, args, extra) -> calls.add(name + args)));
        assertEquals(Arrays.asList("task", "onAdEvent{}"), calls);
    }

    @Test
    public void initializesAdsOnceThenAnswersAtOnce() {
        run(23, app, (callbacks.InitCallback) calls::add);
        AdsInitializer ads = AdsInitializer.getInstance();
        assertTrue(ads.initialized);
        assertEquals(1, calls.size());
        // Once initialized, a second request is answered at once and is not queued, leaving
        // pendingCallbacks empty.
        run(23, app, (callbacks.InitCallback) calls::add);
        assertEquals(2, calls.size());
        assertTrue(ads.pendingCallbacks.isEmpty());
    }

    @Test
    public void reportsColdStartLatency() {
        zzdqq builder = new zzdqq();
        // Robolectric's clock does not advance on its own, so the elapsed time measured inside
        // run() is exactly 350 ms and is reported as "350".
        new ActionRunnable(null, builder, SystemClock.elapsedRealtime() - 350L).run();
        assertEquals("350", builder.params.get("cld_r"));
    }

    @Test
    public void addsViewAndSetsWindowBackground() {
        FrameLayout layout = new FrameLayout(app);
        // Kind 25 creates a view with id 7 from the ViewRequest and adds it as the container's
        // first child.
        run(25, new AdContainer(layout), new ViewRequest(app, 7));
        assertEquals(7, layout.getChildAt(0).getId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 1×1 bitmap is enough to give the drawable an identity that can be checked after kind
        // 26 sets it as the window background.
        BitmapDrawable drawable = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        run(26, new WindowHolder(new ActivityRef(activity)), drawable);
        assertSame(drawable, shadowOf(activity.getWindow()).getBackgroundDrawable());
    }

    @Test
    public void loadsAdSettingsKeepingMissingAndBadValues() {
        // Writes a valid flag, a valid version and a JSON value that does not parse. There is no
        // content-hash entry.
        app.getSharedPreferences("admob", 0).edit().putBoolean("use_https", true).putInt("version_code", 5)
                .putString("native_advanced_settings", "not json").apply();
        PrefManager manager = new PrefManager();
        run(27, manager, app);
        assertTrue(manager.useHttps);
        assertEquals(5, manager.versionCode);
        assertEquals("", manager.contentUrlHashes);
        // A JSON value that does not parse leaves an empty object. The missing hash entry leaves
        // an empty string.
        assertEquals(0, manager.nativeAdvancedSettings.length());
        assertTrue(manager.loaded);
        app.getSharedPreferences("admob", 0).edit().putString("native_advanced_settings", "{\"a\":1}").apply();
        // Running kind 27 again on the same manager reloads the settings, so the now-valid JSON is
        // picked up.
        run(27, manager, app);
        assertEquals(1, manager.nativeAdvancedSettings.optInt("a"));
    }

    @Test
    public void unregistersNetworkCallbackAndReceiver() {
        ReceiverHolder holder = new ReceiverHolder(app);
        NetworkCallback callback = new NetworkCallback();
        holder.connectivityManager.registerDefaultNetworkCallback(callback);
        // Kind 28 unregisters the callback that was registered on the holder's
        // ConnectivityManager.
        run(28, callback, holder);
        assertTrue(shadowOf(holder.connectivityManager).getNetworkCallbacks().isEmpty());

        BroadcastReceiver receiver = new ReceiverCallback() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        app.registerReceiver(receiver, new IntentFilter("x"), Context.RECEIVER_EXPORTED);
        // Kind 99 with a receiver target unregisters that receiver from the application.
        run(99, receiver, holder);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver == receiver));
    }
}
