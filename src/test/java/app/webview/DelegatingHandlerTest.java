/*
 * Tests DelegatingHandler, whose behavior depends on the object given to its constructor: a web
 * message listener, load task, codec, provider client, body bytes, stream, player, builder or
 * session holder. Each test pairs one delegate with the method that uses it and checks the result
 * on that delegate. answers() builds reflective handlers that play the part of runtime objects,
 * and post() toggles the array-buffer feature flag before each message. The session tests share
 * sessionHost() and sessions(), which prepare preferences and initialize the holder before use.
 */
package app.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonWriter;
import android.util.SparseIntArray;

import app.ads.AdResponse;
import app.audio.AudioEventDispatcher;
import app.auth.AuthRequest;
import app.collect.ArrayListSupplier;
import app.collect.CustomListMultimap;
import app.collect.NaturalOrdering;
import app.collect.TreeKeysBuilder;
import app.drm.CryptoConfig;
import app.grpc.Headers;
import app.inject.InstanceFactory;
import app.input.PeekableInput;
import app.loader.Loader;
import app.loading.LoadTask;
import app.loadstate.LoadState;
import app.media.ParsableByteArray;
import app.metadata.Metadata;
import app.netlog.Hashing;
import app.overlay.AdOverlay;
import app.parcel.AdsManager;
import app.parcel.ConsentState;
import app.parcel.MainThreadHandlerHolder;
import app.playback.Player;
import app.renderer.AudioRenderer;
import app.transport.ClientStream;
import app.webkit.WebMessageCompat;

import com.google.android.gms.internal.ads.zzceb;
import com.google.android.gms.internal.ads.zzdde;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class DelegatingHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object[]> posts = new ArrayList<>();
    /**
     * Records each post as an array of message, origin URI, main-frame flag and reply proxy.
     */
    private final DelegatingHandler listener = new DelegatingHandler(
            (app.webkit.WebMessageListener) (view, msg, uri, main, proxy) -> posts.add(new Object[]{msg, uri, main, proxy}));

    /** A runtime object answering each method by name; getOrCreatePeer runs the creator. */
    private static InvocationHandler answers(Object... nameValues) {
        // Reads nameValues as name and value pairs and returns the first value whose name matches
        // the called method. getOrCreatePeer calls its Callable argument so that wrappers are
        // created, and any other method returns null.
        return (proxy, method, args) -> {
            if (method.getName().equals("getOrCreatePeer")) {
                return ((Callable<?>) args[0]).call();
            }
            for (int i = 0; i < nameValues.length; i += 2) {
                if (nameValues[i].equals(method.getName())) {
                    return nameValues[i + 1];
                }
            }
            return null;
        };
    }

    private void post(int payloadType, boolean typedPayloads) {
        // Clears the flag first, so the state from an earlier post does not carry over.
        FeatureFlags.features.remove("WEB_MESSAGE_ARRAY_BUFFER");
        if (typedPayloads) {
            FeatureFlags.features.add("WEB_MESSAGE_ARRAY_BUFFER");
        }
        InvocationHandler payload = answers("getType", payloadType, "getAsString", "text", "getAsArrayBuffer", new byte[]{7});
        // The message has one port, a typed payload, and the fallback "plain" data.
        InvocationHandler message = answers("getPorts", new InvocationHandler[]{answers()}, "getMessagePayload", payload, "getData", "plain");
        listener.onPostMessage(null, message, Uri.parse("https://a.test"), true, answers());
    }

    @Test
    public void onPostMessageHandsTheTypedPayloadOrDataToTheListener() {
        post(0, true);
        // Type 0 with the flag set passes the string payload.
        assertEquals("text", ((WebMessageCompat) posts.get(0)[0]).data);
        assertEquals(Uri.parse("https://a.test"), posts.get(0)[1]);
        assertEquals(true, posts.get(0)[2]);
        assertNotNull(((JsReplyProxyAdapter) posts.get(0)[3]).boundary);
        assertEquals(1, ((WebMessageCompat) posts.get(0)[0]).ports.length);
        post(1, true);
        // Type 1 passes the array-buffer payload.
        assertArrayEquals(new byte[]{7}, ((WebMessageCompat) posts.get(1)[0]).arrayBuffer);
        post(2, true);
        // Type 2 is not posted, so the count stays at 2.
        assertEquals(2, posts.size());
        post(2, false);
        // Without the flag, the typed payload is ignored and getData supplies "plain".
        assertEquals("plain", ((WebMessageCompat) posts.get(2)[0]).data);
    }

    @Test
    public void simpleAnswers() {
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, listener.getSupportedFeatures());
        assertEquals(2, DelegatingHandler.countGroups(7, 3));
        assertEquals(4, DelegatingHandler.countGroups(3, 0));
        assertEquals(1, DelegatingHandler.countGroups(0, 0));
        assertEquals(new UUID(0, 0), listener.getUuid());
        assertEquals(1, listener.getType());
        CryptoConfig config = new CryptoConfig();
        assertSame(config, new DelegatingHandler(config).getSession());
    }

    @Test
    public void loadErrorFailsTheOwnerWithoutRetryAndCompletionNeedsReadyState() {
        LoadTask task = new LoadTask();
        DelegatingHandler handler = new DelegatingHandler(task);
        IOException error = new IOException("x");
        // A load error returns DONT_RETRY and stores the error on the task's owner.
        assertSame(Loader.DONT_RETRY, handler.onLoadError(null, 1, 2, error, 5));
        assertSame(error, task.owner.error);
        // LoadState.ready is static, and the test sets it back to true before it ends.
        LoadState.ready = false;
        handler.onLoadCompleted(null, 1, 2);
        // Completing while not ready replaces the owner's error with one caused by a
        // ConcurrentModificationException, and the task stays unfinished.
        assertTrue(task.owner.error.getCause() instanceof ConcurrentModificationException);
        assertFalse(task.finished);
        LoadState.ready = true;
        handler.onLoadCompleted(null, 1, 2);
        assertTrue(task.finished);
    }

    @Test
    public void fetchAuthStateAppliesTheTenantThenReturnsTheUser() {
        a5.FirebaseApp app = a5.FirebaseApp.initialize(context, "auth-app", "key");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        auth.currentUser = new i5.FirebaseUser() {};
        // With a null tenant, the current user is returned and tenantId stays null.
        assertSame(auth.currentUser, DelegatingHandler.fetchAuthState(new AuthRequest("auth-app", null)));
        assertNull(auth.tenantId);
        assertSame(auth.currentUser, DelegatingHandler.fetchAuthState(new AuthRequest("auth-app", "tenant")));
        assertEquals("tenant", auth.tenantId);
        // An app name that was never initialized throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DelegatingHandler.fetchAuthState(new AuthRequest("none", null)));
    }

    @Test
    public void queueInputBufferFeedsTheCodecFromOffsetZero() throws Exception {
        // The raw decoder copies input straight to output, so the output size shows how many bytes
        // were queued.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 2), null, null, 0);
        codec.start();
        DelegatingHandler handler = new DelegatingHandler(codec);
        handler.setParameters(new Bundle());
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[]{1, 2, 3});
        // Three bytes were written at the start of the buffer, and the output of 3 bytes shows
        // they were queued from position 0.
        handler.queueInputBuffer(index, 3, 10, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int out = codec.dequeueOutputBuffer(info, 0);
        // The first dequeue may report a format change instead of data, so it is retried once.
        if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            out = codec.dequeueOutputBuffer(info, 0);
        }
        assertTrue(out >= 0);
        assertEquals(3, info.size);
    }

    @Test
    public void adCallbacksRelayResultErrorAndPoke() {
        zzdde sink = new zzdde();
        AdResponse response = new AdResponse();
        new DelegatingHandler(sink).zzb(response);
        new DelegatingHandler(sink).zza(new IllegalStateException("no fill"));
        assertSame(response, sink.response);
        assertEquals("no fill", sink.errorMessage);
        AdOverlay overlay = new AdOverlay();
        new DelegatingHandler(overlay).zza(true, 1, "a", "b");
        overlay.adWebView = new zzceb();
        // The first zza call ran with no web view set. After adding one, this call brings the
        // refresh count to 1.
        new DelegatingHandler(overlay).zza(false, 0, null, null);
        assertEquals(1, overlay.adWebView.refreshes);
    }

    public static final class FontsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"selection", "arg"});
            // Echoes the selection and the first argument, so the test can see what query()
            // passed.
            cursor.addRow(new Object[]{selection, args[0]});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void fontQueryUsesTheFixedSelectionAndNoClientGivesNull() {
        Robolectric.setupContentProvider(FontsProvider.class, "fonts.test");
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient("fonts.test");
        Cursor cursor = new DelegatingHandler(client).query(Uri.parse("content://fonts.test"), null, new String[]{"Roboto"});
        assertTrue(cursor.moveToFirst());
        // The handler always sends this fixed selection and puts the caller's argument in place of
        // the ?.
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("Roboto", cursor.getString(1));
        new DelegatingHandler(client).close();
        DelegatingHandler none = new DelegatingHandler((Object) null);
        // With a null client, query returns null and close does not throw.
        assertNull(none.query(Uri.EMPTY, null, null));
        none.close();
    }

    private static JSONObject params(byte[] body) throws Exception {
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        // writeTo writes fields into an open object, so the test wraps it in an object to get
        // valid JSON and then reads its "params" member.
        writer.beginObject();
        new DelegatingHandler(body).writeTo(writer);
        writer.endObject();
        writer.close();
        return new JSONObject(out.toString()).getJSONObject("params");
    }

    @Test
    public void writeToInlinesSmallBodiesAndDigestsLargeOnes() throws Exception {
        JSONObject small = params(new byte[]{1, 2, 3});
        // Base64 with flag 0 (DEFAULT) ends with a newline: bytes 1, 2, 3 give "AQID\n".
        assertEquals("AQID\n", small.getString("body"));
        assertEquals(3, small.getLong("bodylength"));
        byte[] big = new byte[12000];
        JSONObject large = params(big);
        // A 12000-byte body is not inlined. Instead, the MD5 digest of its Base64 text is written,
        // and the length is written as well.
        assertFalse(large.has("body"));
        assertEquals(Hashing.digest(android.util.Base64.encodeToString(big, 0), "MD5"), large.getString("bodydigest"));
        assertEquals(12000, large.getLong("bodylength"));
    }

    /** An ID3v2.4 tag holding one frame (sizes below 128). */
    private static byte[] id3Tag(String frameId, String body) {
        int n = body.length();
        // Builds "ID3", version 4, revision 0, no flags, and a size whose last byte is 10 + n. The
        // frame then has its ID, three zero bytes, n, two flag bytes and the body. For "\3Hi", n
        // is 3, the tag size is 13 and the array is 23 bytes long.
        return ("ID3\4\0\0\0\0\0" + (char) (10 + n) + frameId + "\0\0\0" + (char) n + "\0\0" + body)
                .getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    public void parseId3DecodesTheFirstTagAndPeeksPastAllTags() throws Exception {
        byte[] first = id3Tag("TIT2", "\3Hi");
        byte[] second = id3Tag("TALB", "\3X");
        // Two tags back to back, followed by 4 trailing zero bytes that are not a tag.
        byte[] data = new byte[first.length + second.length + 4];
        System.arraycopy(first, 0, data, 0, first.length);
        System.arraycopy(second, 0, data, first.length, second.length);
        PeekableInput input = new PeekableInput(data);
        Metadata metadata = new DelegatingHandler(16).parseId3(input, null);
        assertEquals(1, metadata.entries.size());
        assertEquals("TIT2", metadata.entries.get(0).id);
        assertArrayEquals(new byte[]{3, 'H', 'i'}, metadata.entries.get(0).data);
        // Only the first tag is decoded, but peeking stops right after the second tag, before the
        // trailing bytes.
        assertEquals(first.length + second.length, input.peekPosition);
        PeekableInput plain = new PeekableInput(new byte[]{1, 2, 3});
        assertNull(new DelegatingHandler(16).parseId3(plain, null));
        // Input without an ID3 header gives null and leaves the peek position at 0.
        assertEquals(0, plain.peekPosition);
    }

    @Test
    public void intConstructorPicksTheDelegate() {
        // The int chooses the delegate: 16 gives a 10-byte ParsableByteArray, 21 a
        // ConcurrentHashMap and 3 a SparseIntArray.
        assertEquals(10, ((ParsableByteArray) new DelegatingHandler(16).delegate).data.length);
        assertTrue(new DelegatingHandler(21).delegate instanceof ConcurrentHashMap);
        assertTrue(new DelegatingHandler(3).delegate instanceof SparseIntArray);
    }

    @Test
    public void sendRequestStartsTheStreamWithPathAndOptionalGetPayload() {
        ClientStream stream = new ClientStream("svc.Api/Call");
        Headers headers = new Headers();
        new DelegatingHandler(stream).sendRequest(headers, new byte[]{1, 2, 3});
        assertTrue(stream.useGet);
        // With a payload, the stream switches to GET and appends the Base64 payload ("AQID") as
        // the query after the leading slash and method path.
        assertEquals("/svc.Api/Call?AQID", stream.transportState.path);
        assertSame(headers, stream.transportState.headers);
        ClientStream plain = new ClientStream("svc.Api/Call");
        new DelegatingHandler(plain).sendRequest(headers, null);
        assertFalse(plain.useGet);
        assertEquals("/svc.Api/Call", plain.transportState.path);
        // Starting a stream that has already been started throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DelegatingHandler(plain).sendRequest(headers, null));
    }

    @Test
    public void audioHooksReleaseAndDispatchSinkErrors() {
        Player player = new Player();
        new DelegatingHandler(player).releaseAudio();
        assertEquals(1, player.controller.sinkReleases);
        List<Exception> heard = new ArrayList<>();
        Exception error = new Exception("sink");
        new DelegatingHandler(new AudioRenderer(new AudioEventDispatcher(null, heard::add))).onSinkError(error);
        // With a null handler the error is dropped. With the main handler it is posted, so nothing
        // is heard until the looper is idled.
        new DelegatingHandler(new AudioRenderer(new AudioEventDispatcher(new Handler(Looper.getMainLooper()), heard::add))).onSinkError(error);
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(error), heard);
    }

    @Test
    public void multimapBuildersUseSortedKeysAndListValues() {
        TreeKeysBuilder builder = DelegatingHandler.createBuffer();
        assertSame(NaturalOrdering.INSTANCE, builder.comparator);
        DelegatingHandler handler = new DelegatingHandler(builder);
        CustomListMultimap multimap = handler.buildResponse();
        assertTrue(multimap.map instanceof TreeMap);
        assertTrue(multimap.factory instanceof ArrayListSupplier);
        // Each buildResponse call creates a new TreeMap.
        assertNotSame(multimap.map, handler.buildResponse().map);
    }

    @Test
    public void fromStatusReadsOneCharCodes() {
        assertEquals(ConsentState.GRANTED, DelegatingHandler.fromStatus("g").delegate);
        // One-character codes are read without regard to case. Null, empty, longer or unknown
        // codes all give UNINITIALIZED.
        assertEquals(ConsentState.DENIED, DelegatingHandler.fromStatus("D").delegate);
        for (String code : new String[]{null, "", "gd", "x"}) {
            assertEquals(ConsentState.UNINITIALIZED, DelegatingHandler.fromStatus(code).delegate);
        }
    }

    private AdsManager sessionHost(long lastActive, String referrer) {
        AdsManager manager = new AdsManager(context);
        // commit() writes synchronously, so the holder sees the referrer at once.
        manager.prefs.preferences.edit().putString("referrer", referrer).commit();
        manager.prefs.lastActive.set(lastActive);
        return manager;
    }

    private DelegatingHandler sessions(AdsManager manager) {
        MainThreadHandlerHolder holder = new MainThreadHandlerHolder(manager);
        // The holder must be initialized before DelegatingHandler uses it.
        holder.initialize();
        return new DelegatingHandler(holder);
    }

    @Test
    public void startSessionIfNeededResetsAnExpiredSessionAndStartsIt() {
        AdsManager manager = sessionHost(0, null);
        // A last-active time of 0 at 1805000 ms counts as expired. The session is reset once, its
        // id becomes 1805000 / 1000 = 1805, and an "_s" event is logged.
        sessions(manager).startSessionIfNeeded(1805000, false);
        assertEquals(1, manager.localStore.resetCount);
        assertFalse(manager.prefs.sessionPending.get());
        assertEquals(1805, manager.prefs.sessionId.get());
        assertEquals(1805000, manager.prefs.lastActive.get());
        assertEquals("_s", manager.eventLogger.events.get(0).name);
        // 500 ms later the session is still live. Only lastActive moves, and there is no reset and
        // no new event.
        sessions(manager).startSessionIfNeeded(1805500, true);
        assertEquals(1, manager.localStore.resetCount);
        assertEquals(1805500, manager.prefs.lastActive.get());
        assertEquals(1, manager.eventLogger.events.size());
    }

    @Test
    public void startSessionLogsSessionIdAndReferrerOnlyWhenEnabled() {
        AdsManager manager = sessionHost(0, "campaign");
        manager.prefs.sessionPending.set(true);
        sessions(manager).startSession(123456);
        // 123456 ms gives session id 123. It is set as the "_sid" user property and as a parameter
        // on the start event.
        assertEquals(123L, manager.eventLogger.userProperties.get("_sid"));
        assertEquals(123, manager.prefs.sessionId.get());
        assertFalse(manager.prefs.sessionPending.get());
        assertEquals(123, manager.eventLogger.events.get(0).params.getLong("_sid"));
        assertEquals("_ssr", manager.eventLogger.events.get(1).name);
        assertEquals("campaign", manager.eventLogger.events.get(1).params.getString("_ffr"));
        AdsManager disabled = sessionHost(7, "campaign");
        // With scionState 1, startSession does nothing: lastActive stays 7, the pending flag stays
        // set, and no events are logged.
        disabled.scionState = 1;
        disabled.prefs.sessionPending.set(true);
        sessions(disabled).startSession(123456);
        assertEquals(7, disabled.prefs.lastActive.get());
        assertTrue(disabled.prefs.sessionPending.get());
        assertTrue(disabled.eventLogger.events.isEmpty());
    }

    @Test
    public void checkForegroundStartsAnExpiredSessionOnlyInTheForeground() {
        AdsManager manager = sessionHost(0, null);
        sessions(manager).checkForeground();
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        android.app.ActivityManager.getMyMemoryState(info);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. The expected outcome follows
        // whatever importance the process reports.
        boolean foreground = info.importance == 100;
        assertEquals(!foreground, manager.prefs.sessionPending.get());
        assertEquals(foreground ? 1 : 0, manager.eventLogger.events.size());
    }

    @Test
    public void getProvidesThePackageNameAndRefusesNull() {
        assertEquals(context.getPackageName(), new DelegatingHandler(new InstanceFactory(context)).get());
        Context nameless = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return null;
            }
        };
        // A context with no package name makes get() throw a NullPointerException instead of
        // returning null.
        assertThrows(NullPointerException.class, () -> new DelegatingHandler(new InstanceFactory(nameless)).get());
    }
}
