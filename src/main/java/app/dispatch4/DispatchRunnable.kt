/*
 * One Runnable type carries many unrelated small jobs, and the integer kind picks the job. run
 * casts target and argument to whatever types that branch expects, so whoever builds an instance
 * must pair the kind with matching objects; a wrong pairing throws ClassCastException only when
 * the task runs. The branches mostly write into shared objects passed in as target: player fields,
 * analytics hubs, task schedulers, provider holders, and the audio release counter in AudioOutput.
 * Branches that touch state other threads can see do so under that object's monitor or the lock
 * the shared object exposes.
 */
package app.dispatch4

import app.mediaanalytics.AnalyticsHub as AnalyticsDispatcher
import app.mediaanalytics.HubEvent as EventInvoker
import app.callbacks.CallbackLambda as ReplyAdapter
import app.audio.AudioOutput
import app.audiorender.AudioRenderer
import app.audiorender.AudioTrackConfig
import app.audiorender.RelayTask
import app.binding.Binding
import app.bridge.BridgeRegistrar
import app.messaging.BinaryChannel as MessageBus
import app.channel.MessageCodec as PayloadCodec
import app.channel.StreamSink
import app.components.DeferredProvider
import app.components.ProviderSet
import app.concurrent.Latch
import app.controls.ToggleControl
import app.core.StoreClient
import app.core.SyncCoordinator
import app.decoder.DecoderStats
import app.events.EventHandler
import app.events.PublishedEvent
import extractor.SeekIndex
import extractor.UnseekableIndex
import app.futures.FutureHolder
import app.inject.ProviderHandler
import app.inject.ValueProvider
import app.mediautil.MediaChecks as LegacyChecks
import app.mediautil.MediaPlatform as LegacyPlatform
import app.logging.StoreLog
import app.manifest.ManifestLoader
import app.media.FrameSize
import app.media.MediaTimeline
import app.media.MediaTimeline as LegacyTimeline
import app.media.PeriodDetails
import app.media.PeriodDetails as PeriodInfo
import app.media.StateBox
import format.TrackFormat
import app.mediaanalytics.AnalyticsHub
import app.mediaanalytics.EventStamp
import app.mediaanalytics.HubEvent
import app.mediasource.SourcePeriodId
import app.mediautil.ConnectivityMonitor
import app.mediautil.MediaChecks
import app.mediautil.MediaPlatform
import app.messaging.DeferredCall
import app.messaging.MessageChannel
import metadata.StreamHeaders
import app.network.NetworkTypeListener
import app.parcel.IntentReceiver
import app.persistence.IndexTask
import app.persistence.LocalIndexStore
import app.persistence.PersistenceFiles
import app.playback.CallbackToken
import app.playback.CompositeMediaTimeline
import app.playback.CompositeMediaTimeline as CompositeTimeline
import app.playback.MediaSourceHolder
import app.playback.MediaSourceHolder as SourceHolder
import app.playback.PendingMessage
import app.playback.PendingMessage as QueuedMessage
import app.playback.PlaybackEngine
import app.playback.PlaybackEngine as LegacyPlayer
import app.playback.PlaybackError
import app.playback.PlaybackError as PlaybackFailure
import app.playback.PlaybackState
import app.playback.PlaybackState as PlaybackSnapshot
import app.playback.PlayerCallbacks
import app.playback.PlayerCallbacks as PlayerListener
import app.playback.SizeChangedEvent
import app.rendering.RendererEventRelay
import app.resolvable.ResultFuture
import app.scheduler.TaskScheduler
import app.selection.SelectionController
import app.selection.SelectionItem
import app.selection.SelectionSession
import app.mediasource.SourcePeriodId as MediaPeriodRef
import app.mediasource.SourcePeriodId as PeriodId
import app.source.ProgressivePeriod
import app.source.RendererHolder
import app.store.EventStreamHandler
import app.store.StoreEvent
import app.store.StoreException
import app.tasks.TaskHandle
import app.tasks.TaskRequest
import app.tasks.TaskState
import app.threads.PriorityThreadFactory
import app.threads.SettableTask
import app.transition.EffectInfo
import app.transition.TransitionEffect
import app.updates.InfoUpdate
import app.updates.InfoUpdate as PlaybackUpdate
import app.rendering.RendererEventRelay as VideoEventRelay
import app.webview.EventBinding
import app.webview.RemovalCallback as ReplyCallback
import app.webview.ScriptChannel
import app.webview.ScriptChannelApi
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.view.ViewGroup
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Arrays
import java.util.concurrent.Callable

/**
 * 按 kind 分派的多用途 Runnable;
 * target 和 argument 的实际类型随 kind 而定.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    /**
     * Builds a kind 5 task, so run stores format as the player's video format and reports it to
     * analytics.
     */
    constructor(relay: RendererEventRelay, format: TrackFormat, token: CallbackToken?) : this(
        5,
        relay,
        format
    )

    override fun run() {
        // Kinds 0 to 28 each select one handler. Any other value, negative or larger, falls to
        // configureIndexes.
        when (kind) {
            0 -> {
                handlePlaybackUpdate()
            }

            1 -> {
                deliverLegacyMessage()
            }

            2 -> {
                dispatchPlayerEvent0()
            }

            3 -> {
                releaseAudioTrack0()
            }

            4 -> {
                updateVideoSize()
            }

            5 -> {
                updateVideoFormat()
            }

            6 -> {
                dispatchEventAndClear0()
            }

            7 -> {
                forwardIntent()
            }

            8 -> {
                completeWithResult()
            }

            9 -> {
                postChannelMessage()
            }

            10 -> {
                viewTransitionEnd0()
            }

            11 -> {
                applyRequest()
            }

            12 -> {
                updateTaskState0()
            }

            13 -> {
                provideValue0()
            }

            14 -> {
                addOrDeliver0()
            }

            15 -> {
                invokeConsumer()
            }

            16 -> {
                doWork()
            }

            17 -> {
                runTask()
            }

            18 -> {
                applySeekIndex()
            }

            19 -> {
                deliver()
            }

            20 -> {
                handleInfoUpdate()
            }

            21 -> {

                deliverMessage0()
            }

            22 -> {
                reloadManifest()
            }

            23 -> {
                dispatchDefaultEvent()
            }

            24 -> {

                notifyAudioTrack()
            }

            25 -> {
                clearPersistence()
            }

            26 -> {
                onMessage0()
            }

            27 -> {
                checkSelection()
            }

            28 -> {
                awaitPendingWrites0()
            }

            else -> {
                configureIndexes()
            }
        }
    }

    /**
     * Runs the wrapped command on the current thread after giving that thread the factory's
     * priority and, if one is set, its StrictMode policy. Both settings stay on the thread after
     * the command returns.
     */
    private fun doWork() {
        val client = target as PriorityThreadFactory
        Process.setThreadPriority(client.priority)
        val threadPolicy = client.threadPolicy

        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy)
        }

        val command = argument as Runnable
        command.run()
    }

    private fun configureIndexes() {
        val indexStore: LocalIndexStore = (target as StoreClient).indexStore
        // The argument list goes to an IndexTask built with mode 1, and the whole change runs as a
        // single persistence transaction labelled "Configure indexes".
        val task = IndexTask(indexStore, argument as ArrayList<*>, 1)
        indexStore.persistence.runTransaction("Configure indexes", task)
    }

    private fun deliverMessage0() {
        val message = argument as PendingMessage

        try {

            // The empty block takes and releases the message's monitor. This waits for any thread
            // holding that lock to finish, and it makes writes made under the lock visible here
            // before the handler runs.
            synchronized(message) {}

            try {
                message.receiver.handleMessage(message.type, message.payload)
            } finally {
                // Runs whether or not the receiver throws, so the message is marked processed in
                // both cases.
                message.markProcessed(true)
            }
        } catch (exception: PlaybackError) {
            MediaChecks.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception)
            throw RuntimeException(exception)
        }
    }

    private fun dispatchPlayerEvent0() {
        val relay = target as VideoEventRelay
        val counters = argument as DecoderStats

        // Same monitor handoff as in deliverMessage0, here on the decoder counters before they are
        // reported.
        synchronized(counters) {
        }
        val listener: PlayerListener = relay.listener
        val sdkInt = LegacyPlatform.sdkInt
        val analyticsListener: AnalyticsDispatcher = listener.player.analytics
        // The event time is taken for the playing period. Flag 1013 is also sent by
        // dispatchDefaultEvent, which uses invoker 6 instead of 7.
        analyticsListener.sendEvent(
            analyticsListener.eventTimeFor(analyticsListener.periodTracker.playingPeriod as MediaPeriodRef),
            /* eventFlag =*/ 1013,
            /* eventListenerInvoker =*/ EventInvoker(7)
        )
    }

    private fun releaseAudioTrack0() {
        val audioTrack = target as AudioTrack
        val release = argument as Latch

        // The track is flushed before it is released.
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            release.open()
            // The decrement, the zero check and the shutdown happen under one shared lock. With
            // two pending releases, the first leaves the count at 1 and the second reaches 0, then
            // shuts down the executor and clears it.
            synchronized(AudioOutput.releaseLock) {
                AudioOutput.pendingReleaseCount--
                if (AudioOutput.pendingReleaseCount == 0) {
                    // Assumes the executor is still set whenever the count reaches zero; if it is
                    // null, this throws NullPointerException.
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }

    private fun dispatchEventAndClear0() {

        val relay = target as RendererEventRelay
        val counters = argument as DecoderStats
        synchronized(counters) {
        }
        val callbacks: PlayerCallbacks = relay.listener
        val sdkInt = MediaPlatform.sdkInt
        val player: PlaybackEngine = callbacks.player
        val analyticsListener: AnalyticsHub = player.analytics
        // The event time is computed once and reused: it is passed to sendEvent and also stored
        // inside the EventBinding with the counters.
        val eventTime: EventStamp =
            analyticsListener.eventTimeFor(analyticsListener.periodTracker.playingPeriod as SourcePeriodId)
        analyticsListener.sendEvent(
            eventTime,
            /* eventFlag =*/ 1020,
            /* eventListenerInvoker =*/ EventBinding(eventTime, counters, 21)
        )
        // The player's video format is cleared only after the event with flag 1020 has been sent.
        player.videoFormat = null
    }

    private fun updateTaskState0() {
        val dispatcher = target as TaskScheduler
        val call = argument as TaskHandle
        // All set changes and refreshes happen while holding the scheduler's monitor, so other
        // users of these collections see either none of them or all of them.
        synchronized(dispatcher) {
            // 活动集合的旧副本, 用于之后逐个刷新
            val previousActive = HashSet<TaskHandle>(dispatcher.activeTasks as HashSet<TaskHandle>)

            // 把任务从等待集合移到活动集合
            (dispatcher.pendingTasks as HashSet<TaskHandle>).remove(call)
            (dispatcher.activeTasks as HashSet<TaskHandle>).add(call)

            // 请求未处于活动状态时, 移除按其键登记的条目
            val request: TaskRequest? = call.request
            val binding: Binding? = request?.binding
            // The key entry is removed when there is no request, no binding, or a binding whose
            // TaskState is not active. An active bound request keeps its entry.
            if (request == null || binding == null || !(binding.value as TaskState).isActive()) {
                if (call.request?.key() != null) {
                    (dispatcher.tasksByKey as HashMap<Any?, Any?>).remove(call.request?.key())
                }
            }

            // call is refreshed first, then every task taken from the copy made before call was
            // added.
            dispatcher.refresh(call)

            for (other in previousActive) {
                dispatcher.refresh(other)
            }
        }
    }

    private fun provideValue0() {

        val subject = this.target as DeferredProvider
        val item = this.argument as ValueProvider

        // The check runs outside the lock. A second call finds a delegate already set and throws
        // IllegalStateException with this message.
        check(subject.delegate === DeferredProvider.UNSET) { "provide() can be called only once." }
        // The pending handler is swapped out and the delegate is published in one locked step, so
        // only one caller obtains the handler.
        val observer: ProviderHandler? = synchronized(subject) {
            val tmp: ProviderHandler? = subject.pendingHandler
            subject.pendingHandler = null
            subject.delegate = item
            tmp
        }
        // The handler is called after the lock is released. There must be one pending; if it is
        // null, this throws NullPointerException.
        observer!!.onAvailable(item)
    }

    private fun addOrDeliver0() {
        val subject = this.target as ProviderSet
        val item = this.argument as ValueProvider
        // Under the set's lock, the provider is queued while values is still null. Once values
        // exists, the provider is resolved at once with get() and its result is added.
        synchronized(subject) {
            if (subject.values == null) {
                subject.pendingProviders.add(item)
            } else {
                subject.values!!.add(item.get())
            }
        }
    }

    private fun invokeConsumer() {
        // Only the entry's key is used, as the handler that receives the event.
        val entry = target as Map.Entry<*, *>
        val event = argument as PublishedEvent
        (entry.key as EventHandler).handle(event)
    }

    private fun viewTransitionEnd0() {
        val container = target as ViewGroup
        val effect = argument as TransitionEffect

        // The container's transition for the effect's view is ended before the effect is marked
        // complete.
        container.endViewTransition(effect.view)
        val info: EffectInfo = effect.info
        info.completeSpecialEffect()
    }

    private fun handlePlaybackUpdate() {
        val call = target as LegacyPlayer


        val task = argument as PlaybackUpdate
        // Acks are counted down, and the update is applied only when the count reaches zero. For
        // example, with 3 pending acks an update carrying 2 leaves 1 and applies nothing; a later
        // update carrying 1 brings the count to 0 and is applied. Discontinuity and
        // play-when-ready reasons are recorded in every case, so they carry over until the update
        // is applied.
        call.pendingAcks = call.pendingAcks - task.acks
        val pendingOperationAcks: Int = call.pendingAcks

        if (task.hasDiscontinuity) {
            call.discontinuityReason = task.discontinuityReason
            call.pendingDiscontinuity = true
        }

        if (task.hasPlayWhenReadyReason) {
            call.playWhenReadyReason = task.playWhenReadyReason
        }

        if (pendingOperationAcks == 0) {
            val newTimeline: LegacyTimeline = (task.info as PlaybackSnapshot).timeline
            // When the timeline goes from non-empty to empty, the masking window index is reset to
            // -1 and the masking position to 0.
            if (!call.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                call.maskingWindowIndex = -1
                call.maskingPositionMs = 0L
            }
            if (!newTimeline.isEmpty()) {
                val timelines: List<*> =
                    Arrays.asList(*(newTimeline as CompositeTimeline).children)
                // The composite timeline must have exactly one child per source holder. Children
                // are then assigned to holders by index.
                LegacyChecks.checkArgument(timelines.size == call.sourceHolders.size)

                var i = 0
                while (i < timelines.size
                ) {
                    (call.sourceHolders[i] as SourceHolder).timeline = timelines[i] as LegacyTimeline
                    i++
                }
            }
            var positionDiscontinuity = true
            // This constant equals Long.MIN_VALUE + 1. It is what gets passed on whenever no
            // position discontinuity is reported.
            var positionDiscontinuityPositionUs = -9223372036854775807L
            if (call.pendingDiscontinuity) {
                // A pending discontinuity is dropped when the new info has the same period and its
                // start equals the current position, because nothing moved.
                if ((task.info as PlaybackSnapshot).periodId == call.playbackInfo.periodId &&
                    (task.info as PlaybackSnapshot).discontinuityStartUs == call.playbackInfo.positionUs
                ) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    // For a non-ad period in a non-empty timeline, the period is filled and its
                    // window offset is added. For example, a start of 2,000,000 µs with an offset
                    // of 500,000 µs gives 2,500,000 µs. Otherwise the start is passed on
                    // unchanged.
                    if (!newTimeline.isEmpty() && !(task.info as PlaybackSnapshot).periodId.isAd()) {
                        val periodId: PeriodId = (task.info as PlaybackSnapshot).periodId
                        val previousPeriodPositionUs: Long =
                            (task.info as PlaybackSnapshot).discontinuityStartUs
                        val period: PeriodInfo = call.period
                        newTimeline.fillPeriod(periodId.uid, period)
                        positionDiscontinuityPositionUs =
                            previousPeriodPositionUs + period.windowOffsetUs
                    } else {
                        positionDiscontinuityPositionUs = (task.info as PlaybackSnapshot).discontinuityStartUs
                    }
                }
            } else {
                positionDiscontinuityPositionUs = -9223372036854775807L
                positionDiscontinuity = false
            }

            // The flag is cleared before the update is applied, so the next batch of acks starts
            // without a pending discontinuity.
            call.pendingDiscontinuity = false
            call.updatePlaybackInfo(
                (task.info as PlaybackSnapshot), 1,
                call.playWhenReadyReason,
                /* ignored =*/false,
                positionDiscontinuity,
                call.discontinuityReason, positionDiscontinuityPositionUs,
                -1,
                /* ignored =*/false
            )
        }
    }

    private fun deliverLegacyMessage() {
        val message = this.argument as QueuedMessage

        try {
            // Same handoff, delivery, mark-processed and rethrow sequence as deliverMessage0, on
            // the aliased message and error types.
            synchronized(message) {
            }

            try {
                message.receiver.handleMessage(
                    message.type,
                    message.payload
                )
            } finally {
                message.markProcessed(true)
            }
        } catch (exception: PlaybackFailure) {
            LegacyChecks.warn(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                exception
            )
            throw RuntimeException(exception)
        }
    }

    private fun updateVideoSize() {
        val relay = target as RendererEventRelay
        val sdkInt = MediaPlatform.sdkInt
        val player: PlaybackEngine = relay.listener.player
        val videoSize = argument as FrameSize

        // The size is stored on the player before event 25 goes to its listeners.
        player.videoSize = videoSize

        player.listeners.sendEvent(
            /* eventFlag =*/25,
            /* eventListenerInvoker =*/SizeChangedEvent(videoSize)
        )
    }

    private fun updateVideoFormat() {
        val relay = target as RendererEventRelay
        val sdkInt = MediaPlatform.sdkInt
        val callbacks: PlayerCallbacks = relay.listener
        val format = argument as TrackFormat
        val player: PlaybackEngine = callbacks.player
        player.videoFormat = format
        val analyticsListener: AnalyticsHub = player.analytics
        // Unlike the 1013 and 1020 events, this one takes its event time from the reading period
        // rather than the playing period.
        analyticsListener.sendEvent(
            analyticsListener.eventTimeFor(analyticsListener.periodTracker.readingPeriod as SourcePeriodId),
            /* eventFlag =*/ 1017,
            /* eventListenerInvoker =*/ HubEvent(8)
        )
    }

    private fun forwardIntent() {
        (target as IntentReceiver).onIntent(argument as Intent)
    }

    private fun completeWithResult() {

        val future = argument as TaskCompletionSource<Any?>
        val callable = target as DeferredCall
        // Any Exception from the call completes the source with that exception; Errors propagate
        // instead.
        try {
            future.setResult(callable.call())
        } catch (e: Exception) {
            future.setException(e)
        }
    }

    private fun postChannelMessage() {
        val reply = ReplyCallback(1)
        val channel = target as ScriptChannel
        val api: ScriptChannelApi = channel.api
        val message = argument as String
        val registrar: BridgeRegistrar = api.registrar
        val codec: PayloadCodec = registrar.codec()
        // A new channel is built on every call from the registrar's messenger and codec. It sends
        // the script channel and the message together as a two-element list, and any reply goes to
        // ReplyCallback(1) through the adapter.
        MessageChannel(
            registrar.messenger as MessageBus,
            "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
            codec,
            null
        ).send(listOf(channel, message), ReplyAdapter(reply, 29))
    }

    private fun applyRequest() {

        val task = target as TaskHandle
        val newRequest = argument as TaskRequest

        // onStart runs before the request is assigned, and onUpdate runs after, so onUpdate
        // already sees the new request.
        newRequest.onStart.run()
        task.request = newRequest

        task.onUpdate.run()

    }

    private fun runTask() {
        val callable = target as Callable<*>
        // The holder's future must be a SettableTask. It is completed with the call's value, or
        // failed with any Exception the call throws.
        val listenableFuture: ResultFuture = (argument as FutureHolder).future as SettableTask
        try {
            val value: Any? = callable.call()
            listenableFuture.complete(value)
        } catch (e: Exception) {
            listenableFuture.fail(e)
        }
    }

    private fun applySeekIndex() {
        val exoPlayer = target as ProgressivePeriod
        val headers: StreamHeaders? = exoPlayer.streamHeaders
        val seekIndex = argument as SeekIndex
        // When stream headers are present, an UnseekableIndex is stored in place of the given
        // index. Duration and seekability are still read from the given index.
        exoPlayer.seekIndex =
            if (headers == null) seekIndex else UnseekableIndex(-9223372036854775807L)
        exoPlayer.durationUs = seekIndex.durationUs()
        // The source counts as live only when its length is unknown and the index reports the
        // constant duration. Live gives data type 7; anything else gives 1.
        exoPlayer.isLive =
            (!exoPlayer.lengthKnown && seekIndex.durationUs() == -9223372036854775807L)
        exoPlayer.dataType = (if (exoPlayer.isLive) 7 else 1)
        val durationUs: Long = exoPlayer.durationUs
        val seekable: Boolean = seekIndex.isSeekable()
        val isLive: Boolean = exoPlayer.isLive
        exoPlayer.listener.onSourceInfoRefreshed(
            durationUs,
            seekable,
            isLive
        )
        // Preparation is finished only the first time; later index updates just refresh the source
        // info.
        if (!exoPlayer.prepared) {
            exoPlayer.finishPrepare()
        }
    }

    private fun deliver() {
        // Reads the monitor's current network type and hands it straight to the listener.
        val networkType = (target as ConnectivityMonitor).networkType()
        (argument as NetworkTypeListener).onNetworkTypeChanged(networkType)
    }

    private fun dispatchDefaultEvent() {
        val relay = this.target as RendererEventRelay
        val counters = argument as DecoderStats
        // Same handoff and analytics path as dispatchPlayerEvent0, differing only in invoker 6.
        synchronized(counters) {
        }
        val callbacks: PlayerCallbacks = relay.listener
        val sdkInt = MediaPlatform.sdkInt
        val analyticsListener: AnalyticsHub = callbacks.player.analytics
        analyticsListener.sendEvent(
            analyticsListener.eventTimeFor(analyticsListener.periodTracker.playingPeriod as SourcePeriodId),
            /* eventFlag =*/ 1013,
            /* eventListenerInvoker =*/ HubEvent(6)
        )
    }

    private fun handleInfoUpdate() {
        val exoPlayer = target as PlaybackEngine
        val playbackInfoUpdate = argument as InfoUpdate

        // Same ack countdown and discontinuity handling as handlePlaybackUpdate, minus the
        // play-when-ready reason; the update applies only when pending acks reach zero.
        exoPlayer.pendingAcks -= playbackInfoUpdate.acks
        val pendingOperationAcks: Int = exoPlayer.pendingAcks


        if (playbackInfoUpdate.hasDiscontinuity) {
            exoPlayer.discontinuityReason = playbackInfoUpdate.discontinuityReason
            exoPlayer.pendingDiscontinuity = true
        }

        if (pendingOperationAcks == 0) {
            val newTimeline: MediaTimeline = (playbackInfoUpdate.info as PlaybackState).timeline
            if (!exoPlayer.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                exoPlayer.maskingWindowIndex = -1
                exoPlayer.maskingPositionMs = 0L
            }

            if (!newTimeline.isEmpty()) {
                val timelines: List<*> =
                    Arrays.asList(*(newTimeline as CompositeMediaTimeline).children)
                // Holds the same invariant as before: one child timeline per source holder,
                // assigned by index.
                MediaChecks.checkArgument(timelines.size == exoPlayer.sourceHolders.size)

                var i = 0
                while (i < timelines.size
                ) {
                    (exoPlayer.sourceHolders[i] as MediaSourceHolder).timeline = timelines[i] as MediaTimeline
                    i++
                }
            }

            var positionDiscontinuity = true
            var positionDiscontinuityPositionUs = -9223372036854775807L
            if (exoPlayer.pendingDiscontinuity) {
                // The pending discontinuity is cancelled when the period matches and the start
                // equals the current position.
                if ((playbackInfoUpdate.info as PlaybackState).periodId == exoPlayer.playbackInfo.periodId &&
                    (playbackInfoUpdate.info as PlaybackState).discontinuityStartUs == exoPlayer.playbackInfo.positionUs
                ) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    // Ad periods and empty timelines skip the window-offset adjustment and use the
                    // raw start.
                    if (!newTimeline.isEmpty() && !(playbackInfoUpdate.info as PlaybackState).periodId.isAd()) {
                        val periodId: SourcePeriodId = (playbackInfoUpdate.info as PlaybackState).periodId
                        val previousPeriodPositionUs: Long =
                            (playbackInfoUpdate.info as PlaybackState).discontinuityStartUs
                        val period: PeriodDetails = exoPlayer.period
                        newTimeline.fillPeriod(periodId.uid, period)
                        // The value is the microsecond start plus the window
                        // offset in microseconds.
                        positionDiscontinuityPositionUs =
                            previousPeriodPositionUs + period.windowOffsetUs
                    } else {
                        positionDiscontinuityPositionUs =
                            (playbackInfoUpdate.info as PlaybackState).discontinuityStartUs
                    }
                }
            } else {
                positionDiscontinuityPositionUs = -9223372036854775807L
                positionDiscontinuity = false
            }

            // Cleared before applying, so a later update must report a new discontinuity to raise
            // it again.
            exoPlayer.pendingDiscontinuity = false
            exoPlayer.updatePlaybackInfo(
                (playbackInfoUpdate.info as PlaybackState), 1, positionDiscontinuity,
                exoPlayer.discontinuityReason, positionDiscontinuityPositionUs, -1
            )
        }
    }

    private fun reloadManifest() {
        val loader = target as ManifestLoader
        // The pending flag is already false while load runs.
        loader.reloadPending = false
        loader.load(argument as Uri)
    }

    private fun notifyAudioTrack() {
        val config = argument as AudioTrackConfig
        val relay: RendererEventRelay = ((target as RendererHolder).renderer as AudioRenderer).eventRelay
        val handler: Handler? = relay.handler
        // Posts a kind 2 RelayTask with the config to the relay's handler. Without a handler,
        // nothing is delivered.
        if (handler != null) {
            handler.post(RelayTask(relay, config, 2))
        }
    }

    private fun onMessage0() {

        val handler = target as EventStreamHandler
        val event = argument as StoreEvent

        (handler.stream.sink as StreamSink).success(event)
    }

    private fun checkSelection() {

        val controller = target as SelectionController
        val state: StateBox = controller.state
        val item = argument as SelectionItem

        ((state.value as SelectionSession).model.items[item.index] as ToggleControl).setChecked(
            true
        )
    }

    private fun awaitPendingWrites0() {
        val syncEngine: SyncCoordinator = (target as StoreClient).syncEngine


        // With the network off, a warning is logged but the waiter is still registered.
        if (!syncEngine.remoteStore.networkAllowed) {
            StoreLog.log(
                1,
                "B",
                "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled."
            )
        }
        val batchId = syncEngine.localStore.mutationQueue.highestUnacknowledgedBatchId()
        val callbackSource: TaskCompletionSource<Void> =
            argument as TaskCompletionSource<Void>
        // A batch id of -1 means no batch is unacknowledged, so the source completes at once with
        // null.
        if (batchId == -1) {
            callbackSource.setResult(null)
            return
        }

        val writesPendingBatches =
            syncEngine.pendingWriteCallbacks as HashMap<Int, MutableList<TaskCompletionSource<Void>>>

        // Waiters are grouped by batch id. The list is created on first use, and later waiters on
        // the same batch are appended to it.
        if (!writesPendingBatches.containsKey(batchId)) {
            writesPendingBatches[batchId] = ArrayList<TaskCompletionSource<Void>>()
        }
        writesPendingBatches[batchId]!!.add(callbackSource)
    }

    private fun clearPersistence() {
        val result = argument as TaskCompletionSource<Void>
        val firestore = target as FirebaseFirestore
        // Only StoreException completes the result with an error; any other exception propagates
        // and leaves the result incomplete.
        try {
            PersistenceFiles.clear(firestore.context, firestore.databaseId, firestore.persistenceKey)
            result.setResult(null)
        } catch (exception: StoreException) {
            result.setException(exception)
        }
    }
}
