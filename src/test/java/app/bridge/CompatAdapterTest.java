/*
 * Exercises CompatAdapter, one class that wraps a single delegate and offers methods for many
 * unrelated roles: notification parameters in a Bundle, JSON conversion, int-selected audio,
 * counter and map roles, window layout listeners, a preferences-backed message store, forwarded
 * callbacks, WebView provider and engine messenger calls, permission results, flow collection, HLS
 * period preparation, a TOTP enrollment continuation, native ad templates and overlay events. Each
 * test builds the delegate a role needs, calls the adapter, then checks the delegate's recorded
 * state or the logs captured by ShadowLog.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.content.res.Resources;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.*;
import android.webkit.WebView;
import ads.bridge.ClientSettings;
import app.ads.NativeAdHolder;
import app.ads.NativeAdHolder.*;
import app.auth.TotpEnrollmentSecret;
import app.channel.ReplyCallback;
import app.common.IndexedCallback;
import app.context.AppContextHolder;
import app.dispatch2.*;
import app.engine.EngineMessenger;
import app.flowimpl.SafeFlowCollector;
import app.fragment.FragmentController;
import app.hls.*;
import app.loader.Loader;
import app.media.*;
import app.messaging.ChannelMessageHandler;
import app.overlay.OverlayController;
import app.parcel.NetworkResponseHandler;
import app.queue.HandlerQueue;
import app.state.StateHolder;
import app.templates.TemplateStyle;
import app.window.ConsumerSubscription;
import androidx.media.AudioAttributesImplApi21;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.firebase_auth_api.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.auth.FirebaseAuth;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.JavaClassReference;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CompatAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /**
     * kv is read as key and value pairs; an odd-length array would throw on the final kv[i + 1].
     */
    private static CompatAdapter params(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return new CompatAdapter(b);
    }

    /**
     * Matches by substring, since a logged message can hold more than the phrase searched for.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    private static CompatAdapter of(Object delegate) {
        return new CompatAdapter(delegate);
    }

    @Test
    public void messageParams() {
        // The long gcm.notification. prefix with value 1 counts as a notification, while the short
        // gcm.n. prefix with true is expected not to.
        assertTrue(CompatAdapter.isNotification((Bundle) params("gcm.notification.e", "1").delegate));
        assertFalse(CompatAdapter.isNotification((Bundle) params("gcm.n.e", "true").delegate));
        assertEquals("title", CompatAdapter.stripPrefix("gcm.n.title"));
        // One bundle mixes long and short prefixes, a non-numeric count, broken JSON and a key
        // without the gcm prefix, so each getter meets good and bad input.
        CompatAdapter p = params("gcm.notification.title", "T", "gcm.n.sticky", "TRUE", "gcm.n.count", "x", "gcm.n.event_time", "12",
                "gcm.n.vibrate_timings", "[1,2]", "gcm.n.light_settings", "[\"#FF0000\",3,4]", "gcm.n.bad", "[", "from", "f");
        // getValue finds gcm.notification.title when asked for gcm.n.title, so lookups accept
        // either prefix, and TRUE in capitals still reads as true.
        assertTrue("T".equals(p.getValue("gcm.n.title")) && p.getBoolean("gcm.n.sticky") && p.getEventTime() == 12L);
        // The count x and the unclosed bracket give null rather than an exception.
        assertTrue(p.getInteger("gcm.n.count") == null && p.getJsonArray("gcm.n.bad") == null);
        assertArrayEquals(new long[] {1, 2}, p.getVibrateTimings());
        // The colour string becomes an int and is followed by the two numbers, here red, 3 and 4.
        assertArrayEquals(new int[] {Color.RED, 3, 4}, p.getLightSettings());
        assertNull(params("gcm.n.light_settings", "[\"#000000\",1,2]").getLightSettings());
        // Only from survives filterSystemKeys; every gcm key in this bundle is removed.
        assertEquals(Set.of("from"), p.filterSystemKeys().keySet());
        Resources res = app.getResources();
        assertEquals("T", p.getLocalizedString(res, app.getPackageName(), "gcm.n.title"));
        CompatAdapter loc = params("k_loc_key", "unused", "k_loc_args", "[\"a\"]");
        // No plain k value exists, so the result comes from the k_loc_key and k_loc_args entries,
        // and the test expects Not set.
        assertEquals("Not set", loc.getLocalizedString(res, app.getPackageName(), "k"));
    }

    @Test
    public void jsonAndIntRoles() throws Exception {
        // Nested objects and arrays become Map and List values, while JSON null stays
        // JSONObject.NULL rather than Java null.
        HashMap<String, Object> map = CompatAdapter.toMap(new JSONObject("{\"a\":{\"b\":[1,{\"c\":2}]},\"n\":null}"));
        assertEquals(List.of(1, Map.of("c", 2)), ((Map<?, ?>) map.get("a")).get("b"));
        assertSame(JSONObject.NULL, map.get("n"));
        // The int argument picks the delegate: 24 gives the audio role, 16 an AtomicLong counter
        // and 5 an empty list.
        CompatAdapter audio = new CompatAdapter(24);
        assertSame(audio, audio.setUsageCompat(16));
        // setUsageCompat returns the same adapter for chaining, and the usage is mapped before it
        // reaches the platform attributes: 16 in gives 12 out.
        assertEquals(12, ((AudioAttributesImplApi21) audio.createAudioAttributes()).audioAttributes.getUsage());
        CompatAdapter counter = new CompatAdapter(16);
        counter.increment();
        assertEquals(1, ((AtomicLong) counter.delegate).get());
        assertEquals(List.of(), new CompatAdapter(5).delegate);
    }

    /**
     * Provides the add and remove method names the adapter calls; add passes the consumer to
     * itself so the test sees the exact listener object.
     */
    public static class Client {
        public void addWindowLayoutInfoListener(Activity a, Consumer<Object> c) { c.accept(c); }

        public void removeWindowLayoutInfoListener(Consumer<Object> c) { }
    }

    @Test
    public void windowLayoutListener() throws Exception {
        // The subscription keeps the listener handed to the client, which Client echoes into seen,
        // and the Method used to remove it later.
        ConsumerSubscription sub = of(getClass().getClassLoader())
                .registerWindowLayoutListener(new Client(), new JavaClassReference(Consumer.class), new Activity(), seen::add);
        assertEquals(List.of(sub.listener), seen);
        assertEquals("removeWindowLayoutInfoListener", sub.removeMethod.getName());
    }

    @Test
    public void messagingStore() {
        // getInstance is checked before AppContextHolder.context is set; the store below is built
        // only after the context is assigned.
        assertNull(CompatAdapter.getInstance().delegate);
        AppContextHolder.context = app;
        CompatAdapter store = new CompatAdapter();
        SharedPreferences prefs = store.getPreferences();
        assertSame(prefs, store.delegate);
        // notification_ids holds comma-separated keys with a trailing comma, and bad holds JSON
        // that cannot be parsed.
        prefs.edit().putString("k1", "{\"x\":1}").putString("bad", "{").putString("notification_ids", "k1,k2,").commit();
        // A stored message comes back under message with its key added as to.
        assertEquals(Map.of("message", Map.of("x", 1, "to", "k1")), store.getStoredMessage("k1"));
        assertNull(store.getStoredMessage("bad"));
        store.removeNotificationId("k1");
        // Removing k1 deletes its entry and cuts k1, from the id list, leaving k2,.
        assertTrue(!prefs.contains("k1") && prefs.getString("notification_ids", null).equals("k2,"));
    }

    @Test
    public void callbacksReachTheirDelegates() {
        // StateHolder forwards its key and the flag, giving ktrue; the ReplyCallback is expected
        // to get null on success.
        of(new StateHolder("k", (key, on) -> seen.add(key + on))).setEnabled(true);
        of((ReplyCallback) seen::add).onConsentInfoUpdateSuccess();
        assertEquals(Arrays.asList("ktrue", null), seen);
        NetworkResponseHandler net = new NetworkResponseHandler();
        // Every argument, nulls included, is recorded in order as one entry of net.responses.
        of(net).onNetworkResponse("app", 204, null, null, null);
        assertArrayEquals(new Object[] {"app", 204, null, null, null}, net.responses.get(0));
        assertSame(Loader.DEFAULT_ERROR_ACTION, of(new LoadSession()).onLoadError(new LoadOperation(), 1, 2, null, 3));
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        of(receiver).onInstallResult(7, new IOException());
        assertTrue(receiver.resultCode == 7 && logged("ProfileInstaller", "RESULT_IO_EXCEPTION"));
        of(receiver).onCompressedProfile();
        assertTrue(logged("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"));
    }

    @Test
    public void boxPrimitiveArrays() {
        // Kind 22 makes the delegate a map that boxPrimitiveArrays fills; LinkedHashMap order puts
        // sh last, after i and n are already copied.
        CompatAdapter data = new CompatAdapter(22);
        LinkedHashMap<String, Object> in = new LinkedHashMap<>();
        in.put("i", new int[] {1});
        in.put("n", null);
        in.put("sh", (short) 1);
        // A Short is rejected, and the message names both the key and the class.
        assertEquals("Key sh has invalid type class java.lang.Short",
                assertThrows(IllegalArgumentException.class, () -> data.boxPrimitiveArrays(in)).getMessage());
        Map<?, ?> out = (Map<?, ?>) data.delegate;
        assertArrayEquals(new Integer[] {1}, (Integer[]) out.get("i"));
        // A null value is kept as a null entry, while the rejected key is never added.
        assertTrue(out.containsKey("n") && !out.containsKey("sh"));
    }

    @Test
    public void webViewProviderAndMessenger() {
        // The factory proxy returns this handler for every call except getSupportedFeatures, and
        // the adapter is expected to wrap returned handlers in new proxies, which
        // getInvocationHandler unwraps.
        InvocationHandler handler = (proxy, m, args) -> true;
        CompatAdapter factory = of(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebViewProviderFactoryBoundaryInterface.class},
                (proxy, m, args) -> m.getName().equals("getSupportedFeatures") ? new String[] {"F"} : handler));
        assertArrayEquals(new String[] {"F"}, factory.getSupportedFeatures());
        assertSame(handler, Proxy.getInvocationHandler(factory.createWebView(new WebView(app))));
        // The statics object is itself a proxy over handler, so isMultiProcessEnabled gets
        // handler's true.
        assertTrue(factory.getStatics().isMultiProcessEnabled());
        assertSame(handler, Proxy.getInvocationHandler(factory.getWebkitToCompatConverter()));
        EngineMessenger engine = new EngineMessenger();
        CompatAdapter channel = of(engine);
        // A send without a reply callback is recorded as channel, message and a null reply.
        channel.send("c", null);
        assertEquals(Arrays.asList("c", null, null), Arrays.asList(engine.sent.get(0)));
        ChannelMessageHandler h = new ChannelMessageHandler() { };
        HandlerQueue queue = channel.makeBackgroundTaskQueue();
        channel.setMessageHandlerOnQueue("q", h, queue);
        channel.setMessageHandler("c", h);
        // A handler set with a queue goes to handlerQueues and one without to handlers, each under
        // its channel name.
        assertTrue(engine.handlerQueues.get("q") == queue && engine.handlers.get("c") == h);
    }

    @Test
    public void permissionResultTakesOldestRequest() {
        FragmentController fc = new FragmentController();
        // With nothing pending, a permission result only logs that no permissions were requested.
        of(fc).onActivityResult(Map.of("p", true));
        assertTrue(logged("FragmentManager", "No permissions were requested"));
        fc.pendingLaunches.add(new FragmentController.PendingRequest("w1", 1));
        fc.pendingLaunches.add(new FragmentController.PendingRequest("w2", 2));
        // The oldest pending request, w1, is removed even though no fragment is registered for it,
        // so the next result goes to w2.
        of(fc).onActivityResult(Map.of("p", false));
        assertTrue(logged("FragmentManager", "unknown Fragment w1") && fc.pendingLaunches.peek().who.equals("w2"));
        fc.fragmentStore.active.put("w2", new android.app.Fragment() {
            public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
                seen.add(Arrays.asList(code, permissions[0], results[0]));
            }
        });
        of(fc).onActivityResult(Map.of("p", false));
        // Request code 2 from w2 reaches the fragment, and false becomes PERMISSION_DENIED in the
        // results array.
        assertEquals(Arrays.asList(2, "p", android.content.pm.PackageManager.PERMISSION_DENIED), seen.get(0));
    }

    @Test
    public void collectWrapsAndReleasesCollector() {
        Continuation<Unit> done = new Continuation<Unit>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        // seen.add returns true for a list, so the sink always returns Unit.INSTANCE.
        FlowSink sink = (value, c) -> seen.add(value) ? Unit.INSTANCE : null;
        Function2<Object, Object, Object> block = (collector, c) -> {
            seen.add(collector);
            return ((SafeFlowCollector) collector).emit("v", (Continuation<? super Unit>) c);
        };
        of(block).collect(sink, done);
        SafeFlowCollector used = (SafeFlowCollector) seen.get(0);
        // The block gets a SafeFlowCollector wrapping sink, the emitted v passes through to sink,
        // and the collector is released after the block returns.
        assertTrue("v".equals(seen.get(1)) && used.collector == sink && used.released);
    }

    @Test
    public void hlsPeriodPreparesWhenLastWrapperIsDone() {
        MediaTrackGroup g = new MediaTrackGroup();
        HlsStreamWrapper w1 = new HlsStreamWrapper(), w2 = new HlsStreamWrapper();
        w1.trackGroups = new MediaTrackGroupArray(new MediaTrackGroup[] {new MediaTrackGroup()});
        w2.trackGroups = new MediaTrackGroupArray(new MediaTrackGroup[] {g});
        HlsPeriod period = new HlsPeriod(new HlsPeriod.Callback() {
            public void onPrepared(HlsPeriod p) { seen.add("prepared"); }
            public void onContinueLoadingRequested(LoadingSource s) { seen.add(s); }
        }, w1, w2);
        CompatAdapter session = of(period);
        // The period waits for both wrappers: after one buildTree call nothing is reported and
        // trackGroups is still null.
        session.buildTree();
        assertTrue(seen.isEmpty() && period.trackGroups == null);
        session.buildTree();
        // The combined array lists each wrapper's groups in wrapper order, so w2's group g lands
        // at index 1.
        assertTrue(period.trackGroups.length == 2 && period.trackGroups.get(1) == g);
        session.onContinueLoadingRequested(w1);
        // onPrepared fires on the second call, and a continue-loading request from a wrapper is
        // passed on with the period as source.
        assertEquals(List.of("prepared", period), seen);
    }

    @Test
    public void totpEnrollmentContinuation() throws Exception {
        // The adapter acts as a task continuation: a zzahy result becomes a TotpEnrollmentSecret,
        // a different zzahs subtype throws IllegalArgumentException, and a failed task keeps its
        // original exception.
        CompatAdapter auth = of(new FirebaseAuth(null));
        Task<?> out = (Task<?>) auth.then((Task) Tasks.forResult(new zzahy("s", "id", "p", "e", true, "t")));
        TotpEnrollmentSecret secret = (TotpEnrollmentSecret) out.getResult();
        // Session info, session id and tenant id are taken from the first, second and sixth
        // constructor arguments.
        assertEquals("s/id/t", secret.sessionInfo + "/" + secret.sessionId + "/" + secret.tenantId);
        assertTrue(assertThrows(IllegalArgumentException.class, () -> auth.then((Task) Tasks.forResult(new zzahs() { })))
                .getMessage().startsWith("Response should be an instance of StartTotpMfaEnrollmentResponse"));
        IOException failure = new IOException();
        assertSame(failure, ((Task<?>) auth.then((Task) Tasks.forException(failure))).getException());
    }

    @Test
    public void nativeAdRenderedIntoTemplate() {
        // The wrapped context hands out an inflater that returns a TemplateView for every layout,
        // so the holder's template can be inspected.
        Context ctx = new ContextWrapper(app) {
            public Object getSystemService(String name) {
                return new LayoutInflater(this) {
                    public LayoutInflater cloneInContext(Context c) { return this; }
                    public View inflate(int id, ViewGroup root) { return new TemplateView(app); }
                };
            }
        };
        ColorDrawable bg = new ColorDrawable(Color.RED);
        TextStyle cta = new TextStyle(null, new ColorDrawable(Color.BLUE), FontStyle.BOLD, 12f);
        NativeAdHolder holder = new NativeAdHolder(7, ctx, new Style(new TemplateType(1), bg, cta, null, null, null),
                (id, info) -> seen.add(id));
        NativeAd ad = new NativeAd(new ResponseInfo());
        of(new WeakReference<>(holder)).onNativeAdLoaded(ad);
        TemplateStyle s = holder.templateView.styles;
        // Text styles left null leave their fields null, as primaryTextSize shows.
        assertTrue(holder.templateView.nativeAd == ad && s.mainBackgroundColor == bg && s.primaryTextSize == null);
        // The colour of the call-to-action ColorDrawable and its size are copied into the
        // TemplateStyle.
        assertTrue(s.callToActionTextColor == Color.BLUE && s.callToActionTextSize == 12f);
        // Loading sets a paid-event listener of kind 26, and the holder's callback has already
        // received id 7.
        assertTrue(((IndexedCallback) ad.paidEventListener).kind == 26 && seen.equals(List.of(7)));
    }

    @Test
    public void overlayEvents() {
        OverlayController overlay = new OverlayController();
        CompatAdapter events = of(overlay);
        // 8152 with s1 is expected to set the session and record an opened event, 8161 a
        // failed-to-open event carrying the code, and 9999 nothing.
        events.zza(new zzfru(8152, "s1"));
        events.zza(new zzfru(8161, ""));
        events.zza(new zzfru(9999, ""));
        assertEquals("s1[onLMDOverlayOpened, {}][onLMDOverlayFailedToOpen, {error=8161}]",
                overlay.sessionId + Arrays.toString(overlay.events.get(0)) + Arrays.toString(overlay.events.get(1)));
        // While zzlx is true, 8153 leaves the session id unchanged; the setting is removed at once
        // so later code sees the default.
        ClientSettings.instance.settings.values.put(zzbby.zzlx, true);
        events.zza(new zzfru(8153, "s2"));
        ClientSettings.instance.settings.values.remove(zzbby.zzlx);
        assertEquals("s1", overlay.sessionId);
        overlay.active = true;
        // With the overlay active, 8157 clears the session id and the active flag and adds a third
        // event.
        events.zza(new zzfru(8157, ""));
        assertTrue(overlay.sessionId == null && !overlay.active && overlay.events.size() == 3);
    }
}
