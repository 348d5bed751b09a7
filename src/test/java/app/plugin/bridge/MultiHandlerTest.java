/*
 * Exercises MultiHandler, a single class whose job depends on which constructor builds it and, for
 * several constructors, an int selector. The roles covered include a share method channel, media
 * event forwarding, a data-source factory, a binder token call and key-event dispatch. Others are
 * a sign-in provider bundle, image tint and style, playlist stream filtering, work database
 * access, sign-in link opening, task continuations, messenger wrapping, track outputs and
 * saved-user parsing. Robolectric supplies the application, main looper, activity launches and
 * package manager. Results are checked through those shadows or through the objects passed in.
 */
package app.plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase_Impl;
import com.google.android.gms.internal.firebase_auth_api.zzagt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;
import io.flutter.view.FlutterCallbackInformation;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /**
     * Turns each callback into a string in seen, such as success:<value>, so tests can assert both
     * which callback ran and in what order.
     */
    private final x6.MethodResult result = new x6.MethodResult() {
        public void success(Object r) { seen.add("success:" + r); }
        public void error(Object code, String message, Object details) { seen.add("error:" + message); }
        public void notImplemented() { seen.add("notImplemented"); }
    };

    /**
     * Builds a map from alternating key and value arguments; keys must be Strings, and an odd
     * count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- M1 share channel
    @Test
    public void shareCallsTheHelperAndKeepsTheResultPending() {
        l6.ShareResultManager manager = new l6.ShareResultManager();
        MultiHandler share = new MultiHandler(new A3.ShareHelper(this.app), manager);
        // The share call starts a chooser activity and leaves this.result pending instead of
        // answering it.
        share.onMethodCall(new t2.MethodCall("share", map("text", "hi", "subject", "s")), this.result);
        Intent chooser = shadowOf(this.app).getNextStartedActivity();
        assertEquals("hi", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertSame(this.result, manager.pendingResult);
        // This proxy ignores every call, so anything it receives leaves no trace in seen.
        x6.MethodResult second = (x6.MethodResult) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {x6.MethodResult.class}, (p, m, a) -> null);
        // Starting a second share while one is pending answers the first result with the
        // unavailable string and makes the new result the pending one.
        share.onMethodCall(new t2.MethodCall("shareUri", map("uri", "content://x")), second);
        assertEquals(Arrays.asList("success:dev.fluttercommunity.plus/share/unavailable"), this.seen);
        assertSame(second, manager.pendingResult);
        // An unknown method is answered with notImplemented, which is recorded at index 1.
        share.onMethodCall(new t2.MethodCall("other", map()), this.result);
        // shareFiles with no file list ends in an error entry; afterwards the manager is ready
        // again and holds no pending result.
        share.onMethodCall(new t2.MethodCall("shareFiles", map("text", "t")), this.result);
        assertEquals("notImplemented", this.seen.get(1));
        assertTrue(((String) this.seen.get(3)).startsWith("error:"));
        assertTrue(manager.ready.get());
        assertNull(manager.pendingResult);
    }

    @Test(expected = IllegalArgumentException.class)
    public void shareNeedsMapArguments() {
        new MultiHandler(new A3.ShareHelper(this.app), new l6.ShareResultManager()).onMethodCall(new t2.MethodCall("share", "text"), this.result);
    }

    // ---- M2/M3 event forwarding
    @Test
    public void childEventsArePostedWithTranslatedIds() {
        // The holder's first window sits at index 2 and it holds one period id, p with 7;
        // forwarded window indexes are offset by that 2.
        r0.MediaSourceHolder holder = new r0.MediaSourceHolder("child");
        holder.firstWindowIndex = 2;
        holder.mediaPeriodIds.add(new H0.MediaPeriodId("p", 7));
        // Each listener call is recorded as its method name, the window index and, when present,
        // the period uid.
        H0.MediaSourceEventListener listener = (H0.MediaSourceEventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {H0.MediaSourceEventListener.class},
                (p, m, a) -> seen.add(m.getName() + a[0] + (a[1] == null ? "" : ((H0.MediaPeriodId) a[1]).periodUid)));
        MultiHandler forwarder = new MultiHandler(0, holder,
                new D5.MediaSourceList(new n0.HandlerWrapper(new Handler(Looper.getMainLooper())), listener));
        // Window 1 becomes 3, and the period uid x is wrapped into Pair(child, x), which gives the
        // m3 entry.
        forwarder.m(1, new H0.MediaPeriodId("x", 7), new H0.LoadEventInfo(Uri.EMPTY), new E0.MediaLoadData(1));
        // A null period id passes through unchanged, and window 0 becomes 2.
        forwarder.z(0, null, new E0.MediaLoadData(1));
        // This id uses 8 instead of the held 7, so it produces no entry in seen.
        forwarder.B(1, new H0.MediaPeriodId("y", 8), new H0.LoadEventInfo(Uri.EMPTY), new E0.MediaLoadData(1), new IOException(), false);
        // Events are posted to a main-looper handler, so the looper must run before seen holds
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("m3" + Pair.create("child", "x"), "z2"), this.seen);
    }

    // ---- M4 data-source factory
    @Test
    public void contextFactoryWrapsTheBaseSourceWithTheAppContext() {
        // The context-only constructor sets kind 21, and the data source it creates keeps the
        // application as its context and wraps a base factory of kind 3.
        MultiHandler factory = new MultiHandler(this.app);
        p0.ContextDataSource source = (p0.ContextDataSource) factory.createDataSource();
        assertEquals(21, factory.kind);
        assertSame(this.app, source.context);
        assertEquals(3, ((E3.BaseDataSourceFactory) source.base).kind);
    }

    // ---- M5 token call over a binder
    private static Binder service(Bundle reply) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel out, int flags) {
                out.writeNoException();
                out.writeBundle(reply);
                return true;
            }
        };
    }

    @Test
    public void tokenCallSucceedsOnlyOnBooleanResult() throws Exception {
        Bundle ok = new Bundle();
        ok.putBoolean("booleanResult", true);
        MultiHandler call = new MultiHandler(0, "token", new Bundle());
        // A reply with booleanResult set to true completes the call, which then returns null.
        assertNull(call.call(service(ok)));
        Bundle failed = new Bundle();
        failed.putString("Error", "BadToken");
        try {
            // A reply carrying an Error string throws GoogleAuthException with that string as its
            // message.
            call.call(service(failed));
            fail();
        } catch (M2.GoogleAuthException e) {
            assertEquals("BadToken", e.getMessage());
        }
        try {
            // A null reply bundle is reported as an IOException instead.
            call.call(service(null));
            fail();
        } catch (IOException e) {
            assertEquals("Service unavailable.", e.getMessage());
        }
    }

    // ---- M6 key events
    @Test
    public void keyEventsAreSentAndTheReplyDecidesHandled() {
        x6.KeyEventChannel channel = new x6.KeyEventChannel();
        MultiHandler keys = new MultiHandler(channel);
        // A key-up event is sent as a message map, and its callback waits for the reply.
        keys.handleEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A), seen::add);
        Map<?, ?> message = (Map<?, ?>) channel.channel.messages.get(0);
        assertEquals("keyup", message.get("type"));
        assertEquals("android", message.get("keymap"));
        assertEquals(KeyEvent.KEYCODE_A, message.get("keyCode"));
        // The reply's handled value, true, is what the first callback receives.
        channel.channel.replies.get(0).reply(map("handled", true));
        // An ACTION_MULTIPLE event gets false at once without sending a message, so the message
        // count stays at 1.
        keys.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2), seen::add);
        assertEquals(Arrays.asList(true, false), this.seen);
        assertEquals(1, channel.channel.messages.size());
    }

    // ---- M7/M8 provider bundle
    @Test
    public void providerBundleCarriesAuthSettingsAndCustomParameters() {
        // The app name and API key given here are the values expected under FIREBASE_APP_NAME and
        // API_KEY.
        FirebaseAuth auth = FirebaseAuth.getInstance(a5.FirebaseApp.initialize(this.app, "provider-app", "key-1"));
        auth.tenantId = "tenant-1";
        auth.customAuthDomain = "auth.example.test";
        // The provider id comes from this constructor, while the tenant and custom domain come
        // from the fields set on auth just before.
        MultiHandler provider = new MultiHandler("example.com", auth);
        // Custom parameters go into their own nested bundle rather than into the top-level one.
        provider.copyToBundle(Collections.singletonMap("prompt", "consent"));
        Bundle bundle = (Bundle) provider.secondary;
        String k = "com.google.firebase.auth.KEY_";
        assertEquals(Arrays.asList("key-1", "example.com", "tenant-1", "provider-app", "auth.example.test"), Arrays.asList(
                bundle.getString(k + "API_KEY"), bundle.getString(k + "PROVIDER_ID"), bundle.getString(k + "TENANT_ID"),
                bundle.getString(k + "FIREBASE_APP_NAME"), bundle.getString(k + "CUSTOM_AUTH_DOMAIN")));
        assertEquals("consent", bundle.getBundle(k + "PROVIDER_CUSTOM_PARAMS").getString("prompt"));
    }

    // ---- M9 tint
    @Test
    public void updateImageTintAppliesTheStoredTint() {
        ImageView view = new ImageView(this.app);
        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        view.setImageDrawable(drawable);
        L1.TintInfo tint = new L1.TintInfo();
        tint.tintList = android.content.res.ColorStateList.valueOf(0xFFFF0000);
        // The kind-0 view constructor, given a TintInfo with a tint list, applies that list as a
        // PorterDuff color filter on the current drawable.
        new MultiHandler(0, view, tint).updateImageTint();
        assertTrue(drawable.getColorFilter() instanceof PorterDuffColorFilter);
    }

    // ---- M11/M12/M13 stream-key filtering
    @Test
    public void filteringParserKeepsOnlyRequestedKeys() throws IOException {
        byte[] m3u8 = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\na.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2\nb.m3u8\n".getBytes();
        // With the key list [1], only the second variant, b.m3u8, survives; with the empty list
        // below, nothing is filtered.
        MultiHandler factory = new MultiHandler(10, new P6.DefaultPlaylistParserFactory(), Arrays.asList(1));
        Object kept = factory.createPlaylistParser(hls.MultivariantPlaylist.EMPTY, new hls.MediaPlaylist(Collections.emptyList())).parse(Uri.EMPTY, new E3.DataSourceInputStream(new java.io.ByteArrayInputStream(m3u8)));
        assertEquals(Arrays.asList("b.m3u8"), ((hls.MultivariantPlaylist) kept).variants);
        Object all = new MultiHandler(10, new P6.DefaultPlaylistParserFactory(), Collections.emptyList()).createPlaylistParser().parse(Uri.EMPTY, new E3.DataSourceInputStream(new java.io.ByteArrayInputStream(m3u8)));
        assertEquals(Arrays.asList("a.m3u8", "b.m3u8"), ((hls.MultivariantPlaylist) all).variants);
        factory.clear();
        assertNull(factory.primary);
        assertNull(factory.secondary);
    }

    // ---- M14-M17 work database
    @Test
    public void workDatabaseInsertsAndQueries() {
        WorkDatabase_Impl db = new WorkDatabase_Impl(SQLiteDatabase.create(null));
        // Kind 12 stores a dependency row (work id, then prerequisite), kind 13 stores a tag row
        // (tag, then work id), and kind 14 stores a preference row with a long value.
        new MultiHandler(db, 12).insert(new n2.KeyValueRow("w1", "pre"));
        new MultiHandler(db, 13).insert(new n2.KeyValueRow("tag-a", "w1"));
        MultiHandler dao = new MultiHandler(db, 14);
        dao.insert(new n2.KeyValueRow("last", 5L));
        assertEquals(Arrays.asList("w1"), dao.getDependentWorkIds("pre"));
        // A null query argument gives an empty list, not an exception.
        assertEquals(Collections.emptyList(), dao.getDependentWorkIds(null));
        assertEquals(Arrays.asList("tag-a"), dao.getTagsForWorkSpecId("w1"));
        assertEquals(Collections.emptyList(), dao.getTagsForWorkSpecId(null));
        assertEquals(Long.valueOf(5), dao.getLongPreference("last"));
        // A missing key gives null rather than a default number.
        assertNull(dao.getLongPreference("none"));
        try {
            // A null key makes the insert fail, and the check after it shows that the failed
            // insert left no transaction open.
            dao.insert(new n2.KeyValueRow(null, 1L));
            fail();
        } catch (RuntimeException expected) {
            assertTrue(!db.db.inTransaction());
        }
    }

    // ---- M18/M19/M20 sign-in URL
    private void browser(boolean customTabs) throws Exception {
        // Registers a browser activity that resolves ACTION_VIEW. When customTabs is set, it also
        // registers a service that answers the custom-tabs service action. These registrations
        // decide how links are opened.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "browser.Main";
        ShadowPackageManager pm = shadowOf(this.app.getPackageManager());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW), info);
        if (customTabs) {
            ComponentName tabs = new ComponentName("browser", "browser.Tabs");
            pm.addServiceIfNotPresent(tabs);
            pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        }
    }

    @Test
    public void signInLinkOpensInBrowserOrFinishes() throws Exception {
        GenericIdpActivity activity = Robolectric.buildActivity(GenericIdpActivity.class).get();
        Uri link = Uri.parse("https://idp.example.test/start");
        // With selector 5 and no browser installed, the link cannot be opened, so the activity
        // just finishes.
        new MultiHandler(5, "app.pkg", activity).onComplete(Tasks.forResult(link));
        assertTrue(activity.isFinishing());
        browser(false);
        GenericIdpActivity second = Robolectric.buildActivity(GenericIdpActivity.class).get();
        // With a browser present, a VIEW intent carries the link and the caller's package as the
        // application id, and both bits of 0x50000000 must be set.
        new MultiHandler(5, "app.pkg", second).onComplete(Tasks.forResult(link));
        Intent started = shadowOf(second).getNextStartedActivity();
        assertEquals(link, started.getData());
        assertEquals("app.pkg", started.getStringExtra("com.android.browser.application_id"));
        assertEquals(0x50000000, started.getFlags() & 0x50000000);
    }

    @Test
    public void recaptchaLinkUsesACustomTabWhenAServiceExists() throws Exception {
        browser(true);
        RecaptchaActivity activity = Robolectric.buildActivity(RecaptchaActivity.class).get();
        Uri link = Uri.parse("https://verify.example.test/");
        // With selector 6 and a custom-tabs service present, the link opens as a custom tab, which
        // the session extra shows.
        new MultiHandler(6, "app.pkg", activity).onComplete(Tasks.forResult(link));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, started.getData());
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(0x50000000, started.getFlags() & 0x50000000);
    }

    // ---- M21 continuation with a fresh token
    @Test
    public void tokenContinuationCallsTheBackendOfTheUsersApp() throws Exception {
        a5.FirebaseApp userApp = a5.FirebaseApp.initialize(this.app, "token-app", "key");
        FirebaseAuth auth = FirebaseAuth.getInstance(userApp);
        auth.tenantId = "tenant-2";
        i5.ActionCodeSettings settings = new i5.ActionCodeSettings();
        // Selector 4 pairs the action code settings with the signed-in user, and then() receives
        // the fresh id token.
        MultiHandler next = new MultiHandler(4, settings, new j5.SignedInUser(userApp, new ArrayList<>()));
        next.then(Tasks.forResult(new i5.IdTokenResult("id-token")));
        // The backend request must carry the user's app, the settings and the new token, and the
        // tenant from FirebaseAuth is copied onto the settings.
        assertEquals(Arrays.asList(userApp, settings, "id-token"), Arrays.asList(auth.backend.requests.get(0)));
        assertEquals("tenant-2", settings.tenantId);
    }

    // ---- M22 reCAPTCHA config
    @Test
    public void recaptchaConfigBecomesACachedClientTask() throws Exception {
        D5.K_2 handler = new D5.K_2();
        handler.d = a5.FirebaseApp.initialize(this.app, "captcha-app", "key");
        handler.f = new j5.G_2();
        MultiHandler next = new MultiHandler(7, "proj", handler);
        // The site key is the last part of this four-part resource path, so this config yields the
        // key SITE.
        zzagt config = new zzagt("projects/p/keys/SITE");
        Task<?> task = (Task<?>) next.then(Tasks.forResult(config));
        assertEquals("SITE", ((RecaptchaTasksClient) task.getResult()).siteKey);
        // The client task is cached in handler.b under the project id, and the config is kept in
        // handler.c.
        assertSame(task, ((Map<?, ?>) handler.b).get("proj"));
        assertSame(config, handler.c);
        // An empty key fails the task with the project named in the message, and a three-part path
        // fails as an invalid format.
        assertEquals("No Recaptcha Enterprise siteKey configured for tenant/project proj",
                ((Task<?>) next.then(Tasks.forResult(new zzagt("")))).getException().getMessage());
        assertEquals("Invalid siteKey format a/b/KEY",
                ((Task<?>) next.then(Tasks.forResult(new zzagt("a/b/KEY")))).getException().getMessage());
        // A failed input task becomes an AuthException rather than passing the original exception
        // on.
        assertTrue(((Task<?>) next.then(Tasks.forException(new Exception("down")))).getException() instanceof j5.AuthException);
    }

    // ---- M23 RPC fallback
    @Test
    public void rpcReplyAskingForTheMessengerResendsTheRequest() throws Exception {
        p4.RpcClient rpc = new p4.RpcClient();
        rpc.reply = new Bundle();
        Bundle request = new Bundle();
        // Selector 9 holds the RPC client and the original request so that the request can be
        // resent.
        MultiHandler next = new MultiHandler(9, rpc, request);
        Bundle messenger = new Bundle();
        messenger.putString("google.messenger", "1");
        // A reply containing google.messenger makes then() send the request again and return the
        // reply to the resent request.
        assertSame(rpc.reply, ((Task<?>) next.then(Tasks.forResult(messenger))).getResult());
        assertEquals(Arrays.asList(request), rpc.sent);
        Task<Object> plain = Tasks.forResult(new Bundle());
        // Any other reply task is returned as it is.
        assertSame(plain, next.then(plain));
    }

    // ---- M24 messenger wrapper
    @Test
    public void binderBecomesPlainOrCompatMessenger() throws Exception {
        Binder plain = new Binder();
        plain.attachInterface(null, "android.os.IMessenger");
        // The binder's interface descriptor decides the wrapper. IMessenger gives a platform
        // Messenger in primary. The compat descriptor keeps the binder inside a CompatMessenger in
        // secondary. Any other descriptor throws RemoteException.
        assertTrue(new MultiHandler(plain).primary instanceof Messenger);
        Binder compat = new Binder();
        compat.attachInterface(null, "com.google.android.gms.iid.IMessengerCompat");
        assertSame(compat, ((p4.CompatMessenger) new MultiHandler(compat).secondary).binder);
        Binder other = new Binder();
        other.attachInterface(null, "other");
        try {
            new MultiHandler(other);
            fail();
        } catch (RemoteException expected) {
        }
    }

    // ---- M25/M26/M28
    @Test
    public void describesDartCallbacksPicksTrackOutputsAndHoldsEmptyQueues() {
        FlutterCallbackInformation info = new FlutterCallbackInformation("main", "Cls", "package:app/main.dart");
        assertEquals("DartCallback( bundle path: assets/app, library path: package:app/main.dart, function: main )",
                new MultiHandler((AssetManager) null, "assets/app", info).toString());
        m3.SampleQueue audio = new m3.SampleQueue();
        // Track types 2 and 1 line up with the two queues, so type 1 returns the second queue, and
        // type 3, which is absent from the array, gets a discarding output.
        MultiHandler outputs = new MultiHandler(0, new int[] {2, 1}, new m3.SampleQueue[] {new m3.SampleQueue(), audio});
        assertSame(audio, outputs.getTrackOutput(1));
        assertTrue(outputs.getTrackOutput(3) instanceof P2.DiscardingTrackOutput);
        // The no-argument constructor holds an empty LongSparseArray in primary and an empty
        // PriorityQueue in secondary.
        MultiHandler empty = new MultiHandler();
        assertEquals(0, ((LongSparseArray<?>) empty.primary).size());
        assertTrue(((PriorityQueue<?>) empty.secondary).isEmpty());
    }

    // ---- M27 saved user
    @Test
    public void parseUserFromJsonRestoresTheUser() throws Exception {
        a5.FirebaseApp.initialize(this.app, "saved-app", "key");
        // The saved user JSON keeps nested objects as strings, including the token state and each
        // user-info, factor and passkey entry.
        JSONObject saved = new JSONObject().put("cachedTokenState", "{\"refresh_token\":\"r1\"}")
                .put("applicationName", "saved-app").put("anonymous", false).put("version", "3")
                .put("userInfos", new JSONArray().put("{\"userId\":\"u1\",\"providerId\":\"password\"}"))
                .put("userMultiFactorInfo", new JSONArray().put("{\"factorIdKey\":\"phone\"}")
                        .put("{\"factorIdKey\":\"totp\"}").put("{\"factorIdKey\":\"other\"}"))
                .put("passkeyInfo", new JSONArray().put("{\"name\":\"key\"}"));
        MultiHandler parser = new MultiHandler(0, null, new t4.Logger("UserParser"));
        j5.SignedInUser user = parser.parseUserFromJson(saved);
        assertEquals("saved-app", user.appName);
        assertEquals("r1", user.tokenState.refreshToken);
        assertEquals(Boolean.FALSE, user.anonymous);
        assertEquals("3", user.version);
        assertEquals("u1", user.userInfos.get(0).userId);
        // The phone and totp factor ids map to their factor classes, while an unknown id leaves a
        // null entry at its position.
        assertTrue(user.factors.get(0) instanceof i5.PhoneFactorInfo && user.factors.get(1) instanceof i5.TotpFactorInfo);
        assertNull(user.factors.get(2));
        assertEquals(1, user.passkeys.size());
        // An empty userInfos array makes the parse return null.
        assertNull(parser.parseUserFromJson(saved.put("userInfos", new JSONArray())));
        saved.remove("version");
        // Without a version, the parse also returns null.
        assertNull(parser.parseUserFromJson(saved));
    }

    // ---- M10 image-view style attributes
    @Test
    public void styleAttributesGiveAnEmptyImageViewTheStyleDrawable() {
        android.widget.ImageView view = new android.widget.ImageView(this.app);
        // With no drawable set yet, applying the overflow-button style gives the view the style's
        // drawable.
        new MultiHandler(view, 0).applyStyleAttributes(android.R.attr.actionOverflowButtonStyle);
        org.junit.Assert.assertNotNull(view.getDrawable());
        android.graphics.drawable.Drawable own = new android.graphics.drawable.ColorDrawable(0xff00ff00);
        view.setImageDrawable(own);
        // A drawable already on the view is kept, so the style drawable only fills an empty view.
        new MultiHandler(view, 0).applyStyleAttributes(android.R.attr.actionOverflowButtonStyle);
        assertSame(own, view.getDrawable());
    }
}
