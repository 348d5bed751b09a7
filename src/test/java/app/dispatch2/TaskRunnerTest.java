/*
 * Exercises TaskRunner, one runnable whose behaviour is picked by an integer kind, or by argument
 * types in the transport case, across holders, auth, transport scheduling, Firebase core and
 * remote config, Firestore documents and batches, media listeners, messaging, player analytics,
 * intents, web views, personalization logging, key events and the Firestore client. Each test
 * builds a target and its arguments and runs the task synchronously on the test thread. It then
 * checks a TaskCompletionSource, a reply object or state left on the target. Firestore writes made
 * through db are read back by doc(), which looks up the same app name.
 */
package app.dispatch2;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    /**
     * JUnit 4 creates a new test instance for each test method, so this source and the other
     * fields start empty in every test.
     */
    private final TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
    /**
     * The name "runner" must match the AppConfig used in doc(), or reads would not see this app's
     * writes.
     */
    private final G6.DatabaseApp db = new G6.DatabaseApp("runner");
    /**
     * Listener lambdas append to this list in call order, so tests can assert on both the values
     * and their sequence.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Gives a second task its own source within one test, so the first task's outcome cannot mask
     * the second's.
     */
    private static TaskCompletionSource<Object> src() {
        return new TaskCompletionSource<>();
    }

    /**
     * Runs the task directly on the calling thread, so anything it throws reaches the test; that
     * is why some tests wrap this call in assertThrows.
     */
    private static void run(Object target, Object payload, Object extra, int kind) {
        new TaskRunner(target, payload, extra, kind).run();
    }

    /**
     * Reads the plugin's in-memory document map by path; Map.get returns null for a path with no
     * document, which the delete checks rely on.
     */
    private Map<String, Object> doc(String path) {
        return firestore.FirestorePlugin.getFirestore(new firestore.AppConfig("runner")).clientProvider.client.documents.get(path);
    }

    /**
     * Passes a fresh reply as the extra argument and returns it, so the caller can inspect error
     * or result; error stays null when the operation succeeds.
     */
    private D6.FirestoreReply call(int kind, Object target, Object payload) {
        var reply = new D6.FirestoreReply();
        run(target, payload, reply, kind);
        return reply;
    }

    /**
     * Pairs alternate arguments into a HashMap, e.g. map("a", 1, "b", 2) gives {a=1, b=2}; keys
     * must be Strings, and null values are kept.
     */
    private static Map<String, Object> map(Object... kv) {
        var m = new HashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void namedItemIsStoredAndCached() {
        var holder = new NamedItemHolder(new ItemState());
        var item = new CachedItem("x");
        // Kind 0 stores the payload as the holder's name, caches the item under its index 3 and
        // marks the state changed.
        run(new HolderOwner(new A0.ObjectRef(holder)), "n", new ItemSource(3, item), 0);
        assertEquals("n", holder.name);
        assertSame(item, holder.state.query.cache.items.get(3));
        assertTrue(holder.state.changed);
        // A null item still counts a refresh, so there are two in total, but nothing is cached
        // under 4.
        run(new HolderOwner(new A0.ObjectRef(holder)), "m", new ItemSource(4, null), 0);
        assertEquals(2, holder.state.refreshes);
        assertFalse(holder.state.query.cache.items.containsKey(4));
    }

    @Test
    public void idTokenNeedsSignedInUser() {
        var app = a5.FirebaseApp.initialize(null, "auth", "key");
        var none = new D6.AuthReply();
        // With no current user, the reply's error is a list whose first element is the code
        // "no-current-user".
        run(new D6.AppReference("auth"), none, false, 1);
        assertEquals("no-current-user", ((List<?>) none.error).get(0));
        // After a signed-in user is installed on the same app, the same kind yields a result map
        // carrying the token.
        FirebaseAuth.getInstance(app).currentUser = new j5.SignedInUser(app, new ArrayList<>());
        var token = new D6.AuthReply();
        run(new D6.AppReference("auth"), token, true, 1);
        assertEquals("token-1", ((Map<?, ?>) token.result).get("token"));
    }

    @Test
    public void transportEventGoesToItsBackendOnly() {
        var backends = new A2.BackendRegistry();
        backends.backends.put("cct", new x2.NamedBackend("cct"));
        // The scheduler's executor runs work inline, so stored events are visible as soon as run()
        // returns.
        E2.TransportScheduler sink = new E2.TransportScheduler(backends, new G2.ExecutorScheduler(Runnable::run));
        // This constructor takes the event in place of an int kind.
        new TaskRunner(sink, new z2.TransportContext("cct"), null, new z2.TransportEvent("ev", new HashMap<>())).run();
        // Each stored entry is an array with the event at index 1; its metadata gains the name of
        // the backend it went to.
        assertEquals("cct", ((z2.TransportEvent) sink.storedEvents.get(0)[1]).metadata.get("backend"));
        // No backend is registered for "none", so this event is not stored and the count stays at
        // 1.
        new TaskRunner(sink, new z2.TransportContext("none"), null, new z2.TransportEvent("ev", new HashMap<>())).run();
        assertEquals(1, sink.storedEvents.size());
    }

    @Test
    public void callTaskCompletesSourceFromTaskOrThrow() {
        // Kind 3 runs the callable on the inline executor and copies the returned task's result
        // "r" into the source.
        run((l5.TaskCallable) () -> Tasks.forResult("r"), (java.util.concurrent.Executor) Runnable::run, tcs, 3);
        assertEquals("r", tcs.getTask().getResult());
        var err = src();
        // Even a thrown Error, not only an Exception, fails the source, with the fixed message
        // checked below.
        run((l5.TaskCallable) () -> {
            throw new AssertionError();
        }, (java.util.concurrent.Executor) Runnable::run, err, 3);
        assertEquals("Unhandled throwable in callTask.", err.getTask().getException().getMessage());
    }

    @Test
    public void appIsDescribedWithPluginConstants() {
        var app = a5.FirebaseApp.initialize(null, "core", "key");
        // The registry is static. It is cleared right after the run, before any assertion can fail
        // and skip the cleanup.
        FlutterFirebasePluginRegistry.plugins.put("p", a -> map("c", 1));
        run(new E6.CorePlugin(), app, tcs, 4);
        FlutterFirebasePluginRegistry.plugins.clear();
        var info = (E6.AppRecord) tcs.getTask().getResult();
        assertEquals("core", info.name);
        assertEquals("key", info.options.apiKey);
        assertEquals(true, info.automaticDataCollectionEnabled);
        // Plugin constants are keyed by the plugin's registry name, here p mapped to {c=1}.
        assertEquals(map("p", map("c", 1)), info.pluginConstants);
    }

    @Test
    public void remoteConfigPropertiesAndSignals() {
        var app = a5.FirebaseApp.initialize(null, "rc", "key");
        S5.RemoteConfig cfg = new S5.RemoteConfig(Runnable::run);
        cfg.values.put("k", "v");
        app.components.put(S5.RemoteConfigComponent.class, new S5.RemoteConfigComponent(cfg));
        // Kind 5 completes with every property: the fetch timeout 60 and each parameter's value
        // under its key.
        run(new F6.RemoteConfigPlugin(), app, tcs, 5);
        var all = (Map<?, ?>) tcs.getTask().getResult();
        assertEquals(60L, all.get("fetchTimeout"));
        assertEquals("v", ((Map<?, ?>) ((Map<?, ?>) all.get("parameters")).get("k")).get("value"));
        cfg.customSignals.put("n", "old");
        // Kind 6 stores strings as given and numbers as their string forms (42L becomes "42", 1.5
        // becomes "1.5"). The assertion below shows that after the run neither b nor n is present,
        // so the existing n=old is gone.
        var signals = map("s", "x", "l", 42L, "i", 7, "d", 1.5, "b", true, "n", null);
        var set = src();
        run(signals, cfg, set, 6);
        assertTrue(set.getTask().isSuccessful());
        assertEquals(map("s", "x", "l", "42", "i", "7", "d", "1.5"), cfg.customSignals);
        var bad = src();
        // A key that is not a String fails the task with ClassCastException rather than throwing
        // out of run().
        run(Collections.singletonMap(1, "x"), cfg, bad, 6);
        assertTrue(bad.getTask().getException() instanceof ClassCastException);
    }

    @Test
    public void documentWritesReadsAndDeletes() {
        // Kind 7 parses an index configuration: valid JSON leaves no error, malformed text sets
        // one.
        assertNull(call(7, db, "{\"indexes\":[]}").error);
        assertNotNull(call(7, db, "not json").error);
        // Kind 9 trace on c/d: plain options write {a=1,b=2}, merge true gives {a=1,b=3}, and
        // merge fields [a] take only a, ending at {a=5,b=3}.
        call(9, db, new G6.DocumentRequest("c/d", map("a", 1, "b", 2), new G6.DocumentOptions(null, null), null, null));
        call(9, db, new G6.DocumentRequest("c/d", map("b", 3), new G6.DocumentOptions(true, null), null, null));
        call(9, db, new G6.DocumentRequest("c/d", map("a", 5, "b", 9), new G6.DocumentOptions(null, Arrays.asList("a")), null, null));
        assertEquals(map("a", 5, "b", 3), doc("c/d"));
        // Null data with plain options sets a NullPointerException on the reply.
        assertTrue(call(9, db, new G6.DocumentRequest("c/d", null, new G6.DocumentOptions(null, null), null, null)).error instanceof NullPointerException);
        // Kind 12 changes b to 4; an empty map instead sets a NoSuchElementException.
        assertNull(call(12, db, new G6.DocumentRequest("c/d", map("b", 4), null, null, null)).error);
        assertTrue(call(12, db, new G6.DocumentRequest("c/d", new HashMap<>(), null, null, null)).error instanceof NoSuchElementException);
        var read = new D6.FirestoreReply();
        // For kind 10 the request comes first and db second, the reverse of the other document
        // calls; the read sees every earlier write.
        run(new G6.DocumentRequest("c/d", null, null, "cache", "none"), db, read, 10);
        assertEquals(map("a", 5, "b", 4), ((Map<?, ?>) read.result).get("data"));
        // Kind 8 removes the document, so doc() returns null afterwards.
        call(8, db, new G6.DocumentRequest("c/d", null, null, null, null));
        assertNull(doc("c/d"));
    }

    @Test
    public void batchCommitsAllOrNothing() {
        var ops = Arrays.asList(new G6.WriteOperation(2, "b/e", map("x", 1), new G6.DocumentOptions(null, null)),
                new G6.WriteOperation(1, "b/e", map("y", 2), null), new G6.WriteOperation(2, "b/f", map("z", 1), new G6.DocumentOptions(null, null)),
                new G6.WriteOperation(3, "b/f", null, null));
        // Kind 11 applies the list in order: b/e ends with both x and y, and the last operation
        // leaves b/f absent.
        assertNull(call(11, db, ops).error);
        assertEquals(map("x", 1, "y", 2), doc("b/e"));
        assertNull(doc("b/f"));
        // An operation of type 0 fails the batch, and b/g stays absent, so the earlier write in
        // the same list is not applied.
        assertNotNull(call(11, db, Arrays.asList(new G6.WriteOperation(2, "b/g", map("x", 1), new G6.DocumentOptions(null, null)), new G6.WriteOperation(0, "b/g", null, null))).error);
        assertNull(doc("b/g"));
    }

    @Test
    public void mediaEventsReachListeners() {
        var period = new H0.MediaPeriodId("u", 1);
        // The proxy records the invoked method name followed by its first two arguments, which
        // yields the expected entry "C2" plus the period.
        H0.MediaSourceEventListener l = (H0.MediaSourceEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {H0.MediaSourceEventListener.class}, (p, m, a) -> got.add(m.getName() + a[0] + a[1]));
        run(new H0.MediaEventTarget(2, period), l, new E0.MediaLoadData(1), 13);
        var p3 = new m3.MediaPeriodId("v");
        // Kind 22 hands the target's index and period to the lambda, which records "q5" plus the
        // period.
        run(new m3.MediaEventTarget(5, p3), (m3.MediaSourceEventListener) (i, id, data) -> got.add("q" + i + id), new E0.MediaLoadData(1), 22);
        // Each kind delivers exactly one call, in the order they ran.
        assertEquals(Arrays.asList("C2" + period, "q5" + p3), got);
    }

    @Test
    public void autoInitFlagIsSetAndReadBack() {
        // Kind 14 applies the "enabled" entry and replies with the resulting auto-init flag.
        run(new messaging.MessagingPlugin(), map("enabled", false), tcs, 14);
        assertEquals(false, ((Map<?, ?>) tcs.getTask().getResult()).get("isAutoInitEnabled"));
        var bad = src();
        // Without an "enabled" entry the task fails with NullPointerException instead of throwing.
        run(new messaging.MessagingPlugin(), new HashMap<>(), bad, 14);
        assertTrue(bad.getTask().getException() instanceof NullPointerException);
        // The messaging instance is shared, so the flag is set back to true for later tests.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    @Test
    public void periodQueueIsTracked() {
        var player = new r0.PlayerImpl();
        player.timeline = "tl";
        var tracker = new D5.K_2(null);
        var p1 = new H0.MediaPeriodId("a", 1);
        var reading = new H0.MediaPeriodId("r", 2);
        var queue = new V4.ImmutableListBuilder();
        queue.items.add(p1);
        // Kind 24 copies the queue and reading period into the tracker and takes the player's
        // timeline "tl".
        run(new r0.PlayerOwner(new s0.AnalyticsCollector(player, tracker)), queue, reading, 24);
        assertEquals(Collections.singletonList(p1), tracker.b);
        assertSame(p1, tracker.e_2);
        assertSame(reading, tracker.f);
        assertSame(p1, tracker.d);
        assertEquals("tl", tracker.timeline);
        // A null reading period throws NullPointerException straight out of run(), not into any
        // task.
        assertThrows(NullPointerException.class, () -> run(new r0.PlayerOwner(new s0.AnalyticsCollector(player, tracker)), queue, null, 24));
    }

    @Test
    public void intentHandledThenSourceCompletes() {
        var svc = new P5.EnhancedIntentService();
        // Kind 16 handles the intent and then completes the source.
        run(svc, new Intent("a"), tcs, 16);
        assertEquals(1, svc.handled.size());
        var failing = src();
        // An intent with no action throws out of run(), yet the check below shows its source still
        // completed successfully.
        assertThrows(IllegalArgumentException.class, () -> run(svc, new Intent(), failing, 16));
        assertTrue(tcs.getTask().isSuccessful() && failing.getTask().isSuccessful());
    }

    @Test
    public void webViewRequestsGoToHost() {
        var host = new S6.WebViewClientHostApi();
        // Kinds 17 and 20 each send one message to the host, even with null arguments.
        run(new S6.WebViewClientImpl(host), null, null, 17);
        run(new S6.WebViewClientCompatImpl(host), null, null, 20);
        // Each sent entry holds a code at index 0 and a reply callback at index 4; the callback
        // kinds 3 and 4 tell the two paths apart.
        assertEquals("g", host.sent.get(0)[0]);
        assertEquals(3, ((S6.HostReplyCallback) host.sent.get(0)[4]).kind);
        assertEquals("n", host.sent.get(1)[0]);
        assertEquals(4, ((S6.HostReplyCallback) host.sent.get(1)[4]).kind);
    }

    @Test
    public void armAssignmentLoggedOncePerChoice() throws Exception {
        var analytics = new e5.RecordingAnalyticsConnector();
        S5.PersonalizationLogger owner = new S5.PersonalizationLogger(new P2.Personalization(() -> analytics));
        var cfg = new T5.ConfigContainer(new JSONObject("{\"arm\":\"v\"}"), new JSONObject("{\"arm\":{\"choiceId\":\"c1\",\"group\":\"g\"}}"));
        // Two identical runs with the same arm and choice leave exactly two recorded events in
        // total.
        run(owner, "arm", cfg, 21);
        run(owner, "arm", cfg, 21);
        assertEquals(2, analytics.events.size());
        // Each event is an array with the bundle at index 2: the first carries arm_index -1, the
        // second the choice id c1 under _fpid.
        assertEquals(-1, ((android.os.Bundle) analytics.events.get(0)[2]).getInt("arm_index"));
        assertEquals("c1", ((android.os.Bundle) analytics.events.get(1)[2]).getString("_fpid"));
        // A logger whose connector supplier returns null runs without throwing, and the first
        // connector still holds two events.
        run(new S5.PersonalizationLogger(new P2.Personalization(() -> null)), "arm", cfg, 21);
        assertEquals(2, analytics.events.size());
    }

    @Test
    public void keyUpIsSynthesizedAndMutedListenerSkipped() {
        var responder = new o6.KeyEmbedderResponder();
        // The key event has down time 10, event time 50 and key code 29.
        run(responder, new N0.KeyPair(1, 2), new KeyEvent(10, 50, KeyEvent.ACTION_DOWN, 29, 0), 23);
        // The synthesized record holds 0, the pair values in the order 2 then 1, and the event
        // time 50.
        assertArrayEquals(new long[] {0, 2, 1, 50}, responder.synthesized.get(0));
        x5.AsyncEventListener w = new x5.AsyncEventListener((v, err) -> got.add(v));
        run(w, "v", null, 25);
        w.muted = true;
        // Once muted is set, kind 25 no longer forwards values, so only "v" is recorded.
        run(w, "w", null, 25);
        assertEquals(Collections.singletonList("v"), got);
    }

    @Test
    public void syncEngineWritesQueriesAndTargets() {
        var client = new x5.FirestoreClient(new z5.LocalStore());
        client.syncEngine.callback = (v, err) -> got.add(v);
        var muts = Collections.singletonList(new B5.PatchMutation(new A5.DocumentKey("c/d"), new A5.DocumentValue(map("a", 1)), null, B5.Precondition.NONE, new ArrayList<>()));
        // Kind 26 keeps the source under user "anonymous" and batch id 1 and leaves it pending. It
        // sends batch 1 to the remote store and raises one view callback.
        run(client, muts, tcs, 26);
        assertSame(tcs, client.syncEngine.mutationUserCallbacks.get("anonymous").get(1));
        assertFalse(tcs.getTask().isComplete());
        assertEquals(Collections.singletonList(1), client.syncEngine.remoteStore.sent);
        assertEquals(1, got.size());
    }

    @Test
    public void namedQueryIsRebuiltOrNull() {
        var client = new x5.FirestoreClient(new z5.LocalStore());
        List<Object> filters = new ArrayList<>(), orderBy = new ArrayList<>();
        client.localStore.namedQueries.put("q", new w5.NamedQuery("q", new w5.BundledQuery(new x5.Target(null, "grp", filters, orderBy, 10, null, null), 1)));
        // Kind 27 rebuilds the query from the named bundle entry. The result shares the same
        // filter and order lists (checked with ==), with limit 10 and limit type 1.
        run(client, "q", tcs, 27);
        var query = (x5.Query) tcs.getTask().getResult();
        assertTrue(query.collectionGroup.equals("grp") && query.orderBys == orderBy && query.filters == filters && query.limit == 10 && query.limitType == 1);
        var none = src();
        // An unknown name completes the source with null instead of failing it.
        run(client, "other", none, 27);
        assertNull(none.getTask().getResult());
    }

    /**
     * Prefixes the JSON with its character count, e.g. "{}" becomes "2{}"; for the ASCII text used
     * here, characters equal bytes.
     */
    private static String el(String json) {
        return json.length() + json;
    }

    @Test
    public void bundleLoadsOnceWithProgress() {
        var client = new x5.FirestoreClient(new z5.LocalStore());
        client.syncEngine.callback = (v, err) -> got.add(v);
        var doc = el("{\"document\":{\"name\":\"c/x\",\"fields\":{\"v\":1}}}");
        // The metadata's totalBytes equals the length of the single document element that follows
        // it.
        var bundle = el("{\"metadata\":{\"id\":\"b\",\"createTime\":5,\"totalDocuments\":1,\"totalBytes\":" + doc.length() + "}}") + doc;
        var task = new u5.LoadBundleTask();
        run(client, new w5.BundleReader(new ByteArrayInputStream(bundle.getBytes())), task, 28);
        // The load ends in state 3 after updates in states 2, 2 and 3; the middle update reports
        // exactly the document element's length as loaded.
        assertEquals(3, task.source.getTask().getResult().taskState);
        assertEquals(Arrays.asList(2, 2, 3), Arrays.asList(task.updates.get(0).taskState, task.updates.get(1).taskState, task.updates.get(2).taskState));
        assertEquals(doc.length(), task.updates.get(1).bytesLoaded);
        assertEquals(1, client.localStore.documents.get("c/x").get("v"));
        var again = new u5.LoadBundleTask();
        // Loading the same bundle again yields only one progress update.
        run(client, new w5.BundleReader(new ByteArrayInputStream(bundle.getBytes())), again, 28);
        assertEquals(1, again.updates.size());
        var bad = new u5.LoadBundleTask();
        // The prefix 3 covers "{}x", which is not valid JSON, so the load fails with
        // INVALID_ARGUMENT.
        run(client, new w5.BundleReader(new ByteArrayInputStream("3{}x".getBytes())), bad, 28);
        assertEquals(u5.FirestoreErrorCode.INVALID_ARGUMENT, ((u5.FirestoreException) bad.source.getTask().getException()).code);
    }

    @Test
    public void listenTargetIsAllocated() {
        var store = new z5.LocalStore();
        store.targetIdGenerator.nextId = 4;
        store.persistence.targetCache.currentSequenceNumber = 9;
        var out = new z5.TargetAllocation();
        // Kind 99 hands out the generator's next id 4 and advances it by two to 6. It copies the
        // current sequence number 9 and caches the target data under id 4 with purpose LISTEN.
        run(store, out, new x5.Target(null, null, null, null, -1, null, null), 99);
        assertEquals(4, out.targetId);
        assertEquals(6, store.targetIdGenerator.nextId);
        assertEquals(9, out.targetData.sequenceNumber);
        assertEquals(z5.QueryPurpose.LISTEN, out.targetData.purpose);
        assertSame(out.targetData, store.targetCache.targets.get(4));
    }
}
