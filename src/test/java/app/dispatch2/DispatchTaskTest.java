/*
 * DispatchTask(kind, first, second).run() performs a hand-off between two objects, with the kind
 * choosing the action. The RTSP tests share one client that writes requests into a byte buffer, so
 * the exact text sent can be compared, and server responses arrive as line lists fed through kind
 * 0 to a relay. Other tests cover stream and connectivity handling, Firestore and messaging plugin
 * replies, executors, player events and media periods. Plugin replies collect in a list, in order,
 * for later inspection.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Typeface;
import android.net.*;
import android.os.Looper;
import app.remote.*;
import collect.ListBuilder;
import com.google.android.gms.tasks.*;
import com.google.firebase.firestore.FirebaseFirestore;
import executors.*;
import extractor.UnseekableIndex;
import firestore.*;
import handlers.Relay;
import java.io.*;
import java.time.Duration;
import java.util.*;
import media.MediaPeriod;
import player.*;
import remote.*;
import rpc.*;
import support.Utilities;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds every byte the client and writers send; tests reset it between exchanges.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final RtspClient client = new RtspClient(Uri.parse("rtsp://h/s"), "ua", new MessageWriter(out));
    private final Relay relay = new Relay(client);
    private final List<Object> replies = new ArrayList<>();
    /**
     * Appends each reply, so indexes match the order in which the dispatches replied.
     */
    private final bridge.ReplyCallback reply = replies::add;

    private static TaskCompletionSource<Object> src() {
        return new TaskCompletionSource<>();
    }

    private static void run(int kind, Object first, Object second) {
        new DispatchTask(kind, first, second).run();
    }

    /**
     * The trailing empty strings end the header block and the empty body, and kind 0 hands the
     * lines to the relay as if they had been read from the server.
     */
    private void respond(String... lines) {
        var b = new ListBuilder<String>();
        for (String l : lines) {
            b.add(l);
        }
        run(0, relay, b.build());
    }

    @Test
    public void rtspRequestsAreSentAndResponsesActByStatus() {
        client.credentials = "u:p";
        // Each sent request takes the next CSeq, starting at 0, and the value grows by one with
        // each request through this test (0 to 4).
        client.requests.sendRequest(client.uri, null);
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 0\r\nUser-Agent: ua\r\n\r\n", out.toString());
        out.reset();
        // A 401 with a Digest challenge makes the client resend the request with CSeq 1 and an
        // Authorization header built from the credentials and the challenge's realm and nonce.
        respond("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Digest realm=\"x\", nonce=\"q\"", "", "");
        assertEquals("OPTIONS rtsp://h/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: ua\r\nAuthorization: Digest username=\"u\", realm=\"x\", "
            + "nonce=\"q\", uri=\"rtsp://h/s\", response=\"7b5e4d7e4f1f4ea49b4332c34e608dda\"\r\n\r\n", out.toString());
        // A 200 reply passes the method to the relay and clears the pending request.
        respond("RTSP/1.0 200 OK", "CSeq: 1", "Public: OPTIONS, PLAY", "", "");
        assertEquals("OPTIONS", relay.received.get(0)[0]);
        assertTrue(client.pending.isEmpty());
        client.sessionId = "s1";
        client.requests.sendRequest(client.uri, null);
        // The Location carries user info, so the client takes v:w as its new credentials and
        // retries at the location without it, with CSeq 3 and the current Session header.
        respond("RTSP/1.0 302 Moved", "CSeq: 2", "Location: rtsp://v:w@other/s", "", "");
        assertEquals("v:w", client.credentials);
        assertTrue(out.toString().contains("OPTIONS rtsp://other/s RTSP/1.0\r\nCSeq: 3\r\nUser-Agent: ua\r\nSession: s1\r\n"));
        // An error status is reported to the session listener as the method name followed by the
        // status code.
        respond("RTSP/1.0 404 Not Found", "CSeq: 3", "", "");
        assertEquals("OPTIONS 404", client.sessionListener.errors.get(0));
        client.requests.sendRequest(client.uri, null);
        // A redirect without a Location header is reported as an error instead of being followed.
        respond("RTSP/1.0 302 Moved", "CSeq: 4", "", "");
        assertEquals("Redirection without new location.", client.sessionListener.errors.get(1));
    }

    @Test
    public void rtspSetupOverUdpRefusedIsATransportError() {
        var h = new builders.Container(1);
        h.add("Transport", "RTP/AVP;unicast");
        // The pending request is registered under CSeq 1 with a UDP transport header, so the 461
        // reply matches it.
        client.pending.put(1, new Request(10, h.buildHeaders()));
        run(0, relay, new ListBuilder<String>().add("RTSP/1.0 461 Unsupported").add("CSeq: 1").add("").add("").build());
        assertTrue(client.sessionListener.lastCause instanceof TransportException);
    }

    @Test
    public void serverRequestIsRefusedWith405() {
        client.sessionId = "s1";
        client.sender.code = 3;
        // A request sent by the server is answered with 405, echoing its CSeq 7 and the session;
        // the sender's code changes from 3 to 8.
        run(0, relay, new ListBuilder<String>().add("GET_PARAMETER rtsp://h/s RTSP/1.0").add("CSeq: 7").add("").add("").build());
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: ua\r\nSession: s1\r\n\r\n", out.toString());
        assertEquals(8, client.sender.code);
    }

    @Test
    public void writeSwallowsFailures() {
        // Kind 1 writes the bytes as they are, so 2 bytes give a buffer size of 2.
        run(1, new MessageWriter(out), new byte[] {1, 2});
        assertEquals(2, out.size());
        // The writer's output throws IOException, and run must complete without throwing.
        new DispatchTask(new MessageWriter(new OutputStream() {
            @Override
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException();
            }
        }), new byte[] {1}, null).run();
    }

    @Test
    public void streamHeadersLoggedAndServerCloseErrorsTheStream() {
        var stream = new RemoteStream(null, null);
        // Log level 1 enables the header logging that the assertion reads.
        Utilities.logLevel = 1;
        run(2, new Tuple(0, null, stream), new HeaderBlock("Date", "today", "x-other", "1"));
        // Only the Date header appears in the logged map, and x-other is left out.
        assertTrue(ShadowLog.getLogsForTag("RemoteStream").get(0).msg.endsWith("{Date=today}"));
        stream.state = StreamState.Open;
        // A close while the stream is Open moves it to Error and keeps the status.
        run(3, new Tuple(0, null, stream), CallStatus.OK);
        assertEquals(StreamState.Error, stream.state);
        assertSame(CallStatus.OK, stream.closeStatus);
        // A stream that was never opened fails the close with an AssertionError.
        assertThrows(AssertionError.class, () -> run(3, new Tuple(0, null, new RemoteStream(null, null)), CallStatus.OK));
    }

    @Test
    public void connectivityWatchingStops() {
        var m = new network.NetworkMonitor(context);
        var cb = new ConnectivityCallback();
        m.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), cb);
        // Kind 4 unregisters the network callback, and kind 5 unregisters the broadcast receiver.
        run(4, m, cb);
        assertTrue(shadowOf(m.connectivityManager).getNetworkCallbacks().isEmpty());
        var r = new ConnectivityReceiver();
        context.registerReceiver(r, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        run(5, m, r);
        // The receiver is already unregistered, so Android throws IllegalArgumentException the
        // second time.
        assertThrows(IllegalArgumentException.class, () -> run(5, m, r));
    }

    @Test
    public void reachabilityChangeRestartsStreams() {
        var store = new app.core.StoreClient().syncEngine.remoteStore;
        var tracker = store.onlineState;
        store.networkAllowed = true;
        // Starting from tracker state 2 with the network allowed.
        tracker.state = 2;
        run(6, store, Reachability.REACHABLE);
        assertEquals(StreamState.Initial, store.outboundStream.state);
        // UNREACHABLE sets the tracker to state 1, keeps the network allowed and restarts the
        // inbound stream, leaving it Starting.
        run(6, store, Reachability.UNREACHABLE);
        assertEquals(1, tracker.state);
        assertTrue(store.networkAllowed);
        assertEquals(StreamState.Starting, store.inboundStream.state);
    }

    @Test
    public void listenersDetachOnceAndSharedMapClears() {
        var reg = new bridge.ListenerRegistry();
        // handlers is static, so the test sets it up before each run.
        bridge.ListenerRegistry.handlers.put("h", 1);
        var ok = src();
        // A successful detach completes the task and empties the shared map.
        run(7, reg, ok);
        assertTrue(ok.getTask().isSuccessful() && bridge.ListenerRegistry.handlers.isEmpty());
        bridge.ListenerRegistry.handlers.put("h", 1);
        var failed = src();
        // A second detach on the same registry fails its task and leaves the map untouched.
        run(7, reg, failed);
        assertNotNull(failed.getTask().getException());
        assertEquals(1, bridge.ListenerRegistry.handlers.size());
    }

    @Test
    public void simpleHandOvers() {
        var tr = new TypefaceReceiver();
        run(8, tr, Typeface.DEFAULT);
        assertSame(Typeface.DEFAULT, tr.typeface);
        var state = new int[1];
        // Kind 16 passes the state source's value (4) to the listener, and kind 18 hands the list
        // to the consumer.
        run(16, (playback.StateSource) () -> 4, (events.StateListener) s -> state[0] = s);
        assertEquals(4, state[0]);
        var list = new ArrayList<Object>();
        run(18, (listing.ListConsumer) l -> l.add("got"), list);
        assertEquals("got", list.get(0));
    }

    @Test
    public void callableCompletesTaskOrFailsBoth() {
        var tcs = src();
        // Kind 9 runs the callable and completes the task with its result.
        run(9, tcs, (java.util.concurrent.Callable<Object>) () -> "v");
        assertEquals("v", tcs.getTask().getResult());
        var bad = src();
        // When the callable throws, the task fails with that exception and run also throws a
        // RuntimeException.
        assertThrows(RuntimeException.class, () -> run(9, bad, (java.util.concurrent.Callable<Object>) () -> {
            throw new Exception("x");
        }));
        assertEquals("x", bad.getTask().getException().getMessage());
    }

    @Test
    public void executorsFreePermitAndStampStart() {
        SemaphoreExecutor se = new SemaphoreExecutor(Runnable::run, 1);
        BoundedExecutor be = new BoundedExecutor(Runnable::run, 1);
        var ran = new boolean[2];
        se.execute(() -> ran[0] = true);
        be.execute(() -> ran[1] = true);
        assertTrue(ran[0] && ran[1]);
        // Each executor returns its single permit after a normal task, so the sum is 2.
        assertEquals(2, se.semaphore.availablePermits() + be.semaphore.availablePermits());
        assertThrows(IllegalStateException.class, () -> se.execute(() -> {
            throw new IllegalStateException();
        }));
        // After a throwing task, the SemaphoreExecutor's permit is not given back.
        assertEquals(0, se.semaphore.availablePermits());
        TimedExecutor te = new TimedExecutor(Runnable::run);
        var seen = new long[1];
        // The start time is stored before the task runs, so the task reads a positive value.
        te.execute(() -> seen[0] = te.lastRunMillis);
        assertTrue(seen[0] > 0);
    }

    @Test
    public void appDeleteIsIdempotentButNeedsTheApp() {
        a5.FirebaseApp.initialize(null, "del", "key");
        var first = src();
        var again = src();
        var unknown = src();
        // Deleting the same app twice succeeds both times, while an unknown name fails the task
        // with IllegalStateException.
        run(13, "del", first);
        run(13, "del", again);
        run(13, "nope", unknown);
        assertTrue(first.getTask().isSuccessful() && again.getTask().isSuccessful());
        assertThrows(IllegalStateException.class, () -> a5.FirebaseApp.getInstance("del").checkNotDeleted());
        assertTrue(unknown.getTask().getException() instanceof IllegalStateException);
    }

    @Test
    public void profileWriteIsDelayedFiveToSixSeconds() {
        run(14, new androidx.profileinstaller.ProfileInstallerInitializer(), context);
        // The write has not happened after 4999 ms, and it has happened after a further 1001 ms,
        // 6000 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(context.getSharedPreferences("profile", 0).contains("written"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertTrue(context.getSharedPreferences("profile", 0).contains("written"));
    }

    @Test
    public void jobEndsWithoutReschedule() {
        var s = Robolectric.setupService(com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.class);
        // Kind 15 finishes the job without asking for a reschedule.
        run(15, s, null);
        assertTrue(shadowOf(s).getIsJobFinished());
        assertFalse(shadowOf(s).getIsRescheduleNeeded());
    }

    @Test
    public void messagingResetCompletesOrFails() {
        var p = new messaging.MessagingPlugin();
        var sdk = com.google.firebase.messaging.FirebaseMessaging.getInstance();
        sdk.token = "t";
        var ok = src();
        var failed = src();
        run(17, p, ok);
        // The first reset clears the token and succeeds, and a second reset on the same plugin
        // fails its task.
        run(17, p, failed);
        assertTrue(sdk.token == null && ok.getTask().isSuccessful());
        assertNotNull(failed.getTask().getException());
    }

    @Test
    public void playerEventsReachListeners() {
        var player = new PlayerImpl();
        var got = new ArrayList<Object[]>();
        player.listeners.listeners.add((id, e) -> got.add(new Object[] {id, e}));
        player.analytics.listeners.add((t, id, e) -> got.add(new Object[] {id, e}));
        var cb = new render.RendererCallback(new PlayerHolder(player));
        var size = new render.SizeInfo(640, 480);
        run(19, cb, size);
        // A size update reaches the player listeners as event 25 with an UpdateEvent carrying the
        // same size object.
        assertEquals(25, got.get(0)[0]);
        assertSame(size, ((UpdateEvent) got.get(0)[1]).size);
        var reading = new app.mediasource.SourcePeriodId("r", -1);
        player.analytics.periodTracker.readingPeriod = reading;
        var counters = new decoder.Counters();
        // Decoder counters reach the analytics listeners as event 1020, with action kind 17, the
        // counters as payload, and an event time whose period is the reading period set above.
        run(20, cb, counters);
        var action = (shared.EventAction) got.get(1)[1];
        assertEquals(1020, got.get(1)[0]);
        assertEquals(17, action.kind);
        assertSame(counters, action.payload);
        assertSame(reading, ((app.mediaanalytics.EventStamp) action.eventTime).periodId);
    }

    @Test
    public void databaseOpsReplyNull() throws Exception {
        var app = new AppConfig("ops");
        core.Client client;
        // Kinds 21, 26 and 22 each reply null, and kind 22 leaves the client's network disabled;
        // kind 25 enables it again.
        run(21, app, reply);
        run(26, app, reply);
        run(22, app, reply);
        client = FirestorePlugin.getFirestore(app).clientProvider.client;
        assertFalse(client.networkEnabled);
        run(25, app, reply);
        assertTrue(client.networkEnabled);
        // Kind 23 with true sets the log level to 1, making a fifth null reply.
        run(23, true, reply);
        assertEquals(1, Utilities.logLevel);
        assertEquals(java.util.Arrays.asList(null, null, null, null, null), replies);
        // A null argument gives an error reply: a list whose first element is the exception's
        // simple class name.
        run(23, null, reply);
        assertEquals("NullPointerException", ((List<?>) replies.get(5)).get(0));
    }

    @Test
    public void terminateDropsInstancesUnlessItFails() {
        var a = FirestorePlugin.getFirestore(new AppConfig("t1"));
        FirestorePlugin.getFirestore(new AppConfig("t2"));
        var plugin = new FirestorePlugin();
        plugin.listeners.put("l", 1);
        var tcs = src();
        // Kind 24 terminates every instance, clears the plugin's listeners and completes the task.
        run(24, plugin, tcs);
        assertTrue(tcs.getTask().isSuccessful() && plugin.listeners.isEmpty());
        assertFalse(FirestorePlugin.instances.containsKey(a));
        var app = new AppConfig("t3");
        // Kind 27 terminates only the given app's instance and replies null.
        run(27, app, reply);
        assertFalse(FirestorePlugin.instances.containsValue("t3"));
        var failing = new FirebaseFirestore(null, "(default)", "t4") {
            @Override
            public Task<Void> terminate() {
                return Tasks.forException(new IllegalStateException("busy"));
            }
        };
        FirestorePlugin.instances.put(failing, "t4");
        // When terminate fails, the instance stays registered and the reply is an error list led
        // by "ExecutionException".
        run(27, new AppConfig("t4"), reply);
        assertTrue(FirestorePlugin.instances.containsKey(failing));
        assertEquals(null, replies.get(0));
        assertEquals("ExecutionException", ((List<?>) replies.get(1)).get(0));
        // instances is static, so the failing entry is removed to keep it out of other tests.
        FirestorePlugin.instances.remove(failing);
    }

    @Test
    public void seekIndexUpdatesPeriod() {
        var info = new Object[3];
        MediaPeriod p = new MediaPeriod((d, s, l) -> {
            info[0] = d;
            info[1] = s;
            info[2] = l;
        });
        p.prepared = true;
        var index = new UnseekableIndex(-9223372036854775807L);
        // For a prepared period, the listener gets the index duration, false and true as its three
        // arguments, and the period's data type becomes 7.
        run(28, p, index);
        assertArrayEquals(new Object[] {-9223372036854775807L, false, true}, info);
        assertEquals(7, p.dataType);
        var q = new MediaPeriod(null);
        q.metadataHeaders = new metadata.StreamHeaders("icy");
        q.lengthKnown = true;
        // An unprepared period with ICY headers and a known length becomes prepared, keeps the
        // index and its 5 µs duration, and gets data type 1.
        run(28, q, new UnseekableIndex(5));
        assertTrue(q.prepared && q.seekIndex != null && q.dataType == 1 && q.durationUs == 5);
    }

    @Test
    public void otherKindsStartBackgroundMessageHandling() {
        var intent = new Intent("m");
        var latch = new java.util.concurrent.CountDownLatch(1);
        // A kind without its own case hands the intent to the background executor and counts the
        // latch down.
        run(99, intent, latch);
        assertTrue(io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService.flutterBackgroundExecutor.handled.contains(intent));
        assertEquals(0, latch.getCount());
    }
}
