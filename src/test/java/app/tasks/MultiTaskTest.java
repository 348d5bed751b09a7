/*
 * Exercises MultiTask, a Runnable whose job is chosen by the constructor overload and, in most
 * tests, a trailing integer kind. The jobs include ad loads, upload-batch fetches, saving and
 * backfilling default event parameters, event bundling, property and trigger-URI queries, stream
 * closes, pool release, signal reporting, queue tracing, database deletion, submenu hovering and
 * work-progress updates. Each test wires the task to shared fixtures, runs it, then inspects a
 * callback, the AtomicReference, the Bundles the receiver collected, the service store or the hub
 * logger's messages. Flags that a test turns on are cleared after it.
 */
package app.tasks;

import static app.tasks2.ActionRunnableTest.failingService;
import static app.tasks2.ActionRunnableTest.measurementService;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.adclient.AdRequestParcel;
import app.appopen.AppOpenLoadCallback;
import app.availability.Availability;
import app.channel.ReplyCallback;
import app.futures.SettableResult;
import app.holder.ServiceHolder;
import app.interstitial.InterstitialLoadCallback;
import app.menu.*;
import app.parcel.*;
import app.rewarded.RewardedLoadCallback;
import app.rewardedinterstitial.RewardedInterstitialLoadCallback;
import app.rpc.*;
import rpc.CallStatus;
import app.signals.*;
import app.sqlite.*;
import app.transport.*;
import app.work.WorkData;
import app.workutil.ProgressUpdater;
import ads.api.LoadError;
import android.content.*;
import android.content.pm.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import androidx.work.impl.WorkDatabase_Impl;
import com.google.android.gms.common.api.internal.TaggedHolder;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdsManager hub = new AdsManager(context);
    private final AnalyticsService service;
    private final List<Bundle> received = new ArrayList<>();
    /**
     * Every Bundle delivered to the receiver lands in received in arrival order, so tests index
     * replies by position.
     */
    private final zzcy receiver = received::add;
    private final AtomicReference<Object> ref = new AtomicReference<>();
    private final ServiceBinder binder;

    /**
     * The hub is first run through ActionRunnable kind 9. The service built from the hub then has
     * started set directly, and the binder wraps that same service instance.
     */
    public MultiTaskTest() {
        new app.tasks2.ActionRunnable(9, new InitParams(1L, null), hub).run();
        service = new AnalyticsService(hub);
        service.started = true;
        binder = new ServiceBinder(service);
    }

    /**
     * The flags are static and would otherwise carry a value set by one test into the next, so
     * each is put back to null.
     */
    @After
    public void resetFlags() {
        Flags.UPLOAD_BATCHES_ENABLED.value = null;
        Flags.CLEAR_EMPTY_DEFAULT_PARAMS.value = null;
        Flags.DEFAULT_PARAMS_BACKFILL.value = null;
    }

    /**
     * A MeasurementService from failingService, swapped into the screen manager when a test needs
     * calls to the service to fail.
     */
    private final MeasurementService failing = failingService();

    /**
     * One class implements all five load callbacks, so a single instance fits every ad kind.
     * loaded holds the ad or the LoadError, whichever arrived, and stays null if neither callback
     * fires.
     */
    static class Recorder implements ManagerInterstitialLoadCallback, InterstitialLoadCallback, AppOpenLoadCallback,
            RewardedLoadCallback, RewardedInterstitialLoadCallback {
        Object loaded;

        public void onAdLoaded(Object ad) { loaded = ad; }

        public void onAdFailedToLoad(LoadError error) { loaded = error; }
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /**
     * Only the fifth argument, since, varies between calls; the backfill tests use it to move the
     * start of the window.
     */
    private static ConfigRecord config(long since) {
        return new ConfigRecord("app", null, null, null, since, 0L, null, true, false, Integer.MIN_VALUE, null, 0L, 0, true,
                false, null, null, 0L, null, null, "", "", null, false, 0L, 100, "", 0, 0L, null, "", 0L, 0);
    }

    /**
     * A substring match against any message the hub logger has recorded.
     */
    private boolean logged(String part) {
        return hub.logger.messages.stream().anyMatch(m -> m.contains(part));
    }

    /**
     * A single-number query on the service store, with -1 passed as the fallback value.
     */
    private long count(String sql, String... args) {
        return service.store.queryLong(sql, args, -1L);
    }

    /**
     * Every batch uses app "app", the same one-entry payload and header h=v. The row, url, retry
     * count, last upload time and BatchType number vary per test.
     */
    private static QueuedBatch batch(long row, String url, int retries, long lastUpload, int type) {
        zzhv payload = new zzhv(List.of(new zzhw(5L, new byte[]{1, 2})));
        return new QueuedBatch("app", row, payload, url, Map.of("h", "v"), new BatchType(type), 100L, retries, lastUpload);
    }

    private final List<ListHolder> got = new ArrayList<>();

    /**
     * Runs the upload-batch task with a filter on type 1. With got::add as the callback, this
     * returns the first delivered holder's items, or null when the callback was never called.
     */
    private List<ListItem> fetchBatches(BatchesCallback cb) {
        new MultiTask(binder, "app", new BatchFilter(List.of(1)), cb, 1).run();
        return got.isEmpty() ? null : got.get(0).items;
    }

    @Test
    public void adLoadsGoThroughTheirLoaderAndReportIllegalStateUnderTheCallName() {
        // The three arrays are parallel: kind i must load through loaders[i] and report failures
        // under names[i].
        int[] kinds = {0, 10, 11, 18, 19, 20, 21};
        Class<?>[] loaders = {zzblt.class, zzazy.class, zzblt.class, zzbwc.class, zzbwc.class, zzbwn.class, zzbwn.class};
        String[] names = {"AdManagerInterstitialAd.load", "AppOpenAd.load", "InterstitialAd.load", "RewardedAd.loadAdManager",
                "RewardedAd.load", "RewardedInterstitialAdManager.load", "RewardedInterstitialAd.load"};
        ManagerAdRequest request = new ManagerAdRequest(new AdRequestParcel());
        zzbtl reporter = zzbtl.zza(context);
        for (int i = 0; i < kinds.length; i++) {
            Recorder ok = new Recorder();
            new MultiTask(context, "unit", request, ok, kinds[i]).run();
            assertTrue(names[i], loaders[i].isInstance(ok.loaded));
            Recorder bad = new Recorder();
            // An empty ad unit leaves the callback untouched, while the shared reporter's latest
            // source becomes the call name and its latest error an IllegalStateException.
            new MultiTask(context, "", request, bad, kinds[i]).run();
            assertNull(bad.loaded);
            assertEquals(names[i], reporter.sources.get(reporter.sources.size() - 1));
            assertTrue(reporter.errors.get(reporter.errors.size() - 1) instanceof IllegalStateException);
        }
    }

    @Test
    public void uploadBatchesOffAnswersAnEmptyList() {
        service.store.queuedBatches.add(batch(1, "u1", 0, 0, 1));
        assertTrue(fetchBatches(got::add).isEmpty());
    }

    @Test
    public void uploadBatchesSkipBackoffUndueRetriesAndRestampBundles() throws Exception {
        // Only rows 1 and 4 are expected back, in that order. Row 2 targets a url in backoff for
        // another minute, rows 3 and 5 differ from row 4 only in retry count and last upload time,
        // and row 6 has a type outside the filter.
        Flags.UPLOAD_BATCHES_ENABLED.value = true;
        long now = System.currentTimeMillis();
        service.backoffUntil.put("down", now + 60000);
        service.store.queuedBatches.addAll(List.of(batch(1, "u1", 0, 0, 1), batch(2, "down", 0, 0, 1), batch(3, "u3", 1, now, 1),
                batch(4, "u4", 2, now - 5000, 1), batch(5, "u5", 9, 0, 1), batch(6, "u6", 0, 0, 2)));
        List<ListItem> items = fetchBatches(got::add);
        assertEquals(2, items.size());
        assertEquals(4L, items.get(1).rowId);
        ListItem first = items.get(0);
        assertEquals("u1", first.url);
        assertEquals("v", first.headers.getString("h"));
        // The returned payload is parsed back to show that its first entry was restamped with an
        // upload time no earlier than the test start.
        assertTrue(ProtoHelper.mergeInto(zzhv.zzb(), first.payload).zzh(0).uploadTimestamp >= now);
    }

    @Test
    public void uploadBatchesCallbackFailureIsLogged() {
        // The RemoteException thrown by the callback does not escape run; it appears only as a
        // logged message.
        fetchBatches(h -> { throw new RemoteException("gone"); });
        assertTrue(logged("Failed to return upload batches"));
    }

    @Test
    public void defaultParamsAreSavedAndEmptyParamsClearThemWhenAllowed() {
        new MultiTask(binder, bundle("k", "v"), "app", config(0L)).run();
        assertEquals(1, count("select count(*) from default_event_params where app_id=?", "app"));
        new MultiTask(binder, new Bundle(), "app", config(0L)).run();
        assertEquals(1, count("select count(*) from default_event_params where app_id=?", "app"));
        Flags.CLEAR_EMPTY_DEFAULT_PARAMS.value = true;
        new MultiTask(binder, new Bundle(), "app", config(0L)).run();
        assertEquals(0, count("select count(*) from default_event_params where app_id=?", "app"));
    }

    /**
     * Stores an old event at time 1000 and a recent one named recentName, then saves k=v as
     * default params with the given since. The result counts raw events stamped with the JSON form
     * of those params.
     */
    private long backfillAfter(String recentName, long since) {
        long now = System.currentTimeMillis();
        service.store.insertRawEvent("app", new AnalyticsEvent("_old", new Bundle(), "app", 1000L));
        service.store.insertRawEvent("app", new AnalyticsEvent(recentName, new Bundle(), "app", now));
        new MultiTask(binder, bundle("k", "v"), "app", config(since)).run();
        return count("select count(*) from raw_events where default_params=?", "{\"k\":\"v\"}");
    }

    /**
     * With since one second ago and a recent _e event, both rows are stamped, including the one at
     * time 1000.
     */
    @Test
    public void backfillRunsWithinTheWindowOverAllRows() {
        assertEquals(2, backfillAfter("_e", System.currentTimeMillis() - 1000));
    }

    /**
     * A since of 0 and a recent event named purchase instead of _e each leave every row unstamped.
     */
    @Test
    public void backfillIsSkippedAfterTheWindowOrWithPlainEvents() {
        assertEquals(0, backfillAfter("_e", 0L));
        assertEquals(0, backfillAfter("purchase", System.currentTimeMillis() - 1000));
    }

    @Test
    public void backfillFlagLimitsRowsToSince() {
        Flags.DEFAULT_PARAMS_BACKFILL.value = true;
        assertEquals(1, backfillAfter("_e", System.currentTimeMillis() - 1000));
    }

    /**
     * Registers a package named Availability.SERVICES_PACKAGE, with a long version code, in the
     * Robolectric package manager.
     */
    private void installServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = Availability.SERVICES_PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.setLongVersionCode(12451000L);
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void bundlingAnswersEmptyWithoutServicesElseWaitsForTheConnection() {
        Runnable bundling = new MultiTask(new AppMeasurementDynamiteService(hub), receiver, new AnalyticsEvent("e", new Bundle(), "app", 1L), "app");
        bundling.run();
        assertEquals(0, received.remove(0).getByteArray("r").length);
        installServices();
        AppMeasurementService measurement = measurementService();
        bundling.run();
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("e", measurement.events.get(0).name);
        assertTrue(received.get(0).getByteArray("r").length > 0);
    }

    @Test
    public void bundlingSendsNullWhenNotConnectedOrFailing() {
        AnalyticsEvent event = new AnalyticsEvent("e", new Bundle(), "app", 1L);
        new MultiTask(hub.screenManager, event, "app", receiver, 8, false).run();
        hub.screenManager.service = failing;
        new MultiTask(hub.screenManager, event, "app", receiver, 8, false).run();
        assertEquals(2, received.size());
        assertNull(received.get(0).getByteArray("r"));
        assertNull(received.get(1).getByteArray("r"));
        assertTrue(logged("Failed to send event to the service to bundle"));
    }

    @Test
    public void propertyQueriesFillTheReferenceOrTheReceiver() {
        measurementService();
        new MultiTask(ref, "origin", "name", new ApiComponent(hub), 4).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), ref.get());
        new MultiTask(hub.screenManager, new AnalyticsEvent("name", bundle("k", "v"), "origin", 1L), "app", receiver, 8, false).run();
        new MultiTask(ref, "origin", "name", new ApiComponent(hub), 4).run();
        assertEquals("v", ((List<Bundle>) ref.get()).get(0).getString("k"));
        new MultiTask(receiver, "origin", "name", new AppMeasurementDynamiteService(hub), 7).run();
        assertEquals(1, received.get(1).getParcelableArrayList("r").size());
    }

    @Test
    public void triggerUrisAndUploadBatchesFillTheReferenceOnlyWhenConnected() {
        Runnable uris = new MultiTask(hub.screenManager, ref, config(0L), new Bundle(), 5);
        Runnable batches = new MultiTask(hub.screenManager, ref, config(0L), new BatchFilter(List.of()), 6);
        uris.run();
        hub.screenManager.service = failing;
        batches.run();
        assertNull(ref.get());
        assertTrue(logged("Failed to request trigger URIs; not connected") && logged("Failed to get upload batches; remote"));
        hub.screenManager.service = null;
        measurementService();
        hub.screenManager.runOnConnected(new MultiTask(hub.screenManager, new AnalyticsEvent("e", new Bundle(), "o", 1L), "app", receiver, 8, false));
        shadowOf(Looper.getMainLooper()).idle();
        uris.run();
        assertEquals(List.of(), ref.get());
        batches.run();
        assertArrayEquals(received.get(0).getByteArray("r"), ((List<ListItem>) ref.get()).get(0).payload);
        assertTrue(hub.screenManager.lastServiceCallMillis > 0);
    }

    @Test
    public void autoEventIsLoggedAndANullEventRejected() {
        new MultiTask(new ServiceHolder(service), "app", "level_up", bundle("k", "v")).run();
        assertEquals(1, count("select count(*) from raw_events where name=? and origin=?", "level_up", "auto"));
        assertThrows(NullPointerException.class, () -> new MultiTask(new ServiceHolder(service), "app", "", new Bundle()).run());
    }

    @Test
    public void closeKindsReachTheListener() {
        List<String> closes = new ArrayList<>();
        ClosableStream[] stream = new ClosableStream[1];
        StreamListener listener = (s, p, t) -> closes.add(s.code + " " + p + " " + (stream[0] != null && stream[0].closed));
        CallStatus status = CallStatus.UNAVAILABLE.withDescription("unavailable");
        new MultiTask(status, ProgressState.PROCESSED, new TrailerMetadata(), new StreamBase(listener), 12).run();
        new MultiTask(status, ProgressState.REFUSED, new TrailerMetadata(), new ListenerHolder(listener), 13).run();
        stream[0] = new ClosableStream(listener);
        new MultiTask(status, ProgressState.DROPPED, new TrailerMetadata(), stream[0], 14).run();
        assertEquals(List.of("UNAVAILABLE PROCESSED false", "UNAVAILABLE REFUSED false", "UNAVAILABLE DROPPED true"), closes);
    }

    @Test
    public void poolUserIsReleasedOnlyAtZeroAndTheLastOneShutsTheExecutor() {
        SharedExecutorPool pool = new SharedExecutorPool();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        pool.executor = executor;
        List<Object> released = new ArrayList<>();
        PoolUser user = released::add;
        PoolUser failing = inst -> { throw new IllegalStateException("busy"); };
        pool.users.addAll(List.of(user, failing));
        RefCounter counter = new RefCounter();
        counter.count = 1;
        new MultiTask(counter, user, "inst", pool, 15).run();
        assertTrue(released.isEmpty() && pool.users.contains(user));
        counter.count = 0;
        assertThrows(IllegalStateException.class, () -> new MultiTask(counter, failing, "inst", pool, 15).run());
        assertEquals(Set.of(user), pool.users);
        new MultiTask(counter, user, "inst", pool, 15).run();
        assertEquals(List.of("inst"), released);
        assertTrue(pool.users.isEmpty() && executor.isShutdown() && pool.executor == null);
    }

    @Test
    public void signalIsReportedOnlyForUnknownIdsWhileEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("signals", 0);
        prefs.edit().putStringSet("ids", Set.of("known")).commit();
        SignalCollector collector = new SignalCollector(context, new IdRegistry(prefs, "ids"));
        List<Object> reports = new ArrayList<>();
        SignalTarget target = (handle, cb, extra) -> reports.add(handle.value);
        zzbyc callback = new zzbyc() {};
        new MultiTask(collector, "known", target, callback, 16).run();
        new MultiTask(collector, "fresh", target, callback, 16).run();
        collector.disabled = true;
        new MultiTask(collector, "fresh", target, callback, 16).run();
        assertEquals(List.of(context), reports);
    }

    @Test
    public void queuesAreTracedToBeforeOf() {
        zzdqk trace = new zzdqk();
        new MultiTask(new QueueLogger(), trace, new ArrayDeque<>(List.of("a", "b")), new ArrayDeque<>(List.of("c")), 17).run();
        assertEquals(List.of("to", "of"), new ArrayList<>(trace.values.keySet()));
        assertEquals("a,b", trace.values.get("to"));
        assertEquals("c", trace.values.get("of"));
    }

    @Test
    public void deleteClosesTheOpenDatabaseRemovesTheFileAndReplies() {
        File file = context.getDatabasePath("gone.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(file, null);
        DatabasePlugin plugin = new DatabasePlugin();
        OpenDatabase db = new OpenDatabase(1, file.getPath(), sqlite);
        plugin.databases.put(1, db);
        List<Object> replies = new ArrayList<>();
        ReplyCallback reply = replies::add;
        new MultiTask(db, file.getPath(), reply, plugin, 22).run();
        new MultiTask(null, file.getPath(), reply, plugin, 22).run();
        assertFalse(sqlite.isOpen() || file.exists());
        assertTrue(plugin.databases.isEmpty());
        assertEquals(Arrays.asList(null, null), replies);
    }

    @Test
    public void hoverClosesTheDeeperMenuAndOpensAnEnabledSubmenu() {
        MenuModel deeper = new MenuModel(), sub = new MenuModel(), model = new MenuModel();
        TaggedHolder owner = new TaggedHolder(0);
        MenuPopup popup = new MenuPopup();
        owner.value = popup;
        new MultiTask(new NestedMenuInfo(deeper), new MenuEntry(true, sub), model, owner, 23).run();
        assertTrue(deeper.closed && !popup.suppressDismiss);
        assertSame(sub, model.openSubMenu);
        MenuModel other = new MenuModel();
        new MultiTask(null, new MenuEntry(false, sub), other, owner, 23).run();
        assertNull(other.openSubMenu);
    }

    /**
     * Runs kind 24 and asserts that the result completed with no transaction left open, so callers
     * only need to inspect the exception.
     */
    private SettableResult progress(WorkDatabase_Impl db, UUID id) {
        SettableResult result = new SettableResult();
        new MultiTask(id, new WorkData(Map.of("p", 50)), result, new ProgressUpdater(db), 24).run();
        assertTrue(result.done && !db.db.inTransaction());
        return result;
    }

    @Test
    public void progressIsStoredOnlyForARunningSpec() {
        WorkDatabase_Impl db = new WorkDatabase_Impl(SQLiteDatabase.create(null));
        UUID running = UUID.randomUUID(), idle = UUID.randomUUID();
        db.db.execSQL("insert into WorkSpec(id, state) values(?, 2)", new Object[]{running.toString()});
        db.db.execSQL("insert into WorkSpec(id, state) values(?, 1)", new Object[]{idle.toString()});
        assertNull(progress(db, running).exception);
        assertNull(progress(db, idle).exception);
        assertEquals("{\"p\":50}", DatabaseUtils.stringForQuery(db.db, "select progress from WorkProgress", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(db.db, "WorkProgress"));
        assertTrue(progress(db, UUID.randomUUID()).exception instanceof IllegalStateException);
    }
}
