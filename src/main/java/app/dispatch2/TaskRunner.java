/*
 * Packs many unrelated jobs into one Runnable: the int kind chosen at construction selects a
 * branch of run(), and the three Object slots target, payload and extra are cast to whatever that
 * branch expects. Branches cover Firestore local writes, named-query lookup, bundle loading and
 * local-store target allocation; Flutter plugin replies for Auth tokens, app info, Remote Config,
 * Messaging and Firestore document reads and writes; transport event scheduling; media-period
 * tracking and load-data hand-off; WebView client callbacks; key-event synthesis; and
 * personalization logging. Many plugin branches block on Tasks.await and then complete a
 * TaskCompletionSource or reply callback, so they hold the running thread until the awaited work
 * ends. No slot is type-checked against kind, so a mismatched object fails with ClassCastException
 * only when run() executes.
 */
package app.dispatch2;

import K2.TimelinePeriod;
import K2.MediaPeriodQueue;

import S6.WebViewClientImpl;
import S6.WebViewClientCompatImpl;

import V4.RegularImmutableList;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import org.json.JSONObject;

import u5.SetOptions;

// Runnable that performs one of several tasks, selected by kind, on the three stored objects.
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which allocates a local-store listen target.
     */
    public final int kind;
    /**
     * The object the chosen branch mainly acts on, such as a Firestore client, plugin, WebView
     * client or listener; kind 10 is the exception and puts its request here.
     */
    public final Object target;
    /**
     * Second argument for the branch, for example an app, path, request, list, builder or intent;
     * kind 10 puts the database app here.
     */
    public final Object payload;
    /**
     * Third argument; in many branches this is the TaskCompletionSource or reply callback that
     * receives the outcome, so each such branch must complete it on both success and failure.
     */
    public final Object extra;

    /**
     * Builds a kind-2 runner that will look up the backend named by the context and schedule the
     * event; the callback argument is not stored, so nothing in this class reports back to it.
     */
    public TaskRunner(E2.TransportScheduler sink, z2.TransportContext context, z2.TransportScheduleCallback ignored, z2.TransportEvent event) {
        kind = 2;
        target = sink;
        payload = context;
        this.extra = event;
    }

    /**
     * Used by kind 24. Builds the list from the builder in payload, stores it as b in the tracker
     * held by the owner's analytics collector, and, when the list is non-empty, records its first
     * element as e_2 and the period in extra as f. If d is still null it is filled from
     * D5.K_2.findCurrentPeriod using the player, the list, e_2 and a; E is then called with the
     * player's current timeline.
     */
    private final void updateQueryTargets() {
        r0.PlayerOwner owner = (r0.PlayerOwner) target;
        // Calling getClass() on a null target fails with NullPointerException here, before any
        // tracker state is touched.
        owner.getClass();
        RegularImmutableList targets = ((V4.ImmutableListBuilder) payload).build();
        s0.AnalyticsCollector state = owner.analyticsCollector;
        B.Player engine = state.player;
        // Same early null check, for the player held by the analytics collector.
        engine.getClass();
        D5.K_2 queryState = state.periodQueueTracker;
        queryState.getClass();
        queryState.b = V4.ImmutableList.copyOf(targets);
        // With an empty list, e_2 and f keep whatever values they held before this run.
        if (!targets.isEmpty()) {
            queryState.e_2 = (H0.MediaPeriodId) targets.get(0);
            H0.MediaPeriodId first = (H0.MediaPeriodId) this.extra;
            // extra is only checked when the list is non-empty, so an empty list with a null extra
            // passes.
            first.getClass();
            queryState.f = first;
        }
        // d is filled only while it is null, so a value set by an earlier run is kept.
        if ((H0.MediaPeriodId) queryState.d == null) {
            queryState.d = D5.K_2.findCurrentPeriod(engine, (V4.ImmutableList) queryState.b, (H0.MediaPeriodId) queryState.e_2, (k0.TimelinePeriod) queryState.a);
        }
        // Comes last so the call sees the list, e_2, f and d as updated above.
        queryState.E(((r0.PlayerImpl) engine).getCurrentTimeline());
    }

    /**
     * Used by kind 26. Writes the mutation list from payload into the local store in one
     * transaction, files the TaskCompletionSource in extra under the returned batch id in the
     * current user's map, raises snapshots from the local changes, and then asks the remote store
     * to send pending writes.
     */
    private final void writeMutations() {
        x5.SyncEngine syncEngine = ((x5.FirestoreClient) target).syncEngine;
        syncEngine.assertCallback("writeMutations");
        z5.LocalStore localStore = syncEngine.localStore;
        // One timestamp, taken when the runner executes, is handed to the write job for the whole
        // batch.
        a5.Timestamp now = new a5.Timestamp(new Date());
        // Keys go into a set, so two mutations on the same document contribute one key, while the
        // full list, repeats included, is still passed to the job.
        HashSet keys = new HashSet<>();
        List mutations = (List) payload;
        for (B5.Mutation mutation : (List<B5.Mutation>) mutations) {
            keys.add(mutation.key);
        }
        x5.LocalWriteJob job = new x5.LocalWriteJob(localStore, keys, mutations, now);
        // The transaction result supplies both the batch id used as the map key below and the
        // changes passed to emitNewSnapshots.
        z5.LocalWriteResult result = (z5.LocalWriteResult) localStore.persistence.runTransaction("Locally write mutations", job);
        int batchId = result.batchId;
        HashMap pending = syncEngine.mutationUserCallbacks;
        // Sources are grouped per syncEngine.currentUser value, and the inner map is created on first use.
        Map map = (Map) pending.get(syncEngine.currentUser);
        if (map == null) {
            map = new HashMap<>();
            pending.put(syncEngine.currentUser, map);
        }
        // If the inner map already holds this batch id, the earlier source is replaced by this
        // one.
        map.put(batchId, (TaskCompletionSource) extra);
        // Local snapshots are raised before sendPendingWrites is called, so local listeners are
        // notified ahead of the send request.
        syncEngine.emitNewSnapshots(result.changes, null);
        syncEngine.remoteStore.sendPendingWrites();
    }

    /**
     * Used by kind 27. Looks up the named query whose name is in payload inside a local-store
     * transaction and completes the TaskCompletionSource in extra with an x5.Query rebuilt from
     * the stored target, or with null when the store has no query under that name.
     */
    private final void getNamedQuery() {
        z5.LocalStore localStore = ((x5.FirestoreClient) target).localStore;
        localStore.getClass();
        String name = (String) payload;
        // The job is built with selector 2, the local store and the name, and its result is cast
        // to NamedQuery, so a lookup miss comes back as null.
        x5.LocalStoreQueryJob job = new x5.LocalStoreQueryJob(2, localStore, name);
        w5.NamedQuery bundled = (w5.NamedQuery) localStore.persistence.runTransaction("Get named query", job);
        TaskCompletionSource source = (TaskCompletionSource) this.extra;
        if (bundled != null) {
            w5.BundledQuery info = bundled.bundledQuery;
            Object unused = x5.Query.EMPTY_LIST;
            x5.Target queryTarget = info.target;
            A5.ResourcePath path = queryTarget.path;
            x5.Bound startAt = queryTarget.startAt;
            x5.Bound endAt = queryTarget.endAt;
            String collectionGroup = queryTarget.collectionGroup;
            List orderBys = queryTarget.orderBys;
            List filters = queryTarget.filters;
            // The limit is read from the target while the limit type is read from the bundled
            // query record, so both sources are needed for the rebuilt query.
            long limit = queryTarget.limit;
            int limitType = info.limitType;
            // Arguments go in a different order from the reads above: path, collection group,
            // order-bys, filters, limit, limit type, then the start and end bounds.
            source.setResult(new x5.Query(path, collectionGroup, orderBys, filters, limit, limitType, startAt, endAt));
        } else {
            // An unknown name completes the task successfully with null rather than failing it, so
            // callers must check for a null result.
            source.setResult(null);
        }
    }

    /**
     * Used by kind 28. Reads a bundle from the reader in payload, reports progress to the
     * LoadBundleTask in extra, and attempts stream.close() on every way out. If the "Has newer
     * bundle" transaction returns true, no element is read and the task gets a full-progress
     * result at once. An Exception during reading, applying or reporting sets the task's exception
     * to a FirestoreException with INVALID_ARGUMENT; any other throwable is rethrown unchecked
     * after the close attempt.
     */
    private final void loadBundle() {
        try {
            w5.BundleReader reader = (w5.BundleReader) payload;
            InputStream stream = reader.inputStream;
            u5.LoadBundleTask listener = (u5.LoadBundleTask) this.extra;
            x5.SyncEngine syncEngine = ((x5.FirestoreClient) target).syncEngine;
            z5.LocalStore localStore = syncEngine.localStore;
            w0.Persistence store = localStore.persistence;
            // Holds a non-Exception throwable that must be rethrown only after the stream has been
            // closed.
            Throwable failure;
            // The nested labeled blocks route each outcome to its own exit: breaking l4 means the
            // store reported a newer bundle, l3 carries an Exception to the error report, and l2
            // and l1 carry other throwables to the final close-and-rethrow.
            l1: {
                Throwable closeFailure;
                l2: {
                    Exception loadFailure;
                    l3: {
                        w5.BundleMetadata metadata;
                        l4: {
                            try {
                                try {
                                    // Bundle metadata is read once and cached on the reader, and
                                    // reader.bytesRead is reset to 0 so byte offsets count from the end of
                                    // the metadata element.
                                    metadata = reader.metadata;
                                    if (metadata == null) {
                                        w5.BundleElement first = reader.readNextElement();
                                        if (!(first instanceof w5.BundleMetadata)) {
                                            reader.raiseError("Expected first element in bundle to be a metadata object");
                                            throw null;
                                        }
                                        metadata = (w5.BundleMetadata) first;
                                        reader.metadata = metadata;
                                        reader.bytesRead = 0L;
                                    }
                                    // A true result skips the whole read loop and jumps past the
                                    // normal close to the full-progress result below.
                                    if ((Boolean) store.runTransaction("Has newer bundle", new x5.LocalStoreQueryJob(5, localStore, metadata))) {
                                        break l4;
                                    }
                                    // First report: 0 of metadata.totalDocuments documents and 0
                                    // of metadata.totalBytes bytes loaded.
                                    listener.updateProgress(new u5.LoadBundleTaskProgress(0, metadata.totalDocuments, 0L, metadata.totalBytes, null, 2));
                                    w5.BundleLoader builder = new w5.BundleLoader(localStore, metadata);
                                    // Tracks reader.bytesRead after the previous element so each
                                    // addElement call gets only that element's size; for example,
                                    // offsets 120 and then 300 pass 120 and then 180.
                                    long previousOffset = 0L;
                                    while (true) {
                                        // reader.metadata was set before the loop, so this branch
                                        // only re-reads a metadata element if the field is null
                                        // again at the start of an iteration.
                                        if (reader.metadata == null) {
                                            w5.BundleElement first = reader.readNextElement();
                                            if (!(first instanceof w5.BundleMetadata)) {
                                                reader.raiseError("Expected first element in bundle to be a metadata object");
                                                throw null;
                                            }
                                            reader.metadata = (w5.BundleMetadata) first;
                                            reader.bytesRead = 0L;
                                        }
                                        w5.BundleElement element = reader.readNextElement();
                                        // A null element marks the end of the bundle. Only then
                                        // are the builder's results passed to syncEngine.emitNewSnapshots and the
                                        // bundle saved, so both happen once, after every element
                                        // has been read.
                                        if (element == null) {
                                            syncEngine.emitNewSnapshots(builder.applyChanges(), null);
                                            store.runTransaction("Save bundle", new x5.LocalStoreJob(4, localStore, metadata));
                                            int progressCount;
                                            long progressBytes;
                                            // The final result reports every document and byte as
                                            // loaded, taking both counts from the metadata rather
                                            // than from the builder.
                                            listener.setResult(new u5.LoadBundleTaskProgress(progressCount = metadata.totalDocuments, progressCount, progressBytes = metadata.totalBytes, progressBytes, null, 3));
                                            break;
                                        }
                                        long offset = reader.bytesRead;
                                        u5.LoadBundleTaskProgress progress = builder.addElement(element, offset - previousOffset);
                                        // addElement may return null, in which case no progress
                                        // update is sent for that element.
                                        if (progress != null) {
                                            listener.updateProgress(progress);
                                        }
                                        // Updated after the progress report so the next element's
                                        // size is measured from this offset.
                                        previousOffset = offset;
                                    }
                                } catch (Exception e) {
                                    loadFailure = e;
                                    break l3;
                                }
                            } catch (Throwable e) {
                                closeFailure = e;
                                break l2;
                            }
                            // Normal end: the stream is closed and a close failure is only logged,
                            // so the task result already set stands.
                            try {
                                stream.close();
                                return;
                            } catch (IOException e) {
                                B4.PluginSupport.log(2, "SyncEngine", "Exception while closing bundle", e);
                                return;
                            }
                        }
                        // Newer-bundle path: the task is completed with full progress from the
                        // metadata even though no element was read.
                        try {
                            try {
                                int progressCount;
                                long progressBytes;
                                listener.setResult(new u5.LoadBundleTaskProgress(progressCount = metadata.totalDocuments, progressCount, progressBytes = metadata.totalBytes, progressBytes, null, 3));
                            } catch (Exception e) {
                                loadFailure = e;
                                break l3;
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break l1;
                        }
                        try {
                            stream.close();
                            return;
                        } catch (IOException e) {
                            B4.PluginSupport.log(2, "SyncEngine", "Exception while closing bundle", e);
                            return;
                        }
                    }
                    try {
                        // An Exception from reading, applying or reporting is logged and then set
                        // on the task as an INVALID_ARGUMENT FirestoreException, after which the
                        // method returns normally.
                        B4.PluginSupport.log(2, "Firestore", "Loading bundle failed : %s", loadFailure);
                        listener.setException(new u5.FirestoreException("Bundle failed to load", u5.FirestoreErrorCode.INVALID_ARGUMENT, loadFailure));
                    } catch (Throwable e) {
                        closeFailure = e;
                        break l2;
                    }
                    try {
                        stream.close();
                        return;
                    } catch (IOException e) {
                        B4.PluginSupport.log(2, "SyncEngine", "Exception while closing bundle", e);
                        return;
                    }
                }
                // A throwable caught while loading and one caught while reporting an error both
                // reach the same close-and-rethrow path here.
                failure = closeFailure;
            }
            try {
                stream.close();
            } catch (IOException e) {
                B4.PluginSupport.log(2, "SyncEngine", "Exception while closing bundle", e);
            }
            // Rethrown only after the close attempt; an IOException from close is logged and does
            // not replace this throwable.
            throw failure;
        } catch (Throwable undeclared) {
            // Passes every throwable through rethrow so checked ones leave the method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Dispatches on kind; each case casts target, payload and extra to the types it needs, does
     * its work and returns. Kinds 24, 26, 27 and 28 delegate to the private methods above, and any
     * kind without a case runs the local-store target allocation at the end.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: target's holderRef value is the holder to update; if that value is
                    // null the name assignment below fails with NullPointerException.
                    A0.ObjectRef owner = ((HolderOwner) target).holderRef;
                    String name = (String) payload;
                    NamedItemHolder holder = (NamedItemHolder) owner.value;
                    // The name is stored even when item() returns null.
                    holder.name = name;
                    ItemSource source = (ItemSource) this.extra;
                    CachedItem result = source.item();
                    ItemState state = holder.state;
                    // Only a non-null result is cached under the source's id and sets changed.
                    // countRefresh() runs either way.
                    if (result != null) {
                        ItemQuery query = state.query;
                        int id = source.id();
                        ItemCache cache = query.cache;
                        // An item already cached under the same id is replaced.
                        cache.items.put(id, result);
                        state.changed = true;
                    }
                    state.countRefresh();
                    return;
                }
            case 1:
                {
                    // Kind 1: replies to the callback in payload with an ID token for the current
                    // user of the app reference in target, with extra as the force-refresh flag
                    // passed to getIdToken.
                    Boolean forceRefresh = (Boolean) this.extra;
                    i5.FirebaseUser user = T1.AuthHelper.getCurrentUser((D6.AppReference) target);
                    D6.AuthReply callback = (D6.AuthReply) payload;
                    // With no signed-in user, the callback gets the error from noCurrentUserError() and no token is
                    // requested.
                    if (user == null) {
                        callback.fail(android.support.v4.media.session.MergedHelpers.noCurrentUserError());
                    } else {
                        try {
                            // Unboxing a null extra throws NullPointerException inside the try, so
                            // the callback receives unknownError instead of run() throwing.
                            boolean booleanValue = forceRefresh;
                            // The Auth instance is found through the user's own app name, not
                            // through target, and Tasks.await blocks until the token task
                            // finishes.
                            callback.success(B4.PluginSupport.tokenResult((i5.IdTokenResult) Tasks.await(FirebaseAuth.getInstance(a5.FirebaseApp.getInstance(((j5.SignedInUser) user).appName))
                                    .getIdToken(user, booleanValue))));
                        } catch (Exception e) {
                            callback.fail(android.support.v4.media.session.MergedHelpers.unknownError(e));
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2, built by the first constructor: looks up the backend by the
                    // context's backend name and schedules the event the backend returns on the
                    // sink's executor.
                    z2.TransportContext context = (z2.TransportContext) payload;
                    String name = context.backendName;
                    z2.TransportEvent event = (z2.TransportEvent) this.extra;
                    E2.TransportScheduler sink = (E2.TransportScheduler) target;
                    sink.getClass();
                    Logger logger = E2.TransportScheduler.LOGGER;
                    try {
                        A2.TransportBackend backend = sink.backendRegistry.get(name);
                        // An unregistered backend name is logged as a warning and the event is not
                        // scheduled.
                        if (backend == null) {
                            String message = "Transport backend '" + name + "' is not registered";
                            logger.warning(message);
                            new IllegalArgumentException(message);
                        } else {
                            // The backend may return a different event, and that returned one is
                            // the one scheduled.
                            z2.TransportEvent prepared = ((x2.NamedBackend) backend).decorate(event);
                            H2.JobExecutor executor = sink.executor;
                            // The job carries the sink, the original context and the prepared
                            // event, and it runs whenever the executor runs it, not inside this
                            // run().
                            D5.DispatchJob job = new D5.DispatchJob(sink, context, prepared, 4);
                            ((G2.ExecutorScheduler) executor).execute(job);
                        }
                    } catch (Exception e) {
                        // Any Exception from lookup, decoration or submission is logged and not
                        // rethrown, so run() returns normally.
                        logger.warning("Error scheduling event " + e.getMessage());
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3: calls the callable in target for a Task and attaches an
                    // E5.SourceCompleter built on the source in extra as a continuation run on the
                    // executor in payload.
                    l5.TaskCallable callable = (l5.TaskCallable) target;
                    Executor executor = (Executor) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    try {
                        ((Task) callable.call()).continueWith(executor, new E5.SourceCompleter(source));
                    } catch (Exception e) {
                        source.setException(e);
                    } catch (Throwable e) {
                        source.setException(new IllegalStateException("Unhandled throwable in callTask.", e));
                    }
                    return;
                }
            case 4:
                {
                    // Kind 4: gathers the app's name, options, data-collection flag and plugin
                    // constants into an E6.AppRecord and completes the source with it; any
                    // Exception, including the null checks below, fails the source instead.
                    a5.FirebaseApp app = (a5.FirebaseApp) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    HashMap cache = E6.CorePlugin.cache;
                    ((E6.CorePlugin) target).getClass();
                    try {
                        // checkNotDeleted runs before the name and again before the options are
                        // read, so a deleted app fails the source before a record is built.
                        app.checkNotDeleted();
                        String name = app.name;
                        app.checkNotDeleted();
                        E6.OptionsRecord options = E6.CorePlugin.toOptionsRecord(app.options);
                        Boolean enabled = app.isDataCollectionEnabled();
                        // Blocks on the plugin-constants task for this app; a failure there fails
                        // the source through the catch.
                        Map constants = Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                        E6.AppRecord info = new E6.AppRecord();
                        // Checked after the await, so a null name is reported only once the
                        // constants task has finished.
                        if (name == null) {
                            throw new IllegalStateException("Nonnull field \"name\" is null.");
                        }
                        info.name = name;
                        info.options = options;
                        info.automaticDataCollectionEnabled = enabled;
                        if (constants == null) {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        }
                        info.pluginConstants = constants;
                        source.setResult(info);
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 5:
                {
                    // Kind 5: completes the source with the default Remote Config instance's
                    // properties plus a "parameters" entry holding its current values.
                    a5.FirebaseApp app = (a5.FirebaseApp) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    ((F6.RemoteConfigPlugin) target).getClass();
                    try {
                        S5.RemoteConfig settings = ((S5.RemoteConfigComponent) app.get(S5.RemoteConfigComponent.class)).getDefault();
                        HashMap values = F6.RemoteConfigPlugin.configProperties(settings);
                        // Copied so that adding "parameters" does not change the map returned by
                        // F6.RemoteConfigPlugin.configProperties.
                        HashMap merged = new HashMap<>(values);
                        merged.put("parameters", F6.RemoteConfigPlugin.parameterValues(settings.getAll()));
                        source.setResult(merged);
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 6:
                {
                    // Kind 6: turns the map in target into string custom signals, applies them
                    // through a job on the Remote Config in payload, and completes the source in
                    // extra with null.
                    Map values = (Map) target;
                    S5.RemoteConfig config = (S5.RemoteConfig) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    try {
                        p6.CustomSignalsBuilder settings = new p6.CustomSignalsBuilder();
                        settings.signals = new HashMap<>();
                        // Strings go in unchanged, Long and Integer as decimal text and Double
                        // through Double.toString, so {"a":5, "b":1.5} becomes "5" and "1.5";
                        // values of any other type, such as Boolean, are left out. A non-String
                        // key throws ClassCastException, which fails the source.
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            Object value = entry.getValue();
                            if (value instanceof String) {
                                String key = (String) entry.getKey();
                                String text = (String) value;
                                settings.signals.put(key, text);
                                continue;
                            }
                            if (value instanceof Long) {
                                String key = (String) entry.getKey();
                                long longValue = (Long) value;
                                settings.signals.put(key, Long.toString(longValue));
                                continue;
                            }
                            if (value instanceof Integer) {
                                String key = (String) entry.getKey();
                                // The Integer is widened to long first, so 7 and 7L both produce
                                // "7".
                                long longValue = ((Integer) value).longValue();
                                settings.signals.put(key, Long.toString(longValue));
                                continue;
                            }
                            if (value instanceof Double) {
                                String key = (String) entry.getKey();
                                double doubleValue = (Double) value;
                                settings.signals.put(key, Double.toString(doubleValue));
                                continue;
                            }
                            if (value == null) {
                                String key = (String) entry.getKey();
                                // A null value is stored under its key rather than skipped.
                                settings.signals.put(key, null);
                            }
                        }
                        R5.CustomSignals request = new R5.CustomSignals(settings);
                        config.getClass();
                        P5.RemoteConfigJob job = new P5.RemoteConfigJob(2, config, request);
                        // Waits for the job on config.executor before reporting success, so the source
                        // completes only after that job finishes.
                        Tasks.await(Tasks.call(config.executor, job));
                        source.setResult(null);
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 7:
                {
                    // Kind 7: applies the index configuration text in payload to the Firestore
                    // instance for target and replies null once the task finishes; failures go
                    // through replyError.
                    G6.DatabaseApp firestore = (G6.DatabaseApp) target;
                    String path = (String) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    try {
                        Tasks.await(G6.DatabasePlugin.getFirestore(firestore).setIndexConfiguration(path));
                        callback.success(null);
                    } catch (Exception e) {
                        B4.PluginSupport.replyError(callback, e);
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8: deletes the document at the request's path and replies with the
                    // delete task's Void result once it completes.
                    G6.DatabaseApp firestore = (G6.DatabaseApp) target;
                    G6.DocumentRequest request = (G6.DocumentRequest) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    try {
                        callback.success((Void) Tasks.await(G6.DatabasePlugin.getFirestore(firestore).document(request.path).delete()));
                    } catch (Exception e) {
                        B4.PluginSupport.replyError(callback, e);
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9: writes request.data to the document at request.path with set options
                    // chosen from request.options, blocking until the write task finishes.
                    G6.DatabaseApp firestore = (G6.DatabaseApp) target;
                    G6.DocumentRequest request = (G6.DocumentRequest) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    try {
                        u5.DocumentReference reference = G6.DatabasePlugin.getFirestore(firestore).document(request.path);
                        Map data = request.data;
                        // A null data map throws NullPointerException inside the try, so the
                        // callback gets an error reply and nothing is written.
                        Objects.requireNonNull(data);
                        Map map = (Map) data;
                        Boolean merge = request.options.merge;
                        Task task;
                        // merge=true takes precedence over a field list, and with neither, SetOptions.OVERWRITE
                        // is used.
                        if (merge != null && merge) {
                            task = reference.set(map, SetOptions.MERGE);
                        } else {
                            // mergeFields is read only when merge is null or false.
                            List fields = request.options.mergeFields;
                            task = fields != null ? reference.set(map, SetOptions.mergeFieldPaths(M7.HostValueParser.parseFieldPaths(fields))) : reference.set(map, SetOptions.OVERWRITE);
                        }
                        callback.success((Void) Tasks.await(task));
                    } catch (Exception e) {
                        B4.PluginSupport.replyError(callback, e);
                    }
                    return;
                }
            case 10:
                {
                    // Kind 10 reverses the first two slots: the request is in target and the
                    // database app in payload.
                    G6.DocumentRequest request = (G6.DocumentRequest) target;
                    G6.DatabaseApp firestore = (G6.DatabaseApp) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    HashMap options = G6.DatabasePlugin.D;
                    try {
                        // Any Exception from parsing request.source or serverTimestampBehavior,
                        // from the read, or from building the reply goes to replyError.
                        int mode = M7.HostValueParser.parseSource(request.source);
                        callback.success(M7.HostValueParser.toSnapshotReply((u5.DocumentSnapshot) Tasks.await(G6.DatabasePlugin.getFirestore(firestore).document(request.path).get(mode)), M7.HostValueParser.parseServerTimestampBehavior(request.serverTimestampBehavior)));
                    } catch (Exception e) {
                        B4.PluginSupport.replyError(callback, e);
                    }
                    return;
                }
            case 11:
                {
                    // Kind 11: builds one write batch from the operations list, adding a delete,
                    // set or update per operation, then commits it and replies null. The first
                    // Exception ends the loop and is sent through replyError, so a failing
                    // operation means the batch is never committed.
                    G6.DatabaseApp firestore0 = (G6.DatabaseApp) target;
                    List operations = (List) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    FirebaseFirestore firestore;
                    F0.WriteBatch batch;
                    ArrayList results;
                    FirebaseFirestore db;
                    Iterator iterator;
                    Exception failure;
                    try {
                        firestore = G6.DatabasePlugin.getFirestore(firestore0);
                        firestore.clientProvider.k();
                        batch = new F0.WriteBatch(firestore);
                        // results is the batch's own mutations list, so deletes and updates
                        // appended to it change the batch directly, alongside the batch.set calls.
                        results = (ArrayList) batch.mutations;
                        db = (FirebaseFirestore) batch.firestore;
                        iterator = operations.iterator();
                    } catch (Exception e) {
                        failure = e;
                        B4.PluginSupport.replyError(callback, failure);
                        return;
                    }
                    while (true) {
                        G6.WriteOperation operation;
                        Map data;
                        u5.DocumentReference reference;
                        int type;
                        try {
                            if (!iterator.hasNext()) {
                                Tasks.await(batch.commit());
                                callback.success(null);
                                return;
                            }
                            operation = (G6.WriteOperation) iterator.next();
                            int kind = operation.kind;
                            if (kind == 0) {
                                throw null;
                            }
                            String path = operation.path;
                            Objects.requireNonNull(path);
                            data = operation.data;
                            reference = firestore.document(path);
                            // The value is handled below as 3 for a delete, 2 for a set and 1 for
                            // an update patch; any other value skips the operation without error.
                            type = u.WriteTypeMap.writeType(kind);
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                        A5.DocumentKey key = reference.key;
                        try {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        continue;
                                    }
                                    db.validateReference(reference);
                                    batch.verifyNotCommitted();
                                    B5.Precondition none = B5.Precondition.NONE;
                                    results.add(new B5.DeleteMutation(key, none));
                                    continue;
                                }
                                // A missing options object on a set throws NullPointerException
                                // and ends the batch with an error reply.
                                G6.DocumentOptions options = operation.options;
                                Objects.requireNonNull(options);
                                Boolean merge = options.merge;
                                // Same precedence as kind 9: merge true first, then mergeFields,
                                // then a plain overwrite.
                                if (merge != null && merge) {
                                    Objects.requireNonNull(data);
                                    SetOptions all = SetOptions.MERGE;
                                    batch.set(reference, (Map) data, all);
                                    continue;
                                }
                                List fields = options.mergeFields;
                                if (fields != null) {
                                    ArrayList list = M7.HostValueParser.parseFieldPaths(fields);
                                    Objects.requireNonNull(data);
                                    SetOptions mask = SetOptions.mergeFieldPaths(list);
                                    batch.set(reference, (Map) data, mask);
                                    continue;
                                }
                                Objects.requireNonNull(data);
                                SetOptions plain = SetOptions.OVERWRITE;
                                batch.set(reference, (Map) data, plain);
                                continue;
                            }
                            Objects.requireNonNull(data);
                            Map map = (Map) data;
                            // Update data is parsed into value, field mask and transforms before
                            // the reference check, so bad update data fails first.
                            x5.ParsedUpdateData parsed = db.userDataReader.parseUpdateData(map);
                            db.validateReference(reference);
                            batch.verifyNotCommitted();
                            // The update carries a precondition built from B5.Precondition.exists(true), unlike
                            // the delete, which uses B5.Precondition.NONE.
                            B5.Precondition precondition = B5.Precondition.exists(true);
                            B5.FieldMask fieldMask = parsed.fieldMask;
                            A5.DocumentValue value = parsed.data;
                            List transforms = parsed.fieldTransforms;
                            results.add(new B5.PatchMutation(key, value, fieldMask, precondition, transforms));
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only through a break, and both breaks set failure first, so it is
                    // never unset here.
                    B4.PluginSupport.replyError(callback, failure);
                    return;
                }
            case 12:
                {
                    // Kind 12: updates fields of the document at request.path, turning every key
                    // into a FieldPath and passing the first pair separately from the rest, as
                    // update's signature needs.
                    G6.DatabaseApp firestore = (G6.DatabaseApp) target;
                    G6.DocumentRequest request = (G6.DocumentRequest) payload;
                    D6.FirestoreReply callback = (D6.FirestoreReply) this.extra;
                    try {
                        u5.DocumentReference reference = G6.DatabasePlugin.getFirestore(firestore).document(request.path);
                        Map data = request.data;
                        Objects.requireNonNull(data);
                        Map map = (Map) data;
                        HashMap normalized = new HashMap<>();
                        // Keys may be Strings, converted by u5.FieldPath.fromDotSeparatedPath, or u5.FieldPath paths. Any other
                        // key type fails the callback.
                        for (Object field : map.keySet()) {
                            if (field instanceof String) {
                                // A dotted String becomes a multi-segment path, so "a.b" names
                                // field b inside a, while a FieldPath key keeps its segments as
                                // given.
                                normalized.put(u5.FieldPath.fromDotSeparatedPath((String) field), map.get(field));
                                continue;
                            }
                            if (!(field instanceof u5.FieldPath)) {
                                throw new IllegalArgumentException("Invalid key type in update data. Supported types are String and FieldPath.");
                            }
                            normalized.put((u5.FieldPath) field, map.get(field));
                        }
                        // An empty data map makes next() throw NoSuchElementException, which is
                        // caught and sent through replyError, so no update is issued.
                        u5.FieldPath firstField = (u5.FieldPath) normalized.keySet().iterator().next();
                        Object firstValue = normalized.get(firstField);
                        // rest alternates path and value; for {a:1, b.c:2} with a taken first it
                        // holds [b.c, 2]. Which pair comes first depends on HashMap iteration
                        // order, but each pair is sent once.
                        ArrayList rest = new ArrayList<>();
                        for (u5.FieldPath field : (Set<u5.FieldPath>) normalized.keySet()) {
                            if (field.equals(firstField)) {
                                continue;
                            }
                            rest.add(field);
                            rest.add(normalized.get(field));
                        }
                        callback.success((Void) Tasks.await(reference.update(firstField, firstValue, rest.toArray())));
                    } catch (Exception e) {
                        B4.PluginSupport.replyError(callback, e);
                    }
                    return;
                }
            case 13:
                {
                    // Kind 13: hands target's window index and media period id, with the load data
                    // in extra, to the listener in payload.
                    H0.MediaEventTarget request = (H0.MediaEventTarget) target;
                    int id = request.windowIndex;
                    E0.MediaLoadData mediaLoadData = (E0.MediaLoadData) this.extra;
                    ((H0.MediaSourceEventListener) payload).C(id, request.mediaPeriodId, mediaLoadData);
                    return;
                }
            case 14:
                {
                    // Kind 14: sets Messaging auto-init from arguments["enabled"] and completes
                    // the source with a map holding the resulting isAutoInitEnabled value.
                    Map arguments = (Map) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    ((messaging.MessagingPlugin) target).getClass();
                    try {
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                        Object enabled = arguments.get("enabled");
                        // A missing "enabled" key throws NullPointerException and a non-Boolean
                        // value throws ClassCastException; both fail the source.
                        Objects.requireNonNull(enabled);
                        messaging.setAutoInitEnabled((Boolean) enabled);
                        AbstractMap result = new A6.ReplyMap(0);
                        // The reply reads the flag back from messaging after setting it instead of
                        // echoing the argument.
                        result.put("isAutoInitEnabled", messaging.autoInit.isEnabled());
                        source.setResult(result);
                    } catch (Exception e) {
                        source.setException(e);
                    }
                    return;
                }
            case 15:
                {
                    // Same steps as updateQueryTargets, for the MediaPeriodQueue owner and m3.MediaPeriodId targets.
                    MediaPeriodQueue owner = (MediaPeriodQueue) target;
                    owner.getClass();
                    RegularImmutableList targets = ((V4.ImmutableListBuilder) payload).build();
                    L2.AnalyticsCollector state = owner.analyticsCollector;
                    B.Player engine = state.player;
                    engine.getClass();
                    D5.K_2 queryState = state.periodQueueTracker;
                    queryState.getClass();
                    queryState.b = V4.ImmutableList.copyOf(targets);
                    if (!targets.isEmpty()) {
                        queryState.e_2 = (m3.MediaPeriodId) targets.get(0);
                        m3.MediaPeriodId first = (m3.MediaPeriodId) this.extra;
                        first.getClass();
                        queryState.f = first;
                    }
                    if ((m3.MediaPeriodId) queryState.d == null) {
                        queryState.d = D5.K_2.findCurrentPeriod(engine, (V4.ImmutableList) queryState.b, (m3.MediaPeriodId) queryState.e_2, (TimelinePeriod) queryState.a);
                    }
                    queryState.D(((K2.PlayerImpl) engine).getCurrentTimeline());
                    return;
                }
            case 16:
                {
                    // Kind 16: hands the intent to the service and completes the source with null
                    // in a finally block, so the source completes even when handleIntent throws;
                    // that exception still leaves run().
                    Intent intent = (Intent) payload;
                    TaskCompletionSource source = (TaskCompletionSource) this.extra;
                    P5.EnhancedIntentService owner = (P5.EnhancedIntentService) target;
                    owner.getClass();
                    try {
                        owner.handleIntent(intent);
                    } finally {
                        source.setResult(null);
                    }
                    return;
                }
            case 17:
                {
                    // Kinds 17 to 20 pass the owner, the WebView in payload and the request in
                    // extra to a method on owner.api, each with a new HostReplyCallback; 17 and 19
                    // carry a client certificate request, 18 and 20 a resource request.
                    S6.HostReplyCallback chain = new S6.HostReplyCallback(3);
                    WebViewClientImpl owner = (WebViewClientImpl) target;
                    owner.api.g(owner, (WebView) payload, (ClientCertRequest) this.extra, chain);
                    return;
                }
            case 18:
                {
                    S6.HostReplyCallback chain = new S6.HostReplyCallback(3);
                    WebViewClientImpl owner = (WebViewClientImpl) target;
                    owner.api.n(owner, (WebView) payload, (WebResourceRequest) this.extra, chain);
                    return;
                }
            case 19:
                {
                    S6.HostReplyCallback chain = new S6.HostReplyCallback(4);
                    WebViewClientCompatImpl owner = (WebViewClientCompatImpl) target;
                    owner.api.g(owner, (WebView) payload, (ClientCertRequest) this.extra, chain);
                    return;
                }
            case 20:
                {
                    S6.HostReplyCallback chain = new S6.HostReplyCallback(4);
                    WebViewClientCompatImpl owner = (WebViewClientCompatImpl) target;
                    owner.api.n(owner, (WebView) payload, (WebResourceRequest) this.extra, chain);
                    return;
                }
            case 21:
                {
                    // Kind 21: logs a personalization assignment for the arm key in payload when
                    // config has metadata for it with a non-empty choiceId, at most once in a row
                    // for the same key and choice; a missing analytics connector logs nothing.
                    S5.PersonalizationLogger owner = (S5.PersonalizationLogger) target;
                    String armKey = (String) payload;
                    T5.ConfigContainer config = (T5.ConfigContainer) this.extra;
                    P2.Personalization holder = owner.personalization;
                    e5.AnalyticsConnector provider = (e5.AnalyticsConnector) ((H5.Provider) holder.analyticsConnector).get();
                    if (provider != null) {
                        JSONObject choices = config.personalizationMetadata;
                        // Both JSON objects need at least one entry; if either is empty, nothing
                        // is logged.
                        if (choices.length() >= 1) {
                            JSONObject values = config.configs;
                            if (values.length() >= 1) {
                                JSONObject object = choices.optJSONObject(armKey);
                                if (object != null) {
                                    String choiceId = object.optString("choiceId");
                                    // optString returns an empty string when choiceId is absent,
                                    // so a missing choiceId also logs nothing.
                                    if (!choiceId.isEmpty()) {
                                        Map assignments;
                                        assignments = (Map) holder.loggedChoiceIds;
                                        // The compare and the put run under one lock on
                                        // loggedChoiceIds, so two runs with the same key and
                                        // choice log once, while a new choice for a key replaces
                                        // the old one and is logged.
                                        synchronized (assignments) {
                                            if (choiceId.equals(((Map) holder.loggedChoiceIds).get(armKey))) {
                                                return;
                                            }
                                            ((Map) holder.loggedChoiceIds).put(armKey, choiceId);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("arm_key", armKey);
                                        bundle.putString("arm_value", values.optString(armKey));
                                        bundle.putString("personalization_id", object.optString("personalizationId"));
                                        // arm_value is the config's value for the same key, and
                                        // arm_index falls back to -1 when armIndex is absent.
                                        bundle.putInt("arm_index", object.optInt("armIndex", -1));
                                        bundle.putString("group", object.optString("group"));
                                        e5.RecordingAnalyticsConnector analytics = (e5.RecordingAnalyticsConnector) provider;
                                        // Two events go out: the assignment details first, then a
                                        // second event carrying only the choice id under _fpid.
                                        analytics.logEvent("fp", "personalization_assignment", bundle);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("_fpid", choiceId);
                                        analytics.logEvent("fp", "_fpc", bundle1);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 22:
                {
                    // Kind 22: same hand-off as kind 13 for the m3 listener types, through
                    // onMediaLoadData.
                    m3.MediaEventTarget request = (m3.MediaEventTarget) target;
                    int id = request.windowIndex;
                    E0.MediaLoadData mediaLoadData = (E0.MediaLoadData) this.extra;
                    ((m3.MediaSourceEventListener) payload).onMediaLoadData(id, request.mediaPeriodId, mediaLoadData);
                    return;
                }
            case 23:
                {
                    // Kind 23: has the responder synthesize an event for the physical and logical
                    // keys in payload, with false as the first argument and the time of the
                    // KeyEvent in extra.
                    o6.KeyEmbedderResponder owner = (o6.KeyEmbedderResponder) target;
                    owner.getClass();
                    N0.KeyPair pair = (N0.KeyPair) payload;
                    owner.synthesizeEvent(false, pair.physicalKey, pair.logicalKey, ((KeyEvent) this.extra).getEventTime());
                    return;
                }
            case 24:
                updateQueryTargets();
                return;
            case 25:
                {
                    // Kind 25: passes payload as the value and extra as the error to the wrapped
                    // listener.
                    x5.AsyncEventListener owner = (x5.AsyncEventListener) target;
                    u5.FirestoreException error = (u5.FirestoreException) this.extra;
                    // The error is delivered only while owner.muted is false.
                    if (!owner.muted) {
                        owner.listener.onEvent(payload, error);
                    }
                    return;
                }
            case 26:
                writeMutations();
                return;
            case 27:
                getNamedQuery();
                return;
            case 28:
                loadBundle();
                return;
            default:
                {
                    // Any kind outside 0 to 28 lands here, with target cast to a LocalStore; an
                    // unexpected kind paired with other objects fails with ClassCastException.
                    z5.LocalStore localStore = (z5.LocalStore) target;
                    // Target ids come from counter.nextId, which then advances by 2, so ids keep the
                    // parity of the first one: 4 is used and the next run gets 6.
                    e2.IdCounterAndCharCombiner counter = localStore.targetIdGenerator;
                    int targetId = counter.nextId;
                    counter.nextId = 2 + targetId;
                    z5.TargetAllocation listenState = (z5.TargetAllocation) payload;
                    listenState.targetId = targetId;
                    // The listen target records the store's current snapshot version. listenState
                    // holds the data before localStore.targetCache.addTargetData receives it.
                    long version = localStore.persistence.getTargetCache().getCurrentSequenceNumber();
                    z5.QueryPurpose purpose = z5.QueryPurpose.LISTEN;
                    x5.Target query = (x5.Target) this.extra;
                    z5.TargetData data = new z5.TargetData(query, targetId, version, purpose);
                    listenState.targetData = data;
                    // Registration in the cache is the last step, after listenState already holds
                    // both the id and the data.
                    localStore.targetCache.addTargetData(data);
                    return;
                }
        }
    }

    /**
     * Stores the three objects as given, with kind last; the caller must pair kind with objects of
     * the types that case casts to.
     */
    public TaskRunner(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets a
        // checked throwable escape; the declared return value is never produced.
        throw (T) thrown;
    }
}
