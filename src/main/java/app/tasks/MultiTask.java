/*
 * Packs many unrelated background jobs into one Runnable: a constructor stores up to four
 * arguments and an integer kind, and run() switches on kind, casts the arguments back to the types
 * that job needs, and does the job. The jobs cover loading several ad formats, fetching queued
 * upload batches and trigger URIs from a bound measurement service, saving or clearing default
 * event parameters with an optional backfill, bundling an event into bytes, closing transport
 * streams, releasing a shared executor, deleting a database file, closing a nested menu, and
 * recording work progress in a database. Kind 3 builds a kind 8 task and passes it on, so the
 * slots written by the six-argument constructor must match the casts in case 8. Any kind with no
 * matching case, including negative values, goes to the progress-update branch.
 */
package app.tasks;

import app.adclient.AdRequestParcel;
import app.adrequest.LoadRequest;
import app.appopen.AppOpenLoadCallback;
import app.availability.Availability;
import app.base.BoundComponent;
import app.channel.ReplyCallback;
import app.db.TransactionalDatabase;
import wrapper.ObjectHandle;
import app.futures.SettableResult;
import app.holder.ServiceHolder;
import app.interstitial.InterstitialLoadCallback;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.MenuPopup;
import app.menu.NestedMenuInfo;
import app.parcel.AnalyticsEvent;
import app.parcel.AdsManager;
import app.parcel.AppLogger;
import app.parcel.AnalyticsService;
import app.parcel.AnalyticsStore;
import app.parcel.Utils;
import app.parcel.ApiComponent;
import app.parcel.BatchFilter;
import app.parcel.BatchesCallback;
import app.parcel.ConfigRecord;
import app.parcel.EventRecord;
import app.parcel.Flags;
import app.parcel.ListHolder;
import app.parcel.ListItem;
import app.parcel.MeasurementService;
import app.parcel.ProtoHelper;
import app.parcel.QueuedBatch;
import app.parcel.ServiceBinder;
import app.parcel.ServiceClient;
import app.parcel.ServiceTask;
import app.parcel.TriggerUrisCallback;
import app.parcel.UploadBatchesCallback;
import app.rewarded.RewardedLoadCallback;
import app.rewardedinterstitial.RewardedInterstitialLoadCallback;
import rpc.CallStatus;
import app.rpc.TrailerMetadata;
import app.signals.IdRegistry;
import app.signals.QueueLogger;
import app.signals.SignalCollector;
import app.signals.SignalTarget;
import app.sqlite.DatabasePlugin;
import app.sqlite.LogLevel;
import app.sqlite.OpenDatabase;
import app.transport.ClosableStream;
import app.transport.ListenerHolder;
import app.transport.PoolUser;
import app.transport.ProgressState;
import app.transport.RefCounter;
import app.transport.SharedExecutorPool;
import app.transport.StreamBase;
import app.transport.StreamListener;
import app.work.WorkData;
import app.work.WorkLogger;
import app.workdao.ProgressDao;
import app.workmodel.ProgressEntry;
import app.workmodel.ProgressInsertAdapter;
import app.workmodel.WorkSpecEntry;
import app.workutil.ProgressUpdater;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.common.api.internal.TaggedHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzazy;
import com.google.android.gms.internal.ads.zzblt;
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzbwc;
import com.google.android.gms.internal.ads.zzbwn;
import com.google.android.gms.internal.ads.zzbyc;
import com.google.android.gms.internal.ads.zzdqk;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzht;
import com.google.android.gms.internal.measurement.zzhv;
import com.google.android.gms.internal.measurement.zzhw;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The five fields are final and run() only reads them, but several kinds change the objects the
 * slots point to, so running the same task twice repeats those side effects.
 */
public final class MultiTask implements Runnable {

    // Selects which of the task variants run() performs.
    public final int kind;
    /**
     * Each slot's type depends on kind and is checked only when run() casts it, so a task built
     * with arguments that do not match its kind fails with ClassCastException at run time, not at
     * construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Parameter order differs from field order: the first parameter fills secondArg and the second
     * fills firstArg, so callers pass (second, first, third, fourth, kind) and the casts in run()
     * follow the field names.
     */
    public MultiTask(Object second, Object first, Object third, Object fourth, int k) {
        this.kind = k;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
    }

    /**
     * Kind 2 saves or clears default event parameters for appId, then may backfill
     * them into recent raw events.
     */
    public MultiTask(ServiceBinder binder, Bundle bundle, String appId, ConfigRecord configRecord) {
        // binder goes to secondArg, the bundle to thirdArg, appId to firstArg and the config
        // record to fourthArg, which is exactly where case 2 reads them.
        this.kind = 2;
        this.secondArg = binder;
        this.thirdArg = bundle;
        this.firstArg = appId;
        this.fourthArg = configRecord;
    }

    /**
     * Kind 3 reads the receiver from secondArg, the event from thirdArg and the app id from
     * firstArg; the service sits in fourthArg so case 3 can reach its service client.
     */
    public MultiTask(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcy receiver, AnalyticsEvent event, String appId) {
        this.kind = 3;
        this.secondArg = receiver;
        this.thirdArg = event;
        this.firstArg = appId;
        this.fourthArg = appMeasurementDynamiteService;
    }

    /**
     * Kind 9 logs an "auto" event named eventName with bundle as parameters, for appId.
     */
    public MultiTask(ServiceHolder holder, String appId, String eventName, Bundle bundle) {
        // appId goes to firstArg, the event name to secondArg, the bundle to thirdArg and the
        // holder to fourthArg, matching the casts in case 9.
        this.kind = 9;
        this.firstArg = appId;
        this.secondArg = eventName;
        this.thirdArg = bundle;
        this.fourthArg = holder;
    }

    // The boolean only tells this overload apart; its first argument is stored as the fourth.
    public MultiTask(Object owner, Object second, Object first, Object third, int k, boolean overload) {
        // Case 3 uses this form to build its kind 8 follow-up task, with the service client passed
        // first so that it lands in fourthArg.
        this.kind = k;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = owner;
    }

    /**
     * Runs for kind 6: asks the bound measurement service for upload batches while holding the
     * monitor of the shared AtomicReference, so the request and the failure handling happen as one
     * step for any thread that locks or waits on that reference.
     */
    private final void fetchUploadBatches() {
        ServiceClient client = (ServiceClient) this.secondArg;
        AtomicReference atomicReference = (AtomicReference) this.firstArg;
        ConfigRecord config = (ConfigRecord) this.thirdArg;
        BatchFilter filter = (BatchFilter) this.fourthArg;
        synchronized (atomicReference) {
            try {
                MeasurementService service = client.service;
                // With no service bound the request is only logged as an error; nothing is written
                // to the reference on this path.
                if (service == null) {
                    AppLogger log = ((AdsManager) client.hub).logger;
                    AdsManager.requireInitialized(log);
                    log.error.log("[sgtm] Failed to get upload batches; not connected to service");
                } else {
                    // The callback gets both the client and the reference; onServiceCallCompleted
                    // is reached only when getUploadBatches returns without throwing.
                    service.getUploadBatches(config, filter, new UploadBatchesCallback(client, atomicReference));
                    client.onServiceCallCompleted();
                }
            } catch (RemoteException e) {
                AppLogger failureLog = ((AdsManager) client.hub).logger;
                AdsManager.requireInitialized(failureLog);
                failureLog.error.logWithArg(e, "[sgtm] Failed to get upload batches; remote exception");
                // Wakes every thread waiting on the reference after the remote failure; calling
                // notifyAll here is legal because the synchronized block already holds that
                // monitor.
                atomicReference.notifyAll();
            }
        }
    }

    /**
     * Runs for kind 15 under the pool's monitor, so the count check, the user removal and the
     * executor shutdown form one step for any other code that locks the same pool.
     */
    private final void removeAndShutdown() {
        SharedExecutorPool pool = (SharedExecutorPool) this.fourthArg;
        synchronized (pool) {
            // Acts only when the counter has reached zero; with any other count the task returns
            // without releasing or removing anything.
            if (((RefCounter) this.secondArg).count == 0) {
                try {
                    ((PoolUser) this.firstArg).release(this.thirdArg);
                } finally {
                    ((SharedExecutorPool)this.fourthArg).users.remove((PoolUser) this.firstArg);
                    // The finally block removes the user even if release throws; when that removal
                    // leaves the user set empty, the executor is shut down and the field is set to
                    // null.
                    if (((SharedExecutorPool)this.fourthArg).users.isEmpty()) {
                        ((SharedExecutorPool)this.fourthArg).executor.shutdown();
                        ((SharedExecutorPool)this.fourthArg).executor = null;
                    }
                }
            }
        }
    }

    /**
     * Runs for kind 16: calls zzf on the target only when the string in firstArg is not in the
     * registry and the collector is not disabled.
     */
    private final void reportIfMissing() {
        SignalCollector collector = (SignalCollector) this.secondArg;
        String str = (String) this.firstArg;
        SignalTarget target = (SignalTarget) this.thirdArg;
        zzbyc callback = (zzbyc) this.fourthArg;
        boolean contains = false;
        IdRegistry registry = collector.registry;
        // refresh() is called first, outside the lock; only the contains() read is guarded by
        // registry.lock, and its result is copied into a local before the lock is released.
        registry.refresh();
        synchronized (registry.lock) {
            contains = registry.ids.contains(str);
        }
        // The disabled check runs only when the id is absent, since the && stops at a true
        // contains.
        if (!contains && !collector.isDisabled()) {
            Context context = collector.context;
            // The collector's context is wrapped in an ObjectHandle and passed with the callback
            // from fourthArg; the third argument is null.
            target.zzf(new ObjectHandle(context), callback, null);
        }
    }

    /**
     * Runs for kind 22: closing the open handle and deleting the file both happen under
     * DatabasePlugin.databaseLock, so they cannot interleave with other code holding that lock;
     * the reply is sent after the lock is released.
     */
    private final void deleteDatabaseFile() {
        synchronized (DatabasePlugin.databaseLock) {
            OpenDatabase database = (OpenDatabase) this.secondArg;
            // A null secondArg means there is no open handle, so the file is deleted without a
            // close.
            if (database != null) {
                DatabasePlugin.closeDatabase((DatabasePlugin) this.fourthArg, database);
            }
            try {
                if (LogLevel.isVerbose(DatabasePlugin.logLevel)) {
                    Log.d("Sqflite", "delete database " + ((String) this.firstArg));
                }
                // firstArg is the file path; any exception from deleteDatabase is caught, logged
                // with the plugin's databasePath and swallowed, so the reply that follows is
                // success(null) even when the delete failed.
                SQLiteDatabase.deleteDatabase(new File((String) this.firstArg));
            } catch (Exception e) {
                Log.e("Sqflite", "error " + String.valueOf(e) + " while closing database " + DatabasePlugin.databasePath);
            }
        }
        ((ReplyCallback) this.thirdArg).success(null);
    }

    /**
     * Dispatches on kind; each case casts the four slots to the types its constructor stored, so
     * what a slot holds is fixed per case rather than per field.
     */
    @Override
    public final void run() {
        // Only case 8 assigns result; there it stays null when no service is bound or the remote
        // call throws, and that null is still sent to the receiver.
        byte[] result = null;
        switch (this.kind) {
            // Loads an interstitial ad from a manager request; an IllegalStateException from
            // reading the parcel or starting the load is passed, with a label naming the call, to
            // zzh on the object zzbtl.zza returns for the context, so it does not escape run().
            case 0:
                Context adContext = (Context) this.secondArg;
                String adUnitId = (String) this.firstArg;
                LoadRequest adRequest = (ManagerAdRequest) this.thirdArg;
                ManagerInterstitialLoadCallback interstitialCallback = (ManagerInterstitialLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = adRequest.parcel;
                    new zzblt(adContext, adUnitId).zza(requestParcel, interstitialCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(adContext).zzh(e, "AdManagerInterstitialAd.load");
                }
                return;
            // Returns queued upload batches for one app to the callback in fourthArg; the binder's
            // service, the app id and the batch filter come from the other three slots.
            case 1:
                BatchesCallback batchesCallback = (BatchesCallback) this.fourthArg;
                AnalyticsService batchService = ((ServiceBinder) this.secondArg).service;
                // checkReady runs before the config is read, on both the enabled and the disabled
                // path.
                batchService.checkReady();
                boolean batchesEnabled = batchService.config().isEnabled(null, Flags.UPLOAD_BATCHES_ENABLED);
                String batchAppId = (String) this.firstArg;
                ListHolder listHolder = null;
                // With the upload-batches flag off the callback still gets a holder, wrapping an
                // empty list, and the store is never queried.
                if (!batchesEnabled) {
                    listHolder = new ListHolder(Collections.emptyList());
                } else {
                    // The store path needs the worker thread and a started service; both checks
                    // run before the query so a call from the wrong state fails before any read.
                    batchService.worker().checkOnWorkerThread();
                    batchService.checkStarted();
                    AnalyticsStore batchStore = batchService.store;
                    AnalyticsService.requireStarted(batchStore);
                    // The configured limit caps how many rows getQueuedBatches returns; skipped
                    // batches below do not make room for more rows in the same call.
                    int limit = (Integer) Flags.UPLOAD_BATCH_LIMIT.get(null);
                    List batches = batchStore.getQueuedBatches(batchAppId, (BatchFilter) this.thirdArg, limit);
                    ArrayList arrayList = new ArrayList();
                    for (QueuedBatch queuedBatch : (List<QueuedBatch>) batches) {
                        // A batch whose destination is not ready is skipped with a verbose log
                        // naming the app id, row id and URL, and is left out of the returned list.
                        if (!batchService.isDestinationReady(batchAppId, queuedBatch.url)) {
                            AppLogger backoffLog = batchService.logger();
                            backoffLog.verbose.logWithThreeArgs("[sgtm] batch skipped due to destination in backoff. appId, rowId, url",
                                    batchAppId, Long.valueOf(queuedBatch.rowId), queuedBatch.url);
                            continue;
                        }
                        // A batch with retryCount 0 is always included; a batch that has been
                        // retried must first wait out a backoff measured from its last upload
                        // time.
                        int retryCount = queuedBatch.retryCount;
                        if (retryCount > 0) {
                            int maxRetries = (Integer) Flags.MAX_BATCH_RETRIES.get(null);
                            long lastUploadMillis = queuedBatch.lastUploadMillis;
                            boolean retryDue = false;
                            // Once retryCount is above MAX_BATCH_RETRIES, retryDue stays false, so
                            // that batch is skipped on every later call.
                            if (retryCount <= maxRetries) {
                                // Backoff doubles with each retry and is capped: with a base of
                                // 1000 ms, a cap of 60000 ms and retryCount 3, 1000 times 1<<2
                                // gives 4000 ms, so the batch is due once now reaches
                                // lastUploadMillis plus 4000; at retryCount 8 the product 128000
                                // is cut to 60000.
                                long backoff = Math.min(((Long) Flags.RETRY_BACKOFF_BASE.get(null)).longValue() * (1L << (retryCount - 1)),
                                        ((Long) Flags.RETRY_BACKOFF_MAX.get(null)).longValue());
                                retryDue = System.currentTimeMillis() >= backoff + lastUploadMillis;
                            }
                            if (!retryDue) {
                                AppLogger retryLog = batchService.logger();
                                retryLog.verbose.logWithThreeArgs("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis",
                                        batchAppId, Long.valueOf(queuedBatch.rowId), Long.valueOf(lastUploadMillis));
                                continue;
                            }
                        }
                        // Header names and values are copied into the bundle as strings; each
                        // value is cast to String, so a non-string value throws ClassCastException
                        // here.
                        Bundle bundle = new Bundle();
                        for (Map.Entry entry : (Set<Map.Entry>) queuedBatch.headers.entrySet()) {
                            bundle.putString((String) entry.getKey(), (String) entry.getValue());
                        }
                        // The stored batch is serialized with zzcd into the item's payload,
                        // together with the row id, URL, headers, type code and creation time; the
                        // last field starts as an empty string.
                        ListItem listItem = new ListItem(queuedBatch.rowId, queuedBatch.batch.zzcd(),
                                queuedBatch.url, bundle,
                                queuedBatch.type.code, queuedBatch.createdAt, "");
                        try {
                            // The payload is parsed back into a builder so that each nested entry
                            // at index i can be rebuilt with the current time passed to zzaA and
                            // written back at the same index.
                            zzht builder = (zzht) ProtoHelper.mergeInto(zzhv.zzb(), listItem.payload);
                            for (int i = 0; i < builder.zza(); i++) {
                                zzhw bundleBuilder = (zzhw) builder.zzh(i).zzch();
                                bundleBuilder.zzaA(System.currentTimeMillis());
                                builder.zze(i, bundleBuilder);
                            }
                            // The item's payload is replaced with the rebuilt message, so the
                            // client receives the updated bytes rather than the bytes read from
                            // the store.
                            listItem.payload = ((zzhv) builder.zzba()).zzcd();
                            String logTag = batchService.logger().getLogTag();
                            // The readable dump is built only when it
                            // would be logged.
                            if (Log.isLoggable(logTag, Log.VERBOSE)) {
                                ProtoHelper protoHelper = batchService.protoHelper;
                                AnalyticsService.requireStarted(protoHelper);
                                listItem.debugText = protoHelper.describe((zzhv) builder.zzba());
                            }
                            arrayList.add(listItem);
                        } catch (zzmm unused) {
                            batchService.logger().warning.logWithArg(batchAppId, "Failed to parse queued batch. appId");
                        }
                    }
                    listHolder = new ListHolder(arrayList);
                }
                // The count logged is the size of the holder just handed over; a RemoteException
                // from the callback is logged with the app id and the task ends without any retry.
                try {
                    batchesCallback.onBatches(listHolder);
                    int count = listHolder.items.size();
                    batchService.logger().verbose.logWithTwoArgs(batchAppId, "[sgtm] Sending queued upload batches to client. appId, count", count);
                    return;
                } catch (RemoteException e) {
                    batchService.logger().error.logWithTwoArgs(batchAppId, "[sgtm] Failed to return upload batches for app", e);
                    return;
                }
            // Both flags are read first; clearOnEmpty decides between deleting and saving, and
            // backfillWithTimestamp later decides whether the backfill is bounded by sinceMillis.
            case 2:
                ServiceBinder binder = (ServiceBinder) this.secondArg;
                AnalyticsService paramsService = binder.service;
                boolean clearOnEmpty = paramsService.config().isEnabled(null, Flags.CLEAR_EMPTY_DEFAULT_PARAMS);
                boolean backfillWithTimestamp = paramsService.config().isEnabled(null, Flags.DEFAULT_PARAMS_BACKFILL);
                Bundle params = (Bundle) this.thirdArg;
                String paramsAppId = (String) this.firstArg;
                // An empty bundle clears the app's row only when the clear flag is on; with the
                // flag off, an empty bundle is saved like any other and can still be backfilled.
                if (params.isEmpty() && clearOnEmpty) {
                    AnalyticsStore clearStore = paramsService.store;
                    AnalyticsService.requireStarted(clearStore);
                    clearStore.checkOnWorkerThread();
                    clearStore.ensureInitialized();
                    try {
                        // The delete is bound by app id; a SQLiteException is logged and the task
                        // ends, since the clear path skips the backfill entirely.
                        clearStore.getWritableDatabase().execSQL("delete from default_event_params where app_id=?", new String[]{paramsAppId});
                    } catch (SQLiteException e) {
                        AppLogger clearLog = ((AdsManager) clearStore.hub).logger;
                        AdsManager.requireInitialized(clearLog);
                        clearLog.error.logWithArg(e, "Error clearing default event params");
                    }
                } else {
                    AnalyticsStore saveStore = paramsService.store;
                    AnalyticsService.requireStarted(saveStore);
                    saveStore.checkOnWorkerThread();
                    saveStore.ensureInitialized();
                    // The parameters are wrapped in an event record named dep with both timestamps
                    // zero so that toProto can turn them into the bytes stored in the parameters
                    // column.
                    EventRecord eventRecord = new EventRecord((AdsManager) saveStore.hub, "",
                            paramsAppId, "dep", 0L, 0L, params);
                    ProtoHelper saveHelper = saveStore.service.protoHelper;
                    AnalyticsService.requireStarted(saveHelper);
                    byte[] data = saveHelper.toProto(eventRecord).zzcd();
                    AppLogger storeLog = ((AdsManager) saveStore.hub).logger;
                    AdsManager.requireInitialized(storeLog);
                    storeLog.verbose.logWithTwoArgs(paramsAppId, "Saving default event parameters, appId, data size",
                            data.length);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("app_id", paramsAppId);
                    contentValues.put("parameters", data);
                    // Both a -1 result and a SQLiteException are only logged, with
                    // AppLogger.safeId of the app id; the task goes on to the backfill check
                    // either way.
                    try {
                        // Replacing on conflict means one row per app
                        // id holds the latest parameters; -1 means the insert failed.
                        if (saveStore.getWritableDatabase().insertWithOnConflict("default_event_params", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
                            AdsManager.requireInitialized(storeLog);
                            storeLog.error.logWithArg(AppLogger.safeId(paramsAppId), "Failed to insert default event parameters (got -1). appId");
                        }
                    } catch (SQLiteException e) {
                        AdsManager.requireInitialized(storeLog);
                        storeLog.error.logWithTwoArgs(AppLogger.safeId(paramsAppId), "Error storing default event parameters. appId", e);
                    }
                    AnalyticsStore backfillStore = paramsService.store;
                    AnalyticsService.requireStarted(backfillStore);
                    // sinceMillis from the config record in fourthArg is the lower time bound for
                    // both raw-event queries below.
                    long since = ((ConfigRecord) this.fourthArg).sinceMillis;
                    AdsManager backfillHub = (AdsManager) backfillStore.hub;
                    // With the backfill flag off on the hub's config, backfill is tried only
                    // within 15000 ms of sinceMillis: for since 100000 and now 116000, 116000 is
                    // above 115000, so the task returns; with the flag on no time limit applies.
                    if (!backfillHub.config.isEnabled(null, Flags.DEFAULT_PARAMS_BACKFILL)) {
                        if (System.currentTimeMillis() > 15000L + since) {
                            return;
                        }
                    }
                    try {
                        // The first query counts events since sinceMillis whose names do not start
                        // with a literal underscore, the second those that do ('!' escapes the
                        // underscore in LIKE). Backfill goes ahead only when the first count is 0
                        // and the second is above 0, so every event in the window has an
                        // underscore name and at least one exists.
                        if (backfillStore.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name not like '!_%' escape '!' limit 1;", new String[]{paramsAppId, String.valueOf(since)}, 0L) > 0L
                                || backfillStore.queryLong("select count(*) from raw_events where app_id=? and timestamp >= ? and name like '!_%' escape '!' limit 1;", new String[]{paramsAppId, String.valueOf(since)}, 0L) <= 0L) {
                            return;
                        }
                    } catch (SQLiteException e) {
                        AppLogger backfillLog = backfillHub.logger;
                        AdsManager.requireInitialized(backfillLog);
                        backfillLog.error.logWithArg(e, "Error checking backfill conditions");
                        return;
                    }
                    // With the flag read at the start on, sinceMillis is passed as the lower bound
                    // for the backfill; otherwise null is passed in its place.
                    if (backfillWithTimestamp) {
                        AnalyticsStore timedStore = paramsService.store;
                        AnalyticsService.requireStarted(timedStore);
                        timedStore.backfillDefaultParams(paramsAppId, Long.valueOf(since), null, params);
                    } else {
                        AnalyticsStore untimedStore = paramsService.store;
                        AnalyticsService.requireStarted(untimedStore);
                        untimedStore.backfillDefaultParams(paramsAppId, null, null, params);
                    }
                }
                return;
            // Bundles an event into bytes for the receiver, but only when Availability.check on
            // the utils component's context returns 0.
            case 3:
                AppMeasurementDynamiteService bundlingService = (AppMeasurementDynamiteService) this.fourthArg;
                ServiceClient bundleClient = bundlingService.a.getServiceClient();
                bundleClient.checkOnWorkerThread();
                bundleClient.ensureInitialized();
                AdsManager bundleHub = (AdsManager) bundleClient.hub;
                BoundComponent utilsComponent = bundleHub.utils;
                AdsManager.requireComponent(utilsComponent);
                int availability = Availability.INSTANCE.check(((AdsManager) utilsComponent.hub).context, 12451000);
                zzcy bundleReceiver = (zzcy) this.secondArg;
                // Any nonzero availability result is logged as a warning and answered right away
                // with an empty byte array, not null, so the receiver still gets a reply.
                if (availability != 0) {
                    AppLogger unavailableLog = bundleHub.logger;
                    AdsManager.requireInitialized(unavailableLog);
                    unavailableLog.warning.log("Not bundling data. Service unavailable or out of date");
                    Utils bundleUtils = bundleHub.utils;
                    AdsManager.requireComponent(bundleUtils);
                    bundleUtils.sendBytes(bundleReceiver, new byte[0]);
                    return;
                }
                // The six-argument constructor puts bundleClient in fourthArg, the event in
                // secondArg, the app id in firstArg and the receiver in thirdArg, which is where
                // case 8 reads them.
                bundleClient.runOnConnected(new MultiTask(bundleClient, (AnalyticsEvent) this.thirdArg, (String) this.firstArg, bundleReceiver, 8, false));
                return;
            // After the worker-thread and initialization checks, passes a ServiceTask holding the
            // shared reference, both strings and a config built with buildConfig(false) to
            // runOnConnected.
            case 4:
                ServiceClient metadataClient = ((AdsManager) ((ApiComponent) this.fourthArg).hub).getServiceClient();
                metadataClient.checkOnWorkerThread();
                metadataClient.ensureInitialized();
                metadataClient.runOnConnected(new ServiceTask(metadataClient, (AtomicReference) this.secondArg,
                        (String) this.firstArg, (String) this.thirdArg,
                        metadataClient.buildConfig(false)));
                return;
            // Follows the same pattern as fetchUploadBatches but requests trigger URIs with the
            // config and the parameters bundle; the callback here gets only the reference, not the
            // client.
            case 5:
                ServiceClient triggerClient = (ServiceClient) this.secondArg;
                AtomicReference atomicReference = (AtomicReference) this.firstArg;
                ConfigRecord triggerConfig = (ConfigRecord) this.thirdArg;
                Bundle triggerParams = (Bundle) this.fourthArg;
                // The whole request is made while holding the reference's monitor, and the
                // notifyAll in the catch block relies on that monitor being held.
                synchronized (atomicReference) {
                    try {
                        MeasurementService triggerService = triggerClient.service;
                        if (triggerService == null) {
                            AppLogger notConnectedLog = ((AdsManager) triggerClient.hub).logger;
                            AdsManager.requireInitialized(notConnectedLog);
                            notConnectedLog.error.log("Failed to request trigger URIs; not connected to service");
                        } else {
                            TriggerUrisCallback triggerCallback = new TriggerUrisCallback(atomicReference);
                            triggerService.requestTriggerUris(triggerConfig, triggerParams, triggerCallback);
                            triggerClient.onServiceCallCompleted();
                        }
                    } catch (RemoteException e) {
                        AppLogger triggerFailureLog = ((AdsManager) triggerClient.hub).logger;
                        AdsManager.requireInitialized(triggerFailureLog);
                        triggerFailureLog.error.logWithArg(e, "Failed to request trigger URIs; remote exception");
                        atomicReference.notifyAll();
                    }
                }
                return;
            // Kind 6 is kept in its own method, which repeats the locking and notify pattern of
            // case 5 for upload batches.
            case 6:
                fetchUploadBatches();
                return;
            // Like case 4, but the ServiceTask gets the two strings, a fresh config and the
            // receiver from secondArg instead of a shared reference.
            case 7:
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.fourthArg;
                ServiceClient scopedClient = dynamiteService.a.getServiceClient();
                scopedClient.checkOnWorkerThread();
                scopedClient.ensureInitialized();
                scopedClient.runOnConnected(new ServiceTask(scopedClient, (String) this.firstArg, (String) this.thirdArg,
                        scopedClient.buildConfig(false), (zzcy) this.secondArg));
                return;
            // Runs the kind 8 task built by case 3: asks the bound service to bundle the event for
            // the app id and sends whatever came back to the receiver.
            case 8:
                zzcy bytesReceiver = (zzcy) this.thirdArg;
                ServiceClient eventClient = (ServiceClient) this.fourthArg;
                AdsManager eventHub = (AdsManager) eventClient.hub;
                // The inner try handles the remote failure; the outer try exists only so that its
                // finally block sends result to the receiver on every path, including the
                // no-service and remote-exception paths where result is null.
                try {
                    try {
                        MeasurementService connectedService = eventClient.service;
                        if (connectedService != null) {
                            result = connectedService.bundleEvent((AnalyticsEvent) this.secondArg, (String) this.firstArg);
                            eventClient.onServiceCallCompleted();
                        } else {
                            AppLogger discardLog = eventHub.logger;
                            AdsManager.requireInitialized(discardLog);
                            discardLog.error.log("Discarding data. Failed to send event to service to bundle");
                        }
                    } catch (RemoteException e) {
                        AppLogger sendFailureLog = eventHub.logger;
                        AdsManager.requireInitialized(sendFailureLog);
                        sendFailureLog.error.logWithArg(e, "Failed to send event to the service to bundle");
                    }
                } finally {
                    // This runs even if the logging above throws, so the receiver is given a reply
                    // before the exception leaves run().
                    Utils resultUtils = eventHub.utils;
                    AdsManager.requireComponent(resultUtils);
                    resultUtils.sendBytes(bytesReceiver, result);
                }
                return;
            // Builds an event with origin auto, stamped with the current time, from the name in
            // secondArg and the bundle in thirdArg, then logs it for the app id in firstArg.
            case 9:
                ServiceHolder holder = (ServiceHolder) this.fourthArg;
                AnalyticsService eventService = (AnalyticsService) holder.service;
                Utils eventUtils = eventService.utils();
                long currentTimeMillis = System.currentTimeMillis();
                AnalyticsEvent autoEvent = eventUtils.createEvent((String) this.secondArg, (Bundle) this.thirdArg, "auto", currentTimeMillis, false);
                // checkNotNull throws NullPointerException if createEvent returned null, so
                // logEvent is never called with a null event.
                Preconditions.checkNotNull(autoEvent);
                eventService.logEvent(autoEvent, (String) this.firstArg);
                return;
            // Loads an app open ad: the context, ad unit id, request parcel and callback all go to
            // one zzazy object; an IllegalStateException is passed to zzh with the AppOpenAd.load
            // label.
            case 10:
                Context appOpenContext = (Context) this.secondArg;
                String appOpenAdUnitId = (String) this.firstArg;
                LoadRequest appOpenRequest = (LoadRequest) this.thirdArg;
                AppOpenLoadCallback appOpenCallback = (AppOpenLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = appOpenRequest.parcel;
                    new zzazy(appOpenContext, appOpenAdUnitId, requestParcel, appOpenCallback).zza();
                } catch (IllegalStateException e) {
                    zzbtl.zza(appOpenContext).zzh(e, "AppOpenAd.load");
                }
                return;
            // Same load path as case 0 but for a plain request; the label passed to zzh is what
            // tells the two kinds apart in the handled exception.
            case 11:
                Context interstitialContext = (Context) this.secondArg;
                String interstitialAdUnitId = (String) this.firstArg;
                LoadRequest interstitialRequest = (LoadRequest) this.thirdArg;
                InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = interstitialRequest.parcel;
                    new zzblt(interstitialContext, interstitialAdUnitId).zza(requestParcel, loadCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(interstitialContext).zzh(e, "InterstitialAd.load");
                }
                return;
            // Forwards status, progress state and trailers to the stream's notifyClose, in that
            // order.
            case 12:
                StreamBase streamBase = (StreamBase) this.fourthArg;
                streamBase.notifyClose((CallStatus) this.secondArg, (ProgressState) this.firstArg,
                        (TrailerMetadata) this.thirdArg);
                return;
            // Reads the holder's listener field when the task runs, not when it was built, so a
            // listener swapped in before then is the one called.
            case 13:
                ListenerHolder listenerHolder = (ListenerHolder) this.fourthArg;
                ProgressState progressState = (ProgressState) this.firstArg;
                TrailerMetadata trailers = (TrailerMetadata) this.thirdArg;
                CallStatus callStatus = (CallStatus) this.secondArg;
                listenerHolder.listener.onClose(callStatus, progressState, trailers);
                return;
            case 14:
                ClosableStream closableStream = (ClosableStream) this.fourthArg;
                // closed is set before the listener is called, so anything the listener triggers
                // already sees the stream as closed, even if onClose throws.
                closableStream.closed = true;
                StreamListener streamListener = closableStream.listener;
                ProgressState closeProgress = (ProgressState) this.firstArg;
                TrailerMetadata closeTrailers = (TrailerMetadata) this.thirdArg;
                CallStatus closeStatus = (CallStatus) this.secondArg;
                streamListener.onClose(closeStatus, closeProgress, closeTrailers);
                return;
            // Kind 15 is kept in removeAndShutdown, which takes the pool's lock before it touches
            // the counter or the user set.
            case 15:
                removeAndShutdown();
                return;
            case 16:
                reportIfMissing();
                return;
            // Appends thirdArg with the label to and then fourthArg with the label of, both into
            // the same trace object from firstArg.
            case 17:
                QueueLogger queueLogger = (QueueLogger) this.secondArg;
                zzdqk trace = (zzdqk) this.firstArg;
                queueLogger.appendQueue(trace, (ArrayDeque) this.thirdArg, "to");
                queueLogger.appendQueue(trace, (ArrayDeque) this.fourthArg, "of");
                return;
            // Rewarded ad load from a manager request; cases 18 and 19 differ only in the request
            // cast and the label passed to zzh.
            case 18:
                Context rewardedManagerContext = (Context) this.secondArg;
                String rewardedManagerAdUnitId = (String) this.firstArg;
                LoadRequest rewardedManagerRequest = (ManagerAdRequest) this.thirdArg;
                RewardedLoadCallback rewardedManagerCallback = (RewardedLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = rewardedManagerRequest.parcel;
                    new zzbwc(rewardedManagerContext, rewardedManagerAdUnitId).zza(requestParcel, rewardedManagerCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(rewardedManagerContext).zzh(e, "RewardedAd.loadAdManager");
                }
                return;
            // Rewarded ad load from a plain request, through the same zzbwc path and error
            // handling as case 18.
            case 19:
                Context rewardedContext = (Context) this.secondArg;
                String rewardedAdUnitId = (String) this.firstArg;
                LoadRequest rewardedRequest = (LoadRequest) this.thirdArg;
                RewardedLoadCallback rewardedCallback = (RewardedLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = rewardedRequest.parcel;
                    new zzbwc(rewardedContext, rewardedAdUnitId).zza(requestParcel, rewardedCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(rewardedContext).zzh(e, "RewardedAd.load");
                }
                return;
            // Rewarded interstitial load from a manager request; cases 20 and 21 both go through
            // zzbwn and differ only in the request cast and the error label.
            case 20:
                Context rewardedInterstitialManagerContext = (Context) this.secondArg;
                String rewardedInterstitialManagerAdUnitId = (String) this.firstArg;
                LoadRequest rewardedInterstitialManagerRequest = (ManagerAdRequest) this.thirdArg;
                RewardedInterstitialLoadCallback rewardedInterstitialManagerCallback = (RewardedInterstitialLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = rewardedInterstitialManagerRequest.parcel;
                    new zzbwn(rewardedInterstitialManagerContext, rewardedInterstitialManagerAdUnitId).zza(requestParcel, rewardedInterstitialManagerCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(rewardedInterstitialManagerContext).zzh(e, "RewardedInterstitialAdManager.load");
                }
                return;
            // Rewarded interstitial load from a plain request, with the same error handling as the
            // other ad-load cases.
            case 21:
                Context rewardedInterstitialContext = (Context) this.secondArg;
                String rewardedInterstitialAdUnitId = (String) this.firstArg;
                LoadRequest rewardedInterstitialRequest = (LoadRequest) this.thirdArg;
                RewardedInterstitialLoadCallback rewardedInterstitialCallback = (RewardedInterstitialLoadCallback) this.fourthArg;
                try {
                    AdRequestParcel requestParcel = rewardedInterstitialRequest.parcel;
                    new zzbwn(rewardedInterstitialContext, rewardedInterstitialAdUnitId).zza(requestParcel, rewardedInterstitialCallback);
                } catch (IllegalStateException e) {
                    zzbtl.zza(rewardedInterstitialContext).zzh(e, "RewardedInterstitialAd.load");
                }
                return;
            // Kind 22 is kept in deleteDatabaseFile, which closes any open handle before removing
            // the file.
            case 22:
                deleteDatabaseFile();
                return;
            // A non-null nested menu is closed with suppressDismiss raised on the owner's popup
            // for the duration of close(false), and the flag is lowered again once close returns.
            case 23:
                NestedMenuInfo menuInfo = (NestedMenuInfo) this.secondArg;
                if (menuInfo != null) {
                    TaggedHolder owner = (TaggedHolder) this.fourthArg;
                    ((MenuPopup)owner.value).suppressDismiss = true;
                    menuInfo.menu.close(false);
                    ((MenuPopup)owner.value).suppressDismiss = false;
                }
                MenuEntry item = (MenuEntry) this.firstArg;
                // The item action, with flag 4, runs only for an enabled item that has a submenu;
                // it runs whether or not there was a nested menu to close.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((MenuModel)this.thirdArg).performItemAction(item, null, 4);
                }
                return;
            // Records progress for a work id; every kind with no case above lands here, so the
            // slots must hold a UUID, the progress data, a SettableResult and a ProgressUpdater.
            default:
                SettableResult progressResult = (SettableResult) this.thirdArg;
                UUID workId = (UUID) this.secondArg;
                String workIdString = workId.toString();
                WorkLogger workLogger = WorkLogger.get();
                String tag = ProgressUpdater.TAG;
                WorkData progressData = (WorkData) this.firstArg;
                workLogger.debug(tag, "Updating progress for " + workId + " (" + progressData + ")");
                ProgressUpdater updater = (ProgressUpdater) this.fourthArg;
                // Both locals are the same updater.database object; the outer transaction is begun
                // through roomDatabase, and the later calls on workDatabase act on that same
                // object.
                TransactionalDatabase roomDatabase = updater.database;
                WorkDatabase workDatabase = updater.database;
                roomDatabase.beginTransaction();
                try {
                    WorkSpecEntry spec = workDatabase.workSpecDao().findById(workIdString);
                    // A missing spec throws here; the catch below turns the throw into the
                    // exception of progressResult instead of letting it escape run().
                    if (spec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Only state 2 stores a progress row; any other state logs the warning naming
                    // the work id and still completes the result with null.
                    if (spec.state == 2) {
                        ProgressEntry progressEntry = new ProgressEntry(workIdString, progressData);
                        ProgressDao progressDao = workDatabase.workProgressDao();
                        TransactionalDatabase implDatabase = (WorkDatabase_Impl) progressDao.database;
                        // assertNotSuspendingTransaction runs before beginTransaction;
                        // endTransaction in the finally block ends the inner transaction even when
                        // insert throws, and that throw then reaches the outer catch.
                        implDatabase.assertNotSuspendingTransaction();
                        implDatabase.beginTransaction();
                        try {
                            ((ProgressInsertAdapter) progressDao.insertAdapter).insert(progressEntry);
                            implDatabase.setTransactionSuccessful();
                        } finally {
                            implDatabase.endTransaction();
                        }
                    } else {
                        WorkLogger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workIdString + ") is not in a RUNNING state.");
                    }
                    // The result is completed with null before h() and f() are called on the
                    // database, so a caller waiting on it can resume before those calls finish.
                    progressResult.set((Object) null);
                    workDatabase.h();
                } catch (Throwable th) {
                    // If logging or setException itself throws, f() is called before that
                    // throwable is rethrown; on the normal and handled-error paths f() runs once
                    // after the catch.
                    try {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", th);
                        progressResult.setException(th);
                    } catch (Throwable th2) {
                        workDatabase.f();
                        throw th2;
                    }
                }
                // Reached after a normal run and after a handled error alike, so this call happens
                // on both paths.
                workDatabase.f();
                return;
        }
    }
}
