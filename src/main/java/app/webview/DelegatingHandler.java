/*
 * A general adapter whose single delegate field each method reinterprets by casting it to the type
 * that method works on, such as a WebMessageListener, MediaCodec, LoadTask, ContentProviderClient,
 * byte array, ClientStream or MainThreadHandlerHolder. An instance is only usable through the
 * methods that match what it was built with; a method that casts to another type throws
 * ClassCastException. The delegate comes from the Object constructor or from the int constructor's
 * selector. The static helpers for auth state, group counting, ordered keys and consent status use
 * no instance state.
 */
package app.webview;

import app.ads.AdResponse;
import app.audio.AudioEventDispatcher;
import app.auth.AuthRequest;
import app.boundary.BoundaryCasts;
import app.codec.BufferEnqueuer;
import app.collect.ArrayListSupplier;
import app.collect.CustomListMultimap;
import app.collect.KeysBuilder;
import app.collect.NaturalOrdering;
import app.collect.TreeKeysBuilder;
import app.common.MediaConstants;
import app.decoder.CryptoData;
import app.dispatch2.TrackConfig;
import app.dispatch3.TaggedCallable;
import app.drm.CryptoConfig;
import app.encoding.BaseEncoding;
import app.firebase.AppRegistry;
import app.fonts.ContentQueryWrapper;
import app.grpc.Headers;
import app.id3.Id3Decoder;
import app.inject.InstanceFactory;
import app.inject.Provider;
import app.input.PeekableInput;
import app.load.LoadErrorAction;
import app.loader.Loadable;
import app.loader.Loader;
import app.loader.LoaderCallback;
import app.loading.LoadTask;
import app.loadstate.LoadState;
import app.media.MediaLog;
import app.media.ParsableByteArray;
import app.metadata.Metadata;
import app.netlog.Hashing;
import app.netlog.JsonWritable;
import app.netlog.NetworkLog;
import app.overlay.AdOverlay;
import app.parcel.AdsManager;
import app.parcel.ConsentCodes;
import app.parcel.ConsentState;
import app.parcel.EventLogger;
import app.parcel.Logging;
import app.parcel.MainThreadHandlerHolder;
import app.parcel.SessionPrefs;
import app.playback.Player;
import app.predicate.FramePredicate;
import app.renderer.AudioRenderer;
import app.renderer.EventRunnable;
import app.trace.Tracing;
import app.transport.ClientStream;
import app.transport.TransportState;
import app.user.CurrentUser;
import app.webkit.WebMessageCompat;
import app.webkit.WebMessageListener;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.util.SparseIntArray;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzceb;
import com.google.android.gms.internal.ads.zzcfr;
import com.google.android.gms.internal.ads.zzdde;
import com.google.android.gms.internal.ads.zzgay;
import com.google.firebase.auth.FirebaseAuth;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ConcurrentModificationException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class DelegatingHandler implements WebMessageListenerBoundaryInterface, BufferEnqueuer, Provider, ContentQueryWrapper, LoaderCallback, zzcfr, JsonWritable, zzgay {

    /**
     * Untyped and mutable; the type it holds decides which methods work. It is null after the
     * no-argument constructor, and only query and close check for that.
     */
    public Object delegate;

    public DelegatingHandler(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Converts a WebView boundary message into a WebMessageCompat and hands it, together with a
     * reply proxy adapter, to the delegate, which must be a WebMessageListener.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler messageHandler, Uri uri, boolean isMainFrame, InvocationHandler replyProxyHandler) {

        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryCasts.cast(WebMessageBoundaryInterface.class, messageHandler);
        InvocationHandler[] messagePorts = wmbi.getPorts();

        // Wrap each message port in its own DelegatingHandler.
        DelegatingHandler[] ports = new DelegatingHandler[messagePorts.length];
        for (int i = 0; i < messagePorts.length; i++) {
            ports[i] = new DelegatingHandler(
                    BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, messagePorts[i]));
        }

        WebMessageCompat message = null;
        // With the array-buffer payload feature, payload type 0 is read as a string and type 1 as
        // an array buffer. Any other type leaves message null, so the delegate is not called.
        if (FeatureCatalog.WEB_MESSAGE_ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface
                    wmpbi = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class,
                    wmbi.getMessagePayload());
            switch (wmpbi.getType()) {
                case 0:
                message = new WebMessageCompat(wmpbi.getAsString(), ports); break;
                case 1:
                    message = new WebMessageCompat(wmpbi.getAsArrayBuffer(), ports); break;
            }
        } else {
            // Payload interface not supported; fall back to getData().
            message = new WebMessageCompat(wmbi.getData(), ports);
        }
        if (message != null) {
            JsReplyProxyBoundaryInterface
                    rpbi = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
            JsReplyProxyAdapter jsReplyProxy =
                    (JsReplyProxyAdapter) rpbi.getOrCreatePeer(new TaggedCallable(rpbi, 5));
            ((WebMessageListener) this.delegate).onPostMessage(
                    view, message, uri, isMainFrame, jsReplyProxy);
        }
    }

    /**
     * Fails the owning task with the error and tells the loader not to retry, whatever errorCount
     * is.
     */
    @Override
    public LoadErrorAction onLoadError(Loadable loadable, long elapsedMs, long loadDurationMs, IOException error, int errorCount) {
        ((LoadTask) this.delegate).owner.fail(error);
        return Loader.DONT_RETRY;
    }

    /**
     * Looks up the FirebaseAuth instance of the named app, applies the tenant when one is given,
     * and returns its current user. With a null tenant, the instance's tenant is left unchanged.
     */
    public static CurrentUser fetchAuthState(AuthRequest request) {

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppRegistry.getInstance(request.appName));
        String tenantId = request.tenantId;
        if (tenantId != null) {
            firebaseAuth.setTenantId(tenantId);
        }
        CurrentUser user = firebaseAuth.currentUser;
        return user;
    }

    // Counts how many full groups of groupSize fit into count items.
    public static int countGroups(int count, int groupSize) {
        int filled = 0;
        int groups = 0;
        // Each item fills one slot, and reaching groupSize closes a group and empties the slots.
        // Example: count 7 with groupSize 3 closes groups after items 3 and 6 and leaves one item
        // over, so the result is 2.
        for (int i = 0; i < count; i++) {
            if (++filled == groupSize) {
                groups++;
                filled = 0;
            } else if (filled > groupSize) {
                groups++;
                filled = 1;
            }
        }
        return filled + 1 > groupSize ? groups + 1 : groups;
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Buffers are queued straight into the MediaCodec by the queue methods below, so nothing is
     * pending to wait for.
     */
    @Override
    public void waitUntilQueueingComplete() {
    }

    @Override
    public void start() {
    }

    public int getType() {
        return 1;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.delegate).setParameters(bundle);
    }

    /**
     * The offset is always 0, so the data must begin at the start of the input buffer, and size
     * counts bytes from there.
     */
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.delegate).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Uses the same fixed offset of 0, with the MediaCodec crypto info taken from cryptoData.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.cryptoInfo;
        ((MediaCodec) this.delegate).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedMs, long loadDurationMs) {
        LoadTask task = (LoadTask) this.delegate;
        boolean ready;
        // The ready flag is read under LoadState.LOCK. When it is false, the load is failed with
        // an IOException wrapping ConcurrentModificationException instead of being finished.
        synchronized (LoadState.LOCK) {
            ready = LoadState.ready;
        }
        if (!ready) {
            IOException exception = new IOException(new ConcurrentModificationException());
            task.owner.fail(exception);
        } else {
            task.finish();
        }
    }

    @Override
    public void zzb(Object obj) {
        ((zzdde) this.delegate).zza((AdResponse) obj);
    }

    /**
     * All four arguments are ignored; only the overlay's ad web view is touched, and nothing
     * happens when none is attached.
     */
    @Override
    public void zza(boolean z, int i, String first, String second) {
        zzceb adWebView = ((AdOverlay) this.delegate).adWebView;
        if (adWebView != null) {
            adWebView.zzaa();
        }
    }

    @Override
    public void zza(Throwable error) {
        ((zzdde) this.delegate).zzb(error.getMessage());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // A null client yields a null cursor rather than an exception. The selection string is
        // fixed, and only selectionArgs vary.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A RemoteException is logged and then answered with null, so callers see the same
            // result as when there is no client.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Writes a params object for a byte-array body. Bodies under 10000 bytes go in as Base64 text,
     * and larger ones only as an MD5 digest of that text. bodylength always gives the raw byte
     * count.
     */
    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        Object lock = NetworkLog.lock;
        jsonWriter.name("params").beginObject();
        byte[] body = (byte[]) this.delegate;
        int length = body.length;
        // Base64.DEFAULT does not set NO_WRAP, so the encoded text contains line breaks.
        String encoded = Base64.encodeToString(body, Base64.DEFAULT);
        // The threshold compares raw bytes, not encoded characters, so a 9999-byte body is written
        // in full even though its Base64 form is longer.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Hashing.digest(encoded, "MD5");
            // When no digest is produced, the entry is left out and only bodylength describes the
            // body.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Reads consecutive ID3 tags from the peek position, decoding only the first and skipping the
     * rest, then leaves the peek position just past all of them. It returns null when no tag is
     * found.
     */
    public Metadata parseId3(PeekableInput input, FramePredicate framePredicate) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.delegate;
        Metadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // Each tag starts with a 10-byte header, and running out of input before a full
                // header ends the scan.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte to reach the synchsafe size, which
            // excludes the header.
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // Example: size 100 gives 110 bytes for the whole tag, and a second tag of size 50
            // adds 60. That makes 170 bytes passed over, while only the first tag is decoded.
            int frameLength = tagSize + 10;
            if (metadata == null) {
                byte[] tagData = new byte[frameLength];
                // The decoder gets the whole tag including its header, so the already-peeked
                // header bytes are copied in front of the body.
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, tagSize, false);
                metadata = new Id3Decoder(framePredicate).decode(frameLength, tagData);
            } else {
                input.advancePeekPosition(tagSize, false);
            }
            peekedBytes += frameLength;
        }
        // Resetting to 0 and advancing by the total undoes the peek of the final non-ID3 header,
        // leaving the position just after the last tag.
        input.peekPosition = 0;
        input.advancePeekPosition(peekedBytes, false);
        return metadata;
    }

    /**
     * Selector 16 gives the 10-byte scratch buffer that parseId3 reads tag headers into. Selector
     * 21 gives a ConcurrentHashMap, and any other value gives a SparseIntArray.
     */
    public DelegatingHandler(int n) {

        switch (n) {
            case 16:
                this.delegate = new ParsableByteArray(10);
                return;
            case 21:
                this.delegate = new ConcurrentHashMap();
                new AtomicInteger(0); return;
            default:
                this.delegate = new SparseIntArray();return;
        }


    }

    public DelegatingHandler() {}

    public void onTrackReleased(TrackConfig config) {
    }

    public void onTrackInitialized(TrackConfig config) {
    }

    /**
     * Builds the request path from the method descriptor's full name and starts the stream while
     * holding the transport state's lock.
     */
    public void sendRequest(Headers request, byte[] payload) {
        Tracing.startTask();
        try {
            String path = "/" + ((ClientStream) delegate).descriptor.fullName;
            // With a payload, the stream switches to GET and the path becomes "/" plus the full
            // name, "?", and the Base64 encoding of the payload.
            if (payload != null) {
                ((ClientStream) delegate).useGet = true;
                path = path + "?" + BaseEncoding.BASE64.encode(payload);
            }

            synchronized (((ClientStream) delegate).transportState.lock) {
                TransportState.startStream(((ClientStream) delegate).transportState, request, path);
            }
        } catch (Throwable error) {
            // On any failure, the same Tracing.impl step that ends the success path still runs. An
            // error from it is attached as suppressed, and the original is rethrown.
            try {
                Tracing.impl.getClass();
            } catch (Throwable suppressed) {
                error.addSuppressed(suppressed);
            }
            throw error;
        }
        Tracing.impl.getClass();
    }

    public UUID getUuid() {
        return MediaConstants.EMPTY_UUID;
    }

    public void releaseAudio() {
        Player player = (Player) this.delegate;
        player.controller.onSinkReleased();
    }

    /**
     * The error is always logged. It is also posted as an EventRunnable on the dispatcher's
     * handler, but only when that handler exists.
     */
    public void onSinkError(Exception exc) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioRenderer renderer = (AudioRenderer) this.delegate;
        AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new EventRunnable(dispatcher, exc, 6));
        }
    }

    /**
     * Each call builds a new multimap over a fresh map from the delegate KeysBuilder, with value
     * lists supplied by an ArrayListSupplier.
     */
    public CustomListMultimap buildResponse() {
        Map map = ((KeysBuilder) this.delegate).createMap();
        ArrayListSupplier supplier = new ArrayListSupplier();
        CustomListMultimap multimap = new CustomListMultimap(map);
        multimap.factory = supplier;
        return multimap;
    }

    public static TreeKeysBuilder createBuffer() {
        NaturalOrdering ordering = NaturalOrdering.INSTANCE;
        ordering.getClass();
        return new TreeKeysBuilder(ordering);
    }

    /**
     * Only a single-character code is decoded. Null, empty or longer codes such as "ab" map to
     * UNINITIALIZED, and the resulting state becomes the delegate of a new handler.
     */
    public static DelegatingHandler fromStatus(String code) {
        ConsentState status;
        if (TextUtils.isEmpty(code) || code.length() > 1) {
            status = ConsentState.UNINITIALIZED;
        } else {
            status = ConsentCodes.fromChar(code.charAt(0));
        }
        return new DelegatingHandler(status);
    }

    /**
     * Must run on the worker after initialization. An expired session is marked pending and its
     * store reset; then lastActive is always set to timeMillis. A pending session, whether just
     * marked or left from before, is started.
     */
    public void startSessionIfNeeded(long timeMillis, boolean flag) {
        MainThreadHandlerHolder mainThreadHandlerHolder = (MainThreadHandlerHolder) this.delegate;
        mainThreadHandlerHolder.assertOnWorker();
        mainThreadHandlerHolder.assertInitialized();
        AdsManager adsManager = (AdsManager) mainThreadHandlerHolder.owner;
        SessionPrefs prefs = adsManager.prefs;
        AdsManager.checkPrefs(prefs);
        boolean expired = prefs.isSessionExpired(timeMillis);
        SessionPrefs currentPrefs = adsManager.prefs;
        if (expired) {
            AdsManager.checkPrefs(currentPrefs);
            currentPrefs.sessionPending.set(true);
            adsManager.sessionStore().reset();
        }
        AdsManager.checkPrefs(currentPrefs);
        currentPrefs.lastActive.set(timeMillis);
        if (currentPrefs.sessionPending.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * Uses the current wall-clock time. An expired session is marked pending but started only
     * while the process is in the foreground. Otherwise it stays pending until
     * startSessionIfNeeded sees the flag.
     */
    public void checkForeground() {
        MainThreadHandlerHolder mainThreadHandlerHolder = (MainThreadHandlerHolder) this.delegate;
        mainThreadHandlerHolder.assertOnWorker();
        AdsManager adsManager = (AdsManager) mainThreadHandlerHolder.owner;
        SessionPrefs prefs = adsManager.prefs;
        AdsManager.checkPrefs(prefs);
        adsManager.clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            SessionPrefs currentPrefs = adsManager.prefs;
            AdsManager.checkPrefs(currentPrefs);
            currentPrefs.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Logging logging = adsManager.logging;
                AdsManager.checkLogging(logging);
                logging.info.log("Detected application was in foreground");
                adsManager.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Does nothing unless the manager is enabled. Otherwise it stores timeMillis as lastActive,
     * records the session id as the _sid user property and in prefs, and clears the pending flag.
     * It then logs the _s event, plus _ssr when a referrer is stored.
     */
    public void startSession(long timeMillis) {
        MainThreadHandlerHolder mainThreadHandlerHolder = (MainThreadHandlerHolder) this.delegate;
        mainThreadHandlerHolder.assertOnWorker();
        AdsManager adsManager = (AdsManager) mainThreadHandlerHolder.owner;
        if (adsManager.isEnabled()) {
            SessionPrefs prefs = adsManager.prefs;
            AdsManager.checkPrefs(prefs);
            prefs.lastActive.set(timeMillis);
            adsManager.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logging logging = adsManager.logging;
            AdsManager.checkLogging(logging);
            logging.info.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            // Integer division drops the milliseconds, so timeMillis 12345 gives session id 12.
            long sessionId = timeMillis / 1000;
            EventLogger eventLogger = adsManager.eventLogger;
            AdsManager.checkEventLogger(eventLogger);
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");
            AdsManager.checkPrefs(prefs);
            prefs.sessionId.set(sessionId);
            prefs.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            AdsManager.checkEventLogger(eventLogger);
            eventLogger.logEvent("auto", "_s", bundle, timeMillis);
            String referrer = prefs.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                AdsManager.checkEventLogger(eventLogger);
                eventLogger.logEvent("auto", "_ssr", referrerBundle, timeMillis);
            }
        }
    }

    /**
     * Supplies the package name of the Context held by the InstanceFactory; a null name throws
     * instead of being returned.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((InstanceFactory) this.delegate).instance).getPackageName();
        if (packageName != null) {
            return packageName;
        }

        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public CryptoConfig getSession() {
        return (CryptoConfig) this.delegate;
    }

}
