/*
 * Runs one of thirty small jobs, chosen by the kind field: kinds 0 to 28 plus a default branch.
 * run() switches on kind and casts target and payload to the types that job needs, so whoever
 * builds an instance must pair each kind with matching argument types or run() fails with
 * ClassCastException. Most kinds call a private helper or make one call on the target. Kind 9 runs
 * a long one-time startup of the measurement component that must keep its fixed order. Kind 1
 * drains a TaskQueue in batches, reusing the mutable target field as the current task.
 */
package app.tasks2;

import settings.StringSetting;

import app.dispatch3.DispatchTask;
import support.FontCallback;
import support.NetworkCallback;
import support.ReceiverCallback;

import queue.TaskQueue;

import store.AppReceiver;
import store.LongPref;

import ads.AdLoader;
import ads.AdRequestBase;
import ads.BaseAdView;
import ads.RequestConfig;

import admanager.AdManagerAdView;
import admanager.AdManagerRequest;

import app.parcel.AdsDependencies;
import app.parcel.AdsManager;
import app.parcel.AnalyticsConfig;
import app.parcel.AppIdLog;
import app.parcel.AppIdentity;
import app.parcel.AppIds;
import app.parcel.AppLogger;
import app.parcel.ConfigRecord;
import app.parcel.ConfigRunnable;
import app.parcel.ConsentListener;
import app.parcel.ConsentManager;
import app.parcel.ConsentPayload;
import app.parcel.ConsentSettings;
import app.parcel.ConsentState;
import app.parcel.ConsentType;
import app.parcel.ConsentWatcher;
import app.parcel.DeferredTask;
import app.parcel.EventHandler;
import app.parcel.EventInterceptor;
import app.parcel.FlagKey;
import app.parcel.Flags;
import app.parcel.HealthMonitor;
import app.parcel.InitParams;
import app.parcel.JobCallback;
import app.parcel.JobManager;
import app.parcel.LogChannel;
import app.parcel.PrefsStore;
import app.parcel.ReferrerHolder;
import app.parcel.ScreenData;
import app.parcel.ScreenHolder;
import app.parcel.ScreenManager;
import app.parcel.ScreenRunnable;
import app.parcel.ScreenService;
import app.parcel.SessionManager;
import app.parcel.SessionTimer;
import app.parcel.Sessions;
import app.parcel.StateStore;
import app.parcel.TimedEntry;
import app.parcel.UploadHolder;
import app.parcel.UploadRequest;
import app.parcel.Utils;
import app.parcel.WorkScheduler;

import ads.bridge.AdContainer;
import ads.bridge.AdRequest;
import ads.bridge.AdsFlags;
import ads.bridge.AdsInitializer;
import ads.bridge.InitListener;
import ads.bridge.InitTask;
import ads.bridge.PairInt;
import ads.bridge.RequestFactory;

import app.webview.DelegatingHandler;

import callbacks.InitCallback;

import channel.EventSink;

import compat.ReceiverRegistrar;

import connectivity.ReceiverHolder;

import contexts.Reporter;

import coroutines.Dispatcher;
import coroutines.ErrorLog;

import dispatch.Scheduler;

import dynamic.ViewFactory;
import dynamic.ViewRequest;

import functional.Acceptor;

import app.holder.ServiceHolder;

import metrics.MetricsReporter;

import overlay.ActivityRef;
import overlay.WindowHolder;

import platform.IsTestDeviceHolder;
import platform.PackageWrapper;

import plugin.EventHolder;

import proxy.InterceptorProxy;

import results.ParcelableValue;

import runtime.Globals;

import adsettings.LogUtil;
import adsettings.PrefManager;

import adlog.AdLog;
import adlog.ThreadPools;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbbp;
import com.google.android.gms.internal.ads.zzbby;
import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzbdw;
import com.google.android.gms.internal.ads.zzbok;
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzbyk;
import com.google.android.gms.internal.ads.zzdqq;
import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.internal.measurement.zzqr;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import threads.ThreadCheck;

// Runnable that performs one of several actions, selected by kind.
public final class ActionRunnable extends tasks.ConnectionTask implements Runnable {
    /** Selects the action performed by {@link #run()}. */
    public final int kind;

    /** First argument of the action; case 1 replaces it with each next queued task. */
    public Object target;

    /** Second argument of the action. */
    public final Object payload;

    /**
     * Main constructor: payload is passed to the superclass and kept in the payload field. Target
     * stays mutable because kind 1 overwrites it with each task it polls from the queue.
     */
    public ActionRunnable(int kind, Object target, Object payload) {
        super(payload);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // ================================================== fetchSessionId

    private void fetchSessionId() {
        // Kind 13: payload must be a ConsentManager whose host is an AdsManager, and target the
        // zzcy callback that receives the answer. An id is looked up only when analytics-storage
        // consent is granted and the stored session has not expired; every other path ends in a
        // null reply.
        ConsentManager consentManager = (ConsentManager) payload;
        SessionManager sessionManager = ((AdsManager) consentManager.host).sessionManager;
        AdsManager.checkComponentReady(sessionManager);
        AdsManager am = (AdsManager) sessionManager.host;
        PrefsStore prefsStore = am.prefsStore;
        AdsManager.checkPrimitiveReady(prefsStore);
        Long sessionId;
        // Consent is checked first, so no stored session data is read at all when analytics
        // storage is denied.
        if (!prefsStore.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
            AppLogger logger = am.logger;
            AdsManager.checkReady(logger);
            logger.notice.log("Analytics storage consent denied; will not get session id");
            sessionId = null;
        } else {
            PrefsStore prefsStore2 = am.prefsStore;
            AdsManager.checkPrimitiveReady(prefsStore2);
            am.clock.getClass();
            // Expiry is judged against wall-clock time from System.currentTimeMillis, not the
            // elapsed-realtime clock used by other kinds.
            if (!prefsStore2.isSessionExpired(System.currentTimeMillis())) {
                LongPref storedSession = prefsStore2.sessionId;
                // A stored value of 0 means no session id was saved, so it becomes null rather
                // than id 0. For example a stored 1700 is returned, while a stored 0 falls through
                // to the null reply.
                if (storedSession.get() != 0L) {
                    sessionId = storedSession.get();
                } else {
                    sessionId = null;
                }
            } else {
                sessionId = null;
            }
        }
        AdsManager manager = (AdsManager) consentManager.host;
        zzcy callback = (zzcy) target;
        // A found id is delivered through Utils.returnLong, and the method returns before reaching
        // the null path below.
        if (sessionId != null) {
            Utils utils = manager.utils;
            AdsManager.checkPrimitiveReady(utils);
            utils.returnLong(callback, sessionId);
            return;
        }
        // No id: the callback is told with null. A RemoteException from the other side is logged
        // and not rethrown, so the worker task itself does not fail.
        try {
            callback.zze(null);
        } catch (RemoteException remoteException) {
            AppLogger appLogger = manager.logger;
            AdsManager.checkReady(appLogger);
            appLogger.error.logArg(remoteException, "getSessionId failed with exception");
        }
    }

    // ================================================== setDmaConsent

    private void setDmaConsent() {
        // Kind 15: target is the proposed ConsentPayload and payload the ConsentManager. The
        // proposal replaces the stored DMA consent only if its source outranks the stored one, and
        // an accepted change is then pushed to the screen manager.
        ConsentManager consentManager = (ConsentManager) payload;
        AdsManager manager = (AdsManager) consentManager.host;

        PrefsStore prefsStore = manager.prefsStore;
        AdsManager.checkPrimitiveReady(prefsStore);
        prefsStore.checkOnWorkerThread();
        prefsStore.checkOnWorkerThread();
        // The stored value lives under dma_consent_settings. When nothing is saved, null is handed
        // to ConsentPayload.parse, and the parsed source is what the proposal is compared against.
        ConsentPayload existing = ConsentPayload.parse(prefsStore.getPrefs().getString("dma_consent_settings", null));
        ConsentPayload incoming = (ConsentPayload) target;
        int existingSource = existing.source;
        int incomingSource = incoming.source;
        // Precedence is decided solely by ConsentSettings.takesPrecedence on the two integer
        // sources; the consent values themselves play no part.
        boolean takesPrecedence = ConsentSettings.takesPrecedence(incomingSource, existingSource);
        AppLogger logger = manager.logger;

        // A rejected proposal is logged with its source and leaves both the preference and the
        // screen manager untouched.
        if (!takesPrecedence) {
            AdsManager.checkReady(logger);
            logger.info.logArg(incomingSource, "Lower precedence consent source ignored, proposed source");
            return;
        }

        // SharedPreferences.apply updates the in-memory map at once and writes to disk later, so
        // later reads in this process already see the new JSON.
        SharedPreferences.Editor editor = prefsStore.getPrefs().edit();
        editor.putString("dma_consent_settings", incoming.settingsJson);
        editor.apply();
        AdsManager.checkReady(logger);
        logger.verbose.logArg(incoming, "Setting DMA consent(FE)");

        AdsManager owner = (AdsManager) consentManager.host;
        // Two delivery paths. When the screen manager prefers direct updates, a ScreenRunnable of
        // kind 1 is queued; otherwise a fresh config record is built and queued in a
        // ConfigRunnable of kind 4, but only if canSendConsent allows it.
        if (owner.getScreenManager().prefersDirectUpdate()) {
            ScreenManager screenManager = owner.getScreenManager();
            screenManager.checkOnWorkerThread();
            screenManager.checkInitialized();
            screenManager.enqueue(new ScreenRunnable(screenManager, 1));
        } else {
            ScreenManager screenManager = owner.getScreenManager();
            screenManager.checkOnWorkerThread();
            screenManager.checkInitialized();
            // When consent cannot be sent, the preference still holds the new value; only the push
            // to the screen manager is skipped.
            if (!screenManager.canSendConsent()) return;
            ConfigRecord appConfig = screenManager.buildConfig(false);
            screenManager.enqueue(new ConfigRunnable(screenManager, appConfig, 4));
        }
    }

    // ================================================== setEventInterceptor

    private void setEventInterceptor() {
        // Kind 16 installs the target interceptor on the consent manager after the component and
        // worker-thread checks pass.
        AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) payload;
        ConsentManager consentManager = dynamiteService.a.consentManager;
        AdsManager.checkComponentReady(consentManager);
        InterceptorProxy interceptor = (InterceptorProxy) target;
        consentManager.checkOnWorkerThread();
        consentManager.checkInitialized();
        EventInterceptor existing = consentManager.eventInterceptor;
        // The state check runs only when the new interceptor differs from the current one.
        // Example: current null and new A is accepted; current A and A again simply stores A;
        // current A and new B makes Preconditions.checkState throw IllegalStateException.
        if (interceptor != existing) {
            Preconditions.checkState("EventInterceptor already set.", existing == null);
        }
        consentManager.eventInterceptor = interceptor;
    }

    // ================================================== sendCurrentScreen

    private void sendCurrentScreen() {
        // Kind 17 reports the current screen to the bound ScreenService, always passing the host
        // context's package name. A null target sends id 0 with a null name and class.
        ScreenManager screenManager = (ScreenManager) payload;
        try {
            ScreenService service = screenManager.service;
            AdsManager manager = (AdsManager) screenManager.host;
            // With no bound service the failure is logged and the method returns before
            // onScreenSent, so that hook runs only after a send that did not throw.
            if (service == null) {
                AppLogger logger = manager.logger;
                AdsManager.checkReady(logger);
                logger.error.log("Failed to send current screen to service");
                return;
            }
            ScreenData screenData = (ScreenData) target;
            if (screenData == null) {
                service.sendCurrentScreen(0L, null, null, manager.context.getPackageName());
            } else {
                service.sendCurrentScreen(screenData.screenId, screenData.screenName, screenData.screenClass, manager.context.getPackageName());
            }
            screenManager.onScreenSent();
        } catch (RemoteException e) {
            AppLogger appLogger = ((AdsManager) screenManager.host).logger;
            AdsManager.checkReady(appLogger);
            appLogger.error.logArg(e, "Failed to send current screen to the service");
        }
    }

    // ================================================== runWithDelay

    private void runWithDelay() {
        // Kind 19 clears the screen manager's service reference first, so nothing uses the old
        // binding while the reaction below is pending.
        ScreenManager screenManager = ((ScreenHolder) payload).screenManager;
        screenManager.service = null;
        AdsManager manager = (AdsManager) screenManager.host;
        AnalyticsConfig config = manager.config;
        // A delayed reaction happens only when the DELAYED_RECONNECT flag is on and the target's
        // code is exactly 7777; any other combination goes straight to handleServiceLost.
        boolean delayedReconnect = config.isEnabled(null, Flags.DELAYED_RECONNECT);
        if (delayedReconnect) {
            ParcelableValue value = (ParcelableValue) target;
            if (value.code == 7777) {
                // The one-thread scheduler is created lazily and kept on the screen manager, so
                // later calls reuse it instead of starting new threads.
                if (screenManager.reconnectExecutor == null) {
                    screenManager.reconnectExecutor = Executors.newScheduledThreadPool(1);
                }
                Runnable delayedTask = new DispatchTask(this, 8);
                ScheduledExecutorService scheduler = screenManager.reconnectExecutor;
                Long delayMs = (Long) Flags.RECONNECT_DELAY_MS.get(null);
                // The delay comes from the RECONNECT_DELAY_MS flag, in milliseconds. The method
                // returns right after scheduling, so handleServiceLost is not called on this path.
                scheduler.schedule(delayedTask, delayMs.longValue(), TimeUnit.MILLISECONDS);
                return;
            }
        }
        screenManager.handleServiceLost();
    }

    // ================================================== finishJob

    private void finishJob() {
        // Kind 20 logs under the FA tag, then reports the payload JobParameters as finished to the
        // JobCallback held by the ServiceHolder target.
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((JobCallback) ((ServiceHolder) target).service).onJobFinished((JobParameters) payload);
    }

    // ================================================== addPendingTask

    private void addPendingTask() {
        // Kind 21 appends the payload Runnable to the scheduler's pending list and asks it to
        // process pending work at once. Both steps need the scheduler to be ready and the call to
        // be on its executor's worker thread.
        WorkScheduler workScheduler = (WorkScheduler) target;
        workScheduler.checkReady();
        workScheduler.getExecutor().checkOnWorkerThread();
        // The pending list is created on first use, so a null list only means nothing has been
        // queued yet.
        if (workScheduler.pendingTasks == null) {
            workScheduler.pendingTasks = new ArrayList<>();
        }
        workScheduler.pendingTasks.add((Runnable) payload);
        workScheduler.processPending();
    }

    // ================================================== initializeMobileAds

    private void initializeMobileAds() {
        // Kind 23 starts the ads initializer singleton. In the first synchronized block, callers
        // arriving during initialization only queue their callback, callers after it has finished
        // get the status at once, and only the first caller goes on to the setup below.
        Context context = (Context) target;
        InitCallback callback = (InitCallback) payload;
        AdsInitializer mobileAds = AdsInitializer.getInstance();
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                mobileAds.pendingCallbacks.add(callback);
                return;
            }
            if (mobileAds.initialized) {
                callback.onInitialized(mobileAds.getInitStatus());
                return;
            }
            // Setting the initializing flag and queueing the callback under the same lock means a
            // concurrent caller sees the flag and waits in the queue instead of starting a second
            // initialization.
            mobileAds.initializing = true;
            mobileAds.pendingCallbacks.add(callback);
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // Setup runs under the separate settingsLock. A RemoteException from the service calls is
        // logged as a warning, and the thread choice and initialization below still run.
        synchronized (mobileAds.settingsLock) {
            try {
                mobileAds.ensureLoaded(context);
                mobileAds.service.zzs(new InitListener(mobileAds));
                mobileAds.service.zzo(new zzbok());
                RequestConfig config = mobileAds.requestConfig;
                // The request configuration is pushed only when at least one of its two values
                // differs from -1. For example primary -1 with secondary 1 is pushed, while -1
                // with -1 is skipped; a failure here is logged on its own and does not end the
                // outer try.
                if (config.primary != -1 || config.secondary != -1) {
                    try {
                        mobileAds.service.zzu(new PairInt(config));
                    } catch (RemoteException e) {
                        AdLog.logError("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdLog.logWarning("MobileAdsSettingManager initialization failed", e);
            }
            zzbby.zza(context);
            boolean shouldInit = false;
            // The thread is chosen from flags. The background pool is used when zzbdw.zza and zzlg
            // are both true; otherwise the secondary pool when zzbdw.zzb and zzlg are both true;
            // otherwise the calling thread. The InitTask's third argument, 0 or 1, tells the two
            // pooled variants apart.
            if ((Boolean) zzbdw.zza.zze()) {
                zzbbp flagKey = zzbby.zzlg;
                if ((Boolean) AdsFlags.instance.flags.zzb(flagKey)) {
                    shouldInit = true;
                }
            }
            if (shouldInit) {
                AdLog.logDebug("Initializing on bg thread");
                ThreadPools.background.execute(new InitTask(mobileAds, context, 0));
            } else {
                boolean shouldInit2 = false;
                if ((Boolean) zzbdw.zzb.zze()) {
                    zzbbp flagKey2 = zzbby.zzlg;
                    if ((Boolean) AdsFlags.instance.flags.zzb(flagKey2)) {
                        shouldInit2 = true;
                    }
                }
                if (shouldInit2) {
                    ThreadPools.secondary.execute(new InitTask(mobileAds, context, 1));
                } else {
                    // On the fallback path, initialization runs synchronously while settingsLock
                    // is still held.
                    AdLog.logDebug("Initializing on calling thread");
                    mobileAds.initializeOnCurrentThread(context);
                }
            }
        }
    }

    // ================================================== recordColdStartLatency

    private void recordColdStartLatency() {
        Globals.instance.clock.getClass();
        Long startTime = (Long) payload;
        // Kind 24 measures latency as SystemClock.elapsedRealtime minus the payload start time, so
        // the start must come from the same clock. For example a start of 12000 ms and a reading
        // of 12850 ms reports 850 under the key cld_r.
        long latency = SystemClock.elapsedRealtime() - startTime;
        zzdqq eventBuilder = (zzdqq) target;
        MetricsReporter.report(eventBuilder, "cld_r", latency);
    }

    // ================================================== addViewToContainer

    private void addViewToContainer() {
        // Kind 25 builds a view from the payload request through ViewFactory and adds it to the
        // target container's layout, so it must run on the thread that owns that view hierarchy.
        ViewRequest viewRequest = (ViewRequest) payload;
        View view = (View) ViewFactory.createView(viewRequest);
        AdContainer adContainer = (AdContainer) target;
        adContainer.layout.addView(view);
    }

    // ================================================== setWindowBackground

    private void setWindowBackground() {
        ((ActivityRef) ((WindowHolder) target).ref).activity.getWindow().setBackgroundDrawable((BitmapDrawable) payload);
    }

    // ================================================== loadAdSettings

    private void loadAdSettings() {
        // Kind 27 loads the persisted ads settings from the named private preferences file into
        // the PrefManager target. Each read passes the field's current value as its default, so
        // keys missing from the file keep what the manager already held.
        PrefManager prefManager = (PrefManager) target;
        SharedPreferences prefs = ((Context) payload).getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // All assignments happen under prefManager.lock, so threads that take the same lock
            // never see a half-loaded set of settings.
            synchronized (prefManager.lock) {
                prefManager.sharedPreferences = prefs;
                prefManager.editor = editor;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                prefManager.useHttps = prefManager.sharedPreferences.getBoolean("use_https", prefManager.useHttps);
                prefManager.contentUrlOptedOut = prefManager.sharedPreferences.getBoolean("content_url_opted_out", prefManager.contentUrlOptedOut);
                prefManager.contentUrlHashes = prefManager.sharedPreferences.getString("content_url_hashes", prefManager.contentUrlHashes);
                prefManager.gadIdless = prefManager.sharedPreferences.getBoolean("gad_idless", prefManager.gadIdless);
                prefManager.contentVerticalOptedOut = prefManager.sharedPreferences.getBoolean("content_vertical_opted_out", prefManager.contentVerticalOptedOut);
                prefManager.contentVerticalHashes = prefManager.sharedPreferences.getString("content_vertical_hashes", prefManager.contentVerticalHashes);
                prefManager.versionCode = prefManager.sharedPreferences.getInt("version_code", prefManager.versionCode);
                // When both flags are true, the stored app settings are ignored and replaced by an
                // empty record with timestamp 0. Otherwise the JSON and its last-update time are
                // read, each defaulting to the current record's values.
                if ((Boolean) zzbdq.zzg.zze() && AdsFlags.instance.flags.zze()) {
                    prefManager.appSettings = new zzbyk("", 0L);
                } else {
                    String json = prefManager.sharedPreferences.getString("app_settings_json", prefManager.appSettings.zzc());
                    prefManager.appSettings = new zzbyk(json, prefManager.sharedPreferences.getLong("app_settings_last_update_ms", prefManager.appSettings.zza()));
                }
                prefManager.appLastBackgroundTimeMs = prefManager.sharedPreferences.getLong("app_last_background_time_ms", prefManager.appLastBackgroundTimeMs);
                prefManager.requestInSessionCount = prefManager.sharedPreferences.getInt("request_in_session_count", prefManager.requestInSessionCount);
                prefManager.firstAdReqTimeMs = prefManager.sharedPreferences.getLong("first_ad_req_time_ms", prefManager.firstAdReqTimeMs);
                prefManager.neverPoolSlots = prefManager.sharedPreferences.getStringSet("never_pool_slots", prefManager.neverPoolSlots);
                prefManager.displayCutout = prefManager.sharedPreferences.getString("display_cutout", prefManager.displayCutout);
                prefManager.appMeasurementNpa = prefManager.sharedPreferences.getInt("app_measurement_npa", prefManager.appMeasurementNpa);
                prefManager.sdAppMeasureNpa = prefManager.sharedPreferences.getInt("sd_app_measure_npa", prefManager.sdAppMeasureNpa);
                prefManager.sdAppMeasureNpaTs = prefManager.sharedPreferences.getLong("sd_app_measure_npa_ts", prefManager.sdAppMeasureNpaTs);
                prefManager.inspectorInfo = prefManager.sharedPreferences.getString("inspector_info", prefManager.inspectorInfo);
                prefManager.linkedDevice = prefManager.sharedPreferences.getBoolean("linked_device", prefManager.linkedDevice);
                prefManager.linkedAdUnit = prefManager.sharedPreferences.getString("linked_ad_unit", prefManager.linkedAdUnit);
                prefManager.inspectorUiStorage = prefManager.sharedPreferences.getString("inspector_ui_storage", prefManager.inspectorUiStorage);
                prefManager.iabTcfString = prefManager.sharedPreferences.getString("IABTCF_TCString", prefManager.iabTcfString);
                prefManager.gadHasConsentForCookies = prefManager.sharedPreferences.getInt("gad_has_consent_for_cookies", prefManager.gadHasConsentForCookies);
                // A missing native_advanced_settings key parses as the empty object {}. Malformed
                // JSON is logged and leaves the previous JSONObject in place.
                try {
                    prefManager.nativeAdvancedSettings = new JSONObject(prefManager.sharedPreferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    int level = LogUtil.logLevel;
                    AdLog.logWarning("Could not convert native advanced settings to json object", e);
                }
                // Called inside the lock, after every field has been assigned.
                prefManager.onSettingsLoaded();
            }
        } catch (Throwable th) {
            // Any Throwable from loading, runtime errors included, is reported and logged here, so
            // the task running this never ends with an exception.
            Globals.instance.errorReporter.zzw(th, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
            LogUtil.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
        }
    }

    // ================================================== unregisterNetworkCallback

    private void unregisterNetworkCallback() {
        // Kind 28 removes the target network callback from the holder's ConnectivityManager.
        ReceiverHolder holder = (ReceiverHolder) payload;
        holder.connectivityManager.unregisterNetworkCallback((NetworkCallback) target);
    }

    // ================================================== run() dispatch

    @Override
    public void run() {
        // Each case casts target and payload to the types its job expects, so a kind paired with
        // the wrong objects fails here with ClassCastException. Any kind outside 0 to 28 falls to
        // the default case.
        switch (kind) {
            case 0: {
                // Kind 0 hands the payload event to the target dispatcher.
                Dispatcher dispatcher = (Dispatcher) target;
                Event event = (Event) payload;
                dispatcher.dispatch(event);
                return;
            }
            case 1: {
                // Run up to 16 queued tasks in a row, then hand the rest back to the scheduler.
                int runCount = 0;
                // Trace: the current target runs, the next task is polled into target, and
                // runCount goes up. After the 16th task has run, runCount reaches 16 with the 17th
                // task already polled into target, so rescheduling this same object runs that task
                // first.
                TaskQueue queue;
                do {
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable throwable) {
                        // A throwing task is reported and the loop goes on, so one failure does
                        // not strand the rest of the queue.
                        ErrorLog.report(Reporter.instance, throwable);
                    }
                    queue = (TaskQueue) payload;
                    Runnable next = queue.poll();
                    if (next == null) {
                        // An empty queue ends the batch without rescheduling.
                        return;
                    }
                    target = next;
                } while (++runCount < 16);
                Scheduler sched = queue.scheduler;
                sched.getClass();
                // The queue's scheduler receives this same object. The getClass call just above
                // throws NullPointerException first if the queue has no scheduler.
                sched.schedule(queue, this);
                return;
            }
            case 2: {
                // Kind 2 builds a request from the loader's context and the payload AdRequest and
                // passes it to the loader's service. A RemoteException is logged and swallowed.
                AdLoader loader = (AdLoader) target;
                AdRequest adRequest = (AdRequest) payload;
                try {
                    loader.service.zzg(RequestFactory.build(loader.context, adRequest));
                } catch (RemoteException remoteException) {
                    AdLog.logError("Failed to load ad.", remoteException);
                }
                return;
            }
            case 3: {
                // Kind 3 loads the request parcel into the view's client. IllegalStateException is
                // reported with a tag naming the view type and is not rethrown.
                BaseAdView adView = (BaseAdView) target;
                AdRequestBase adRequest = (AdRequestBase) payload;
                try {
                    adView.client.loadAd(adRequest.parcel);
                } catch (IllegalStateException e) {
                    zzbtl.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
                }
                return;
            }
            case 4: {
                // Kind 4 forwards a loaded Typeface to the font callback behind the delegating
                // handler. When the delegate is null, the font is dropped.
                DelegatingHandler delegate = (DelegatingHandler) target;
                FontCallback callback = (FontCallback) delegate.delegate;
                if (callback == null) return;
                Typeface typeface = (Typeface) payload;
                callback.onFontLoaded(typeface);
                return;
            }
            case 5: {
                // Kind 5 passes the payload unchanged to the target acceptor.
                Acceptor acceptor = (Acceptor) target;
                acceptor.accept(payload);
                return;
            }
            case 6: {
                // Same handling as kind 3, for an AdManagerAdView. The payload is cast to
                // AdManagerRequest, so a plain request object fails the cast.
                AdManagerAdView adView = (AdManagerAdView) target;
                AdRequestBase adRequest = (AdManagerRequest) payload;
                try {
                    adView.client.loadAd(adRequest.parcel);
                } catch (IllegalStateException e) {
                    zzbtl.zza(adView.getContext()).zzh(e, "AdManagerAdView.loadAd");
                }
                return;
            }
            case 7: {
                // Kind 7 avoids doing its work on the main thread: there it reposts this same
                // runnable through the state store and returns, and the timer work happens on that
                // later run.
                AdsDependencies deps = (AdsDependencies) target;
                deps.checkThread();
                boolean isMain = ThreadCheck.isMainThread();
                if (isMain) {
                    StateStore stateStore = deps.getStateStore();
                    stateStore.post(this);
                    return;
                }
                SessionTimer timer = (SessionTimer) payload;
                // Clearing scheduledTime before firing means each scheduled request fires once.
                // For example scheduledTime 5000 is reset to 0 and fire() runs, while 0 stays 0
                // and nothing fires.
                boolean wasActive = timer.scheduledTime != 0L;
                timer.scheduledTime = 0L;
                if (wasActive) {
                    timer.fire();
                }
                return;
            }
            case 8: {
                // Kind 8 asks the target service about the holder's package on the measurement
                // worker thread. A null response, or any exception with its message, is logged.
                ReferrerHolder holder = (ReferrerHolder) payload;
                String packageName = holder.packageName;
                AdsManager manager = holder.source.scion;
                StateStore store = manager.worker;
                AdsManager.checkReady(store);
                store.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                zzbr service = (zzbr) target;
                try {
                    if (service.zze(bundle) == null) {
                        AppLogger logger = manager.logger;
                        AdsManager.checkReady(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    AppLogger err = manager.logger;
                    AdsManager.checkReady(err);
                    String msg = e.getMessage();
                    err.error.logArg(msg, "Exception occurred while retrieving the Install Referrer");
                }
                StateStore inner = manager.worker;
                AdsManager.checkReady(inner);
                inner.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 9: {
                // Kind 9 is the one-time startup of the measurement component on its worker
                // thread. It creates and registers the sessions, identity, event handler and
                // screen manager, then initializes Utils, PrefsStore, AppIdentity and JobManager
                // in that order. Later steps read state written by earlier ones, so the order must
                // be kept.
                AdsManager self = (AdsManager) payload;
                StateStore stateStore = self.worker;
                AdsManager.checkReady(stateStore);
                stateStore.checkOnWorkerThread();

                AnalyticsConfig config = self.config;
                ((AdsManager) config.host).getClass();

                // Each component is built, registered and then stored on the manager; later reads
                // of self.identity or self.screenManager depend on these assignments.
                Sessions sessions = new Sessions(self);
                sessions.registerPrimitive();
                self.sessions = sessions;

                InitParams initParams = (InitParams) target;
                zzdh initParcel = initParams.initParcel;
                // Without an init parcel, the dynamite version is recorded as 0.
                long dynamiteVersion = initParcel == null ? 0L : initParcel.zza;
                AppIdentity appIdentity = new AppIdentity(self, initParams.clientVersion, dynamiteVersion);
                appIdentity.register();
                self.identity = appIdentity;

                EventHandler eventHandler = new EventHandler(self);
                eventHandler.register();
                self.eventHandler = eventHandler;

                ScreenManager screenManager = new ScreenManager(self);
                screenManager.register();
                self.screenManager = screenManager;

                Utils utils = self.utils;
                // Utils, PrefsStore, AppIdentity and JobManager each throw IllegalStateException
                // on a second initialization, so kind 9 can complete only once per manager.
                if (utils.initialized) throw new IllegalStateException("Can't initialize twice");
                utils.checkOnWorkerThread();
                // The seed comes from SecureRandom. A zero draw is retried once; if the retry is
                // also zero, only a warning is logged, and the drawn value is stored either way.
                Random secureRandom = new SecureRandom();
                long seed = secureRandom.nextLong();
                if (seed == 0L) {
                    seed = secureRandom.nextLong();
                    if (seed == 0L) {
                        AppLogger logger = ((AdsManager) utils.host).logger;
                        AdsManager.checkReady(logger);
                        logger.warn.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomSeed.set(seed);
                AdsManager utilsOwner = (AdsManager) utils.host;
                // Each component initialization adds one to initCount, which is compared with
                // expectedComponents once the job manager is done.
                utilsOwner.initCount.incrementAndGet();
                utils.initialized = true;

                PrefsStore prefs = self.prefsStore;
                if (prefs.initialized) throw new IllegalStateException("Can't initialize twice");
                SharedPreferences sp = ((AdsManager) prefs.host).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                prefs.sharedPreferences = sp;
                // has_been_opened is read before it is written, so hasBeenOpened is false on the
                // first start and true on every later one. The flag is written only on that first
                // start.
                boolean openedBefore = sp.getBoolean("has_been_opened", false);
                prefs.hasBeenOpened = openedBefore;
                if (!openedBefore) {
                    SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // The period is clamped to at least 0, and checkArgument then rejects 0, so a flag
                // value of 0 or below makes startup throw IllegalArgumentException. For example
                // 3600000 passes unchanged, while -5 becomes 0 and fails.
                long period = Math.max(0L, ((Long) Flags.HEALTH_MONITOR_PERIOD.get(null)).longValue());
                HealthMonitor health = new HealthMonitor();
                health.store = prefs;
                Preconditions.checkNotEmpty("health_monitor");
                Preconditions.checkArgument(period > 0L);
                // The three keys share the health_monitor prefix checked above and name the
                // monitor's start, count and value entries in the preferences.
                health.startKey = "health_monitor:start";
                health.countKey = "health_monitor:count";
                health.valueKey = "health_monitor:value";
                health.period = period;
                prefs.healthMonitor = health;
                ((AdsManager) prefs.host).initCount.incrementAndGet();
                prefs.initialized = true;

                // Identity setup reads package, installer, version and label from PackageManager,
                // using placeholders when any of them is unavailable.
                AppIdentity id = self.identity;
                if (id.initialized) throw new IllegalStateException("Can't initialize twice");
                AdsManager idParent = (AdsManager) id.host;
                AppLogger idLogger = idParent.logger;
                AdsManager.checkReady(idLogger);
                Long sdk = id.sdkVersion;
                Long dynamite = id.dynamiteVersion;
                idLogger.verbose.logArgs(sdk, "sdkVersion bundled with app, dynamiteVersion", dynamite);

                Context ctx = idParent.context;
                String packageName = ctx.getPackageName();
                PackageManager pm = ctx.getPackageManager();
                AppLogger identityLogger = idParent.logger;
                String appVersionName = "Unknown";
                String appInstallerPackage = "unknown";
                int appVersionCode;
                String appName;

                if (pm == null) {
                    AdsManager.checkReady(identityLogger);
                    AppIdLog appId = AppLogger.forAppId(packageName);
                    identityLogger.error.logArg(appId, "PackageManager is null, app identity information might be inaccurate. appId");
                    // Integer.MIN_VALUE marks an unknown version code. It is used when
                    // PackageManager is null, when no PackageInfo comes back, and when the package
                    // is not found.
                    appVersionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    appVersionName = "Unknown";
                } else {
                    try {
                        // If this lookup throws IllegalArgumentException, the installer stays
                        // "unknown". A null result becomes "manual_install", and the one package
                        // name compared below is replaced by an empty string.
                        appInstallerPackage = pm.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        AdsManager.checkReady(identityLogger);
                        AppIdLog appId = AppLogger.forAppId(packageName);
                        identityLogger.error.logArg(appId, "Error retrieving app installer package name. appId");
                    }
                    if (appInstallerPackage == null) {
                        appInstallerPackage = "manual_install";
                    } else if ("com.android.vending".equals(appInstallerPackage)) {
                        appInstallerPackage = "";
                    }
                    appName = "Unknown";
                    try {
                        PackageInfo pkgInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
                        if (pkgInfo != null) {
                            CharSequence label = pm.getApplicationLabel(pkgInfo.applicationInfo);
                            // An empty label leaves appName as "Unknown". The version name is
                            // copied as the platform returns it and may be null.
                            if (!TextUtils.isEmpty(label)) {
                                appName = label.toString();
                            } else {
                                appName = "Unknown";
                            }
                            appVersionName = pkgInfo.versionName;
                            appVersionCode = pkgInfo.versionCode;
                        } else {
                            appVersionCode = Integer.MIN_VALUE;
                            appName = "Unknown";
                            appVersionName = "Unknown";
                        }
                    } catch (PackageManager.NameNotFoundException nnf) {
                        AdsManager.checkReady(identityLogger);
                        AppIdLog appId = AppLogger.forAppId(packageName);
                        // getPackageInfo throws before the label is read, so appName in this
                        // message is still "Unknown" and the version name keeps its initial
                        // "Unknown".
                        identityLogger.error.logArgs(appId, "Error retrieving package info. appId, appName", appName);
                        appVersionCode = Integer.MIN_VALUE;
                    }
                }
                id.packageName = packageName;
                id.installerPackage = appInstallerPackage;
                id.versionName = appVersionName;
                id.versionCode = appVersionCode;
                id.appName = appName;
                // The install timestamp is set to 0 here regardless of the package data.
                id.installTimestamp = 0L;

                FlagKey adIdFlag = Flags.IGNORE_ADMOB_APP_ID;
                AnalyticsConfig idCfg = idParent.config;
                // The override is used only when IGNORE_ADMOB_APP_ID is off, the override is
                // non-empty and the manager's origin equals "am". With the flag on, the comparison
                // is against null and is false.
                boolean useAdId = !idCfg.isEnabled(null, adIdFlag)
                        && !TextUtils.isEmpty(idParent.getAdmobAppIdOverride())
                        && "am".equals(idCfg.isEnabled(null, adIdFlag) ? null : idParent.origin);
                int scionState = idParent.getScionState();
                String appPackageOverride = idParent.appPackageOverride;
                // States 2 and 5, like any value other than 0, 1, 3, 4, 6, 7 and 8, reach the
                // default branch and log both a generic disabled message and a fatal one.
                switch (scionState) {
                    case 0:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.verbose.log("App measurement collection enabled");
                        break;
                    case 1:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement deactivated via the manifest");
                        break;
                    case 3:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        break;
                    case 4:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement disabled via the manifest");
                        break;
                    case 6:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                        break;
                    case 7:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement disabled via the global data collection setting");
                        break;
                    case 8:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement disabled due to denied storage consent");
                        break;
                    default:
                        AdsManager.checkReady(identityLogger);
                        identityLogger.info.log("App measurement disabled");
                        AdsManager.checkReady(identityLogger);
                        identityLogger.fatal.log("Invalid scion state in identity");
                        break;
                }

                // Both ids start empty. admobAppId may then take the override and be replaced
                // again by the resource lookup below.
                id.gmpAppId = "";
                id.admobAppId = "";
                if (useAdId) {
                    id.admobAppId = idParent.getAdmobAppIdOverride();
                }

                try {
                    // An empty or null resolved id leaves gmpAppId as the empty string.
                    String resolvedId = AppIds.resolve(ctx, appPackageOverride);
                    id.gmpAppId = !TextUtils.isEmpty(resolvedId) ? resolvedId : "";
                    // With the flag off and a non-empty resolved id, admobAppId is read from the
                    // admob_app_id string resource of the override package, or of the default one.
                    // A missing resource yields null and overwrites any override set above.
                    if (!idCfg.isEnabled(null, adIdFlag) && !TextUtils.isEmpty(resolvedId)) {
                        Resources res = ctx.getResources();
                        int resId = res.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(appPackageOverride) ? AppIds.defaultId(ctx) : appPackageOverride);
                        String rid;
                        if (resId != 0) {
                            try {
                                rid = res.getString(resId);
                            } catch (Resources.NotFoundException nf) {
                                rid = null;
                            }
                        } else {
                            rid = null;
                        }
                        id.admobAppId = rid;
                    }
                    // Only state 0 logs the enabled message, naming gmpAppId when set and
                    // admobAppId otherwise.
                    if (scionState == 0) {
                        AdsManager.checkReady(identityLogger);
                        identityLogger.verbose.logArgs(id.packageName, "App measurement enabled for app package, google app id",
                                TextUtils.isEmpty(id.gmpAppId) ? id.admobAppId : id.gmpAppId);
                    }
                } catch (IllegalStateException e) {
                    AdsManager.checkReady(identityLogger);
                    AppIdLog packageId = AppLogger.forAppId(packageName);
                    // IllegalStateException from id resolution is logged, and the ids keep
                    // whatever was assigned before the throw.
                    identityLogger.error.logArgs(packageId, "Fetching Google App Id failed with exception. appId", e);
                }
                id.safelistedEvents = null;

                idCfg.getClass();
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                // The metadata entry holds a resource id for a string array. Null metadata, a
                // missing key or a missing resource each leave the list null.
                BaseBundle meta = idCfg.getMetadata();
                AdsManager metaParent = (AdsManager) idCfg.host;
                Integer resIdSafe;
                if (meta == null) {
                    AppLogger metaLogger = metaParent.logger;
                    AdsManager.checkReady(metaLogger);
                    metaLogger.error.log("Failed to load metadata: Metadata bundle is null");
                    resIdSafe = null;
                } else if (meta.containsKey("analytics.safelisted_events")) {
                    resIdSafe = meta.getInt("analytics.safelisted_events");
                } else {
                    resIdSafe = null;
                }

                List<String> safelisted;
                if (resIdSafe != null) {
                    try {
                        String[] arr = metaParent.context.getResources().getStringArray(resIdSafe);
                        if (arr != null) {
                            safelisted = Arrays.asList(arr);
                        } else {
                            safelisted = null;
                        }
                    } catch (Resources.NotFoundException nf) {
                        AppLogger metaLogger = metaParent.logger;
                        AdsManager.checkReady(metaLogger);
                        metaLogger.error.logArg(nf, "Failed to load string array from metadata: resource not found");
                        safelisted = null;
                    }
                } else {
                    safelisted = null;
                }

                // The list is kept only when it is absent or every entry is a valid event name.
                safelist: {
                    // An empty list or any invalid name breaks out of the labeled block before the
                    // assignment, so safelistedEvents stays at the null set earlier. A two-entry
                    // list whose second name fails isValidName is discarded whole, not just that
                    // entry.
                    if (safelisted != null) {
                        if (safelisted.isEmpty()) {
                            AdsManager.checkReady(identityLogger);
                            identityLogger.notice.log("Safelisted event list is empty. Ignoring");
                            break safelist;
                        }
                        for (String evtName : safelisted) {
                            Utils u = idParent.utils;
                            AdsManager.checkPrimitiveReady(u);
                            if (!u.isValidName("safelisted event", evtName)) {
                                break safelist;
                            }
                        }
                    }
                    id.safelistedEvents = safelisted;
                }

                if (pm != null) {
                    // testDevice is 1 or 0 and is queried only when PackageManager was available.
                    id.testDevice = IsTestDeviceHolder.isTestDevice(ctx) ? 1 : 0;
                } else {
                    id.testDevice = 0;
                }
                ((AdsManager) id.host).initCount.incrementAndGet();
                id.initialized = true;

                // JobManager is created, registered and stored before its own initialization,
                // which fetches the platform JobScheduler through getSystemService.
                JobManager jobManager = new JobManager(self);
                jobManager.register();
                self.jobManager = jobManager;
                if (jobManager.initialized) throw new IllegalStateException("Can't initialize twice");
                jobManager.jobScheduler = (JobScheduler) ((AdsManager) jobManager.host).context.getSystemService("jobscheduler");
                ((AdsManager) jobManager.host).initCount.incrementAndGet();
                jobManager.initialized = true;

                AppLogger selfLogger = self.logger;
                AdsManager.checkReady(selfLogger);
                config.getVersion();
                LogChannel info = selfLogger.info;
                info.logArg(119002L, "App measurement initialized, version");
                AdsManager.checkReady(selfLogger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");

                // The debug-mode hint is logged only when no origin override is set; its text
                // depends on whether the app id matches the configured debug app.
                String appIdForCheck = appIdentity.getAppId();
                if (TextUtils.isEmpty(self.originOverride)) {
                    if (utils.matchesDebugApp(appIdForCheck, config.debugApp)) {
                        AdsManager.checkReady(selfLogger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AdsManager.checkReady(selfLogger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(appIdForCheck)));
                    }
                }

                AdsManager.checkReady(selfLogger);
                LogChannel debug = selfLogger.debug;
                debug.log("Debug-level message logging enabled");

                // A mismatch between expectedComponents and initCount is logged as an error, but
                // startup continues and started is set true either way.
                int expected = self.expectedComponents;
                AtomicInteger initCount = self.initCount;
                int count = initCount.get();
                LogChannel error = selfLogger.error;
                if (expected != count) {
                    AdsManager.checkReady(selfLogger);
                    error.logArgs(self.expectedComponents, "Not all components initialized", initCount.get());
                }
                self.started = true;

                StateStore finalStore = self.worker;
                AdsManager.checkReady(finalStore);
                finalStore.checkOnWorkerThread();
                FlagKey clientUpload = Flags.CLIENT_UPLOAD;
                boolean uploadEligible;
                // Client upload eligibility needs both the CLIENT_UPLOAD flag and the job manager
                // reporting CLIENT_UPLOAD_ELIGIBLE.
                if (config.isEnabled(null, clientUpload)) {
                    AdsManager.checkCreated(self.jobManager);
                    uploadEligible = self.jobManager.getUploadEligibility() == zzih.CLIENT_UPLOAD_ELIGIBLE;
                } else {
                    uploadEligible = false;
                }
                zzqr.zzb();

                boolean triggersAvailable = false;
                // Triggers count as available only with the TRIGGER_URIS flag and an ad services
                // level of exactly 1.
                if (config.isEnabled(null, Flags.TRIGGER_URIS)) {
                    utils.checkOnWorkerThread();
                    if (utils.getAdServicesLevel() == 1L) {
                        triggersAvailable = true;
                    }
                }
                // A receiver is registered when either condition holds. Its filter always has the
                // triggers action and adds the batches action only when CLIENT_UPLOAD is on; an
                // upload is scheduled after UPLOAD_DELAY_MS only when upload is eligible.
                if (triggersAvailable || uploadEligible) {
                    utils.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    if (utilsOwner.config.isEnabled(null, clientUpload)) {
                        filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    AppReceiver receiver = new AppReceiver(utilsOwner);
                    // Registered as exported through the compat registrar, on the utilities
                    // owner's context.
                    ReceiverRegistrar.registerReceiver(utilsOwner.context, receiver, filter, Context.RECEIVER_EXPORTED);
                    AppLogger reg = utilsOwner.logger;
                    AdsManager.checkReady(reg);
                    reg.debug.log("Registered app receiver");
                    if (uploadEligible) {
                        AdsManager.checkCreated(self.jobManager);
                        self.jobManager.scheduleUpload((Long) Flags.UPLOAD_DELAY_MS.get(null));
                    }
                }

                // Consent resolution. Manifest defaults at source -10 win when at least one is set
                // and -10 takes precedence over the stored consent_source, which defaults to 100.
                // Otherwise a non-empty gmp id with a stored source of 0, 10, 30 or 40 applies a
                // fresh source -10 setting; without a gmp id, the init parcel's bundle is
                // considered at source 30.
                ConsentSettings storedConsent = prefs.getConsentSettings();
                ConsentState adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentState analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentState unknown = ConsentState.UNINITIALIZED;
                ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                zzdh params = initParams.initParcel;
                ConsentManager consentManager = self.consentManager;
                ConsentSettings result;
                if ((adStorage != unknown || analyticsStorage != unknown)
                        && ConsentSettings.takesPrecedence(-10, prefs.getPrefs().getInt("consent_source", 100))) {
                    EnumMap manifestMap = new EnumMap<>(ConsentType.class);
                    manifestMap.put(ConsentType.AD_STORAGE, adStorage);
                    manifestMap.put(analyticsType, analyticsStorage);
                    result = new ConsentSettings(manifestMap, -10);
                } else {
                    // On the stored-source path result stays null, so storedConsent goes unchanged
                    // to setInitialConsent below.
                    result = null;
                    if (!TextUtils.isEmpty(self.getIdentity().getGmpAppId())
                            && (storedConsent.source == 0 || storedConsent.source == 30 || storedConsent.source == 10
                                    || storedConsent.source == 30 || storedConsent.source == 30 || storedConsent.source == 40)) {
                        AdsManager.checkComponentReady(consentManager);
                        consentManager.applyConsent(new ConsentSettings(-10), false);
                    } else if (!config.isEnabled(null, Flags.IGNORE_ADMOB_APP_ID)
                            && TextUtils.isEmpty(self.getIdentity().getGmpAppId()) && params != null) {
                        Bundle pb = params.zzg;
                        // The parcel bundle is parsed only when it exists and source 30 outranks
                        // the stored consent_source.
                        if (pb != null && ConsentSettings.takesPrecedence(30, prefs.getPrefs().getInt("consent_source", 100))) {
                            ConsentSettings cs = ConsentSettings.fromBundle(30, pb);
                            // Use the parcel's consent only if it sets at least one value.
                            for (Object state : cs.consents.values()) {
                                if ((ConsentState) state != unknown) {
                                    result = cs;
                                    break;
                                }
                            }
                        }
                    }
                }
                // A chosen result is applied with true as the second argument and also becomes the
                // initial consent; otherwise the settings read before resolution are used.
                if (result != null) {
                    AdsManager.checkComponentReady(consentManager);
                    consentManager.applyConsent(result, true);
                    storedConsent = result;
                }
                AdsManager.checkComponentReady(consentManager);
                consentManager.setInitialConsent(storedConsent);

                prefs.checkOnWorkerThread();
                // DMA consent follows the same pattern against the source stored with
                // dma_consent_settings. First comes the manifest ad-user-data default at -10, then
                // an empty -10 payload when a gmp id exists and the stored source is 0 or 30, and
                // otherwise the init parcel at source 30.
                int dmaSource = ConsentPayload.parse(prefs.getPrefs().getString("dma_consent_settings", null)).source;
                // The ad personalization default is only logged here, not applied.
                ConsentState adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                LogChannel verbose = selfLogger.verbose;
                if (adPersonalization != unknown) {
                    AdsManager.checkReady(selfLogger);
                    verbose.logArg(adPersonalization, "Default ad personalization consent from Manifest");
                }

                ConsentState adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                AdsManager consentHost = (AdsManager) consentManager.host;
                if (adUserData != unknown && ConsentSettings.takesPrecedence(-10, dmaSource)) {
                    AdsManager.checkComponentReady(consentManager);
                    EnumMap m = new EnumMap<>(ConsentType.class);
                    m.put(ConsentType.AD_USER_DATA, adUserData);
                    consentManager.applyDmaConsent(new ConsentPayload(m, -10, null, null), true);
                } else if (!TextUtils.isEmpty(self.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    AdsManager.checkComponentReady(consentManager);
                    consentManager.applyDmaConsent(new ConsentPayload(-10, null, null, null), true);
                } else {
                    if (TextUtils.isEmpty(self.getIdentity().getGmpAppId()) && params != null) {
                        Bundle pb = params.zzg;
                        if (pb != null && ConsentSettings.takesPrecedence(30, dmaSource)) {
                            ConsentPayload ac = ConsentPayload.fromBundle(30, pb);
                            for (Object state : ac.consents.values()) {
                                if ((ConsentState) state != unknown) {
                                    AdsManager.checkComponentReady(consentManager);
                                    consentManager.applyDmaConsent(ac, true);
                                    break;
                                }
                            }
                        }
                    }
                    if (TextUtils.isEmpty(self.getIdentity().getGmpAppId()) && params != null) {
                        Bundle pb = params.zzg;
                        // allow_personalized_ads is set from the parcel only when no value is
                        // stored yet, using the parcel's origin and the current wall-clock time.
                        if (pb != null && prefs.allowPersonalizedAds.get() == null) {
                            Boolean allowAds = ConsentPayload.personalizedAdsFromBundle(pb);
                            if (allowAds != null) {
                                AdsManager.checkComponentReady(consentManager);
                                String origin = params.zze;
                                String value = allowAds.toString();
                                consentHost.clock.getClass();
                                consentManager.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                            }
                        }
                    }
                }

                // A missing google_analytics_tcf_data_enabled entry (null) counts as enabled; only
                // an explicit false skips TCF setup.
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled) {
                    AdsManager.checkReady(selfLogger);
                    debug.log("TCF client enabled.");
                    AdsManager.checkComponentReady(consentManager);
                    consentManager.checkOnWorkerThread();
                    AppLogger hostLogger = consentHost.logger;
                    AdsManager.checkReady(hostLogger);
                    hostLogger.debug.log("Register tcfPrefChangeListener.");
                    // The deferred task and listener are created only once, so every registration
                    // uses the same listener object.
                    if (consentManager.tcfListener == null) {
                        consentManager.tcfTask = new DeferredTask(consentManager, consentHost, 2);
                        consentManager.tcfListener = new ConsentListener(consentManager);
                    }
                    PrefsStore prefsMain = consentHost.prefsStore;
                    AdsManager.checkPrimitiveReady(prefsMain);
                    prefsMain.getDefaultPrefs().registerOnSharedPreferenceChangeListener(consentManager.tcfListener);
                    AdsManager.checkComponentReady(consentManager);
                    consentManager.refreshTcfData();
                }

                // First open time is persisted only when the stored value is 0, so an existing
                // value is kept; the app id change path below resets it explicitly.
                LongPref persisted = prefs.firstOpenTime;
                long persistedValue = persisted.get();
                long firstOpenTime = self.firstOpenTime;
                if (persistedValue == 0L) {
                    AdsManager.checkReady(selfLogger);
                    verbose.logArg(firstOpenTime, "Persisting first open");
                    persisted.set(firstOpenTime);
                }

                AdsManager.checkComponentReady(consentManager);
                ConsentWatcher watcher = consentManager.consentWatcher;
                // Cached consent data is cleared only when the watcher is enabled and has pending
                // work.
                if (watcher.isEnabled() && watcher.hasPending()) {
                    PrefsStore store = watcher.scion.prefsStore;
                    AdsManager.checkPrimitiveReady(store);
                    store.cachedConsentData.set(null);
                }

                // When the manager is not ready but enabled, each missing permission is logged.
                // Outside instant apps and test environments, a disabled receiver or service is
                // logged too, then the uploading error; a disabled manager logs none of these.
                if (!self.isReady()) {
                    if (self.isEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            AdsManager.checkReady(selfLogger);
                            error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AdsManager.checkReady(selfLogger);
                            error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = self.context;
                        if (!PackageWrapper.of(appContext).isInstant() && !config.isTestEnvironment()) {
                            if (!Utils.isReceiverEnabled(appContext)) {
                                AdsManager.checkReady(selfLogger);
                                error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!Utils.isServiceEnabled(appContext)) {
                                AdsManager.checkReady(selfLogger);
                                error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AdsManager.checkReady(selfLogger);
                        error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean emptyGmp = TextUtils.isEmpty(self.getIdentity().getGmpAppId());
                    StringSetting appInstanceId = prefs.appInstanceId;
                    // The app id block runs when a gmp id exists, or when IGNORE_ADMOB_APP_ID is
                    // off and an admob id exists.
                    if (!emptyGmp || !config.isEnabled(null, Flags.IGNORE_ADMOB_APP_ID)
                            && !TextUtils.isEmpty(self.getIdentity().getAdmobAppId())) {
                        FlagKey ignoreAdmob = Flags.IGNORE_ADMOB_APP_ID;
                        boolean gmpChanged;
                        // With IGNORE_ADMOB_APP_ID on, a change needs both the current and the
                        // stored gmp id to be non-empty and different: stored "1:a" and current
                        // "1:b" counts, while an empty stored id on a first run does not. With the
                        // flag off, Utils.appIdsChanged compares both id pairs.
                        if (config.isEnabled(null, ignoreAdmob)) {
                            String currentGmp = self.getIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String storedGmp = prefs.getPrefs().getString("gmp_app_id", null);
                            boolean currentEmpty = TextUtils.isEmpty(currentGmp);
                            boolean storedEmpty = TextUtils.isEmpty(storedGmp);
                            if (!currentEmpty && !storedEmpty) {
                                Preconditions.checkNotNull(currentGmp);
                                gmpChanged = !currentGmp.equals(storedGmp);
                            } else {
                                gmpChanged = false;
                            }
                        } else {
                            String currentGmp = self.getIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String storedGmp = prefs.getPrefs().getString("gmp_app_id", null);
                            String currentAdmob = self.getIdentity().getAdmobAppId();
                            prefs.checkOnWorkerThread();
                            gmpChanged = utils.appIdsChanged(currentGmp, storedGmp, currentAdmob, prefs.getPrefs().getString("admob_app_id", null));
                        }
                        if (gmpChanged) {
                            AdsManager.checkReady(selfLogger);
                            info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled;
                            // measurement_enabled is read before clear(), which removes every key
                            // in this preferences file. It is written back only if it existed, so
                            // an absent key stays absent.
                            if (prefs.getPrefs().contains("measurement_enabled")) {
                                measurementEnabled = prefs.getPrefs().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = prefs.getPrefs().edit();
                            clearEditor.clear();
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                prefs.checkOnWorkerThread();
                                SharedPreferences.Editor restoreEditor = prefs.getPrefs().edit();
                                restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                restoreEditor.apply();
                            }
                            // After the wipe, local storage and the screen manager's analytics
                            // data are reset and its service disconnected. First open time is then
                            // set to this run's value and the app instance id is dropped.
                            self.getLocalStore().reset();
                            self.screenManager.resetAnalyticsData();
                            self.screenManager.disconnect();
                            persisted.set(firstOpenTime);
                            appInstanceId.set(null);
                        }
                        // The current ids are stored each time this block runs so the next start
                        // compares against them; under the ignore flag, admob_app_id is stored as
                        // null.
                        String gmpAppId = self.getIdentity().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor gmpEditor = prefs.getPrefs().edit();
                        gmpEditor.putString("gmp_app_id", gmpAppId);
                        gmpEditor.apply();
                        if (config.isEnabled(null, ignoreAdmob)) {
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = prefs.getPrefs().edit();
                            admobEditor.putString("admob_app_id", null);
                            admobEditor.apply();
                        } else {
                            String admobAppId = self.getIdentity().getAdmobAppId();
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = prefs.getPrefs().edit();
                            admobEditor.putString("admob_app_id", admobAppId);
                            admobEditor.apply();
                        }
                    }
                    // Without analytics-storage consent the app instance id is removed before
                    // being cached in the consent manager, so the cache then holds null.
                    if (!prefs.getConsentSettings().isGranted(analyticsType)) {
                        appInstanceId.set(null);
                    }
                    AdsManager.checkComponentReady(consentManager);
                    String storedInstanceId = appInstanceId.get();
                    consentManager.cachedAppInstanceId.set(storedInstanceId);
                    // loadClass succeeds only if the remote config class is on the classpath; when
                    // it is missing, any stored feature rollouts are cleared with a warning.
                    try {
                        utilsOwner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException cnf) {
                        StringSetting rollouts = prefs.featureRollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            AdsManager.checkReady(selfLogger);
                            selfLogger.warn.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    if (!TextUtils.isEmpty(self.getIdentity().getGmpAppId()) || !config.isEnabled(null, Flags.IGNORE_ADMOB_APP_ID)
                            && !TextUtils.isEmpty(self.getIdentity().getAdmobAppId())) {
                        boolean measurementOn = self.isEnabled();
                        SharedPreferences storedPrefs = prefs.sharedPreferences;
                        // The deferred flag is written only when prefs are unset or lack
                        // deferred_analytics_collection and the config does not request deferral.
                        // It is stored as the inverse of measurementOn.
                        if ((storedPrefs == null ? true : !storedPrefs.contains("deferred_analytics_collection"))
                                && !config.isDeferredCollection()) {
                            prefs.setDeferredCollection(!measurementOn);
                        }
                        if (measurementOn) {
                            AdsManager.checkComponentReady(consentManager);
                            consentManager.startCollection();
                        }
                        SessionManager sessionManager = self.sessionManager;
                        AdsManager.checkComponentReady(sessionManager);
                        // Engagement is reset, the app instance id is requested into a fresh
                        // AtomicReference, and the stored consent bundle is sent to the screen
                        // manager.
                        sessionManager.engagement.reset();
                        self.getScreenManager().getAppInstanceId(new AtomicReference<>());
                        self.getScreenManager().setConsentSettings(prefs.storedConsentBundle.getBundle());
                    }
                }

                zzqr.zzb();
                if (config.isEnabled(null, Flags.TRIGGER_URIS)) {
                    utils.checkOnWorkerThread();
                    if (utils.getAdServicesLevel() == 1L) {
                        // The target time is TRIGGER_BOOT_DELAY_SECONDS after boot plus 0 to 4999
                        // ms of jitter, and the wait is never under 500 ms. For example, a 60 s
                        // flag with jitter 1234 gives 61234: at 10000 ms uptime the delay is
                        // 51234, and at 90000 ms it is max(500, -28766) = 500.
                        long fetchAt = ((Integer) Flags.TRIGGER_BOOT_DELAY_SECONDS.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        self.clock.getClass();
                        long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                        // Only waits longer than the 500 ms floor are logged.
                        if (delay > 500L) {
                            AdsManager.checkReady(selfLogger);
                            verbose.logArg(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        AdsManager.checkComponentReady(consentManager);
                        consentManager.checkOnWorkerThread();
                        // The fetch task is created once and then rescheduled with each computed
                        // delay.
                        if (consentManager.triggerFetchTask == null) {
                            consentManager.triggerFetchTask = new DeferredTask(consentManager, consentHost, 0);
                        }
                        consentManager.triggerFetchTask.schedule(delay);
                    }
                }
                // Set last, so startupComplete being true means every step above ran without
                // throwing.
                prefs.startupComplete.set(true);
                return;
            }
            case 10: {
                // Kind 10 changes a property on the stored app record: a null attribute value
                // clears it and any other value sets it. Nothing happens when no record exists for
                // the request's app id, and a null app id fails Preconditions.checkNotNull.
                UploadHolder holder = (UploadHolder) payload;
                holder.scheduler.checkReady();
                UploadRequest request = (UploadRequest) target;
                Object value = request.attribute.getValue();
                WorkScheduler scheduler = holder.scheduler;
                if (value == null) {
                    scheduler.getClass();
                    String appId = request.appId;
                    Preconditions.checkNotNull(appId);
                    ConfigRecord current = scheduler.getApp(appId);
                    if (current != null) {
                        scheduler.clearProperty(request, current);
                    }
                } else {
                    scheduler.getClass();
                    String appId = request.appId;
                    Preconditions.checkNotNull(appId);
                    ConfigRecord current = scheduler.getApp(appId);
                    if (current != null) {
                        scheduler.setProperty(request, current);
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 stores the incoming id and calls handleIdChange only when a previous id
                // existed and differs. Null to "x" stores without the call, "x" to "x" changes
                // nothing, and "x" to "y" triggers it; null after "x" also counts as a change.
                AdsManager manager = (AdsManager) ((ConsentManager) target).host;
                AppIdentity identity = manager.getIdentity();
                String previous = identity.lastSetId;
                String incoming = (String) payload;
                boolean changed = previous != null && !previous.equals(incoming);
                identity.lastSetId = incoming;
                if (changed) {
                    manager.getIdentity().handleIdChange();
                }
                return;
            }
            case 12: {
                // Kind 12 works only on API level 30 (R) and above; on older devices the payload
                // list is ignored.
                ConsentManager cm = (ConsentManager) target;
                cm.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PrefsStore store = ((AdsManager) cm.host).prefsStore;
                    AdsManager.checkPrimitiveReady(store);
                    SparseArray sparse = store.getTriggerTimestamps();
                    for (TimedEntry incEntry : (List<TimedEntry>) payload) {
                        int entryId = incEntry.id;
                        // Skip entries that are not newer than the stored timestamp.
                        if (sparse.contains(entryId) && (Long) sparse.get(entryId) >= incEntry.timestamp) {
                            continue;
                        }
                        // A stored timestamp of 100 for id 3 skips an incoming entry for id 3 at
                        // 100 and keeps one at 101. Entries whose id has no stored timestamp are
                        // always kept.
                        cm.getPendingTriggers().add(incEntry);
                    }
                    // flushTriggers runs even when no entry was added.
                    cm.flushTriggers();
                }
                return;
            }
            case 13: {
                fetchSessionId();
                return;
            }
            case 14: {
                // Kind 14 sets measurement enabled from the Boolean target, passing true as the
                // second argument.
                ConsentManager cm = (ConsentManager) payload;
                cm.setMeasurementEnabled((Boolean) target, true);
                return;
            }
            case 15: {
                setDmaConsent();
                return;
            }
            case 16: {
                setEventInterceptor();
                return;
            }
            case 17: {
                sendCurrentScreen();
                return;
            }
            case 18: {
                // Kind 18 forwards the component name to the screen manager's static disconnect
                // handler.
                ScreenManager screenManager = ((ScreenHolder) payload).screenManager;
                ComponentName name = (ComponentName) target;
                ScreenManager.onServiceDisconnected(screenManager, name);
                return;
            }
            case 19: {
                runWithDelay();
                return;
            }
            case 20: {
                finishJob();
                return;
            }
            case 21: {
                addPendingTask();
                return;
            }
            case 22: {
                // Kind 22 emits the target map as an onAdEvent on the holder's sink, with a null
                // third argument.
                EventSink sink = ((EventHolder) payload).sink;
                HashMap info = (HashMap) target;
                sink.emit("onAdEvent", info, null);
                return;
            }
            case 23: {
                initializeMobileAds();
                return;
            }
            case 24: {
                recordColdStartLatency();
                return;
            }
            case 25: {
                addViewToContainer();
                return;
            }
            case 26: {
                setWindowBackground();
                return;
            }
            case 27: {
                loadAdSettings();
                return;
            }
            case 28: {
                unregisterNetworkCallback();
                return;
            }
            default: {
                // Any kind outside 0 to 28, negatives included, lands here and unregisters the
                // target receiver from the holder's context. Context.unregisterReceiver throws
                // IllegalArgumentException for a receiver that is not registered.
                ReceiverHolder holder = (ReceiverHolder) payload;
                ReceiverCallback callback = (ReceiverCallback) target;
                holder.context.unregisterReceiver(callback);
            }
        }
    }

    /**
     * Builds a kind 24 job directly, with the builder as target and the timestamp as payload to
     * match the casts in recordColdStartLatency. The reporter argument is not stored.
     */
    public ActionRunnable(MetricsReporter reporter, zzdqq builder, Long timestamp) {
        super(timestamp);
        this.kind = 24;
        this.target = builder;
        this.payload = timestamp;
    }

    /**
     * Builds a kind 8 job with the service as target and the first holder as payload; only that
     * holder is kept.
     */
    public ActionRunnable(ReferrerHolder holder, zzbr service, ReferrerHolder responseObserver) {
        super(holder);
        this.kind = 8;
        this.target = service;
        this.payload = holder;
    }

    /**
     * This constructor swaps the roles: its first argument becomes payload and goes to the
     * superclass, and its second becomes target, the reverse of the three-argument constructor.
     * The boolean is never read.
     */
    public ActionRunnable(Object target, Object payload, int kind, boolean ignored) {
        super(target);
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }
}
