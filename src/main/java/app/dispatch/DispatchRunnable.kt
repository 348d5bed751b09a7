/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target and
 * an integer kind, and run() casts the target to the type that kind expects and performs that
 * action. The pairing of kind and target type exists only in the when branches, so a caller must
 * match them or run() fails with ClassCastException. Kinds 0 and 20 share the same countdown
 * logic, kind 13 delegates to a private helper, and any kind outside 0 to 28 takes the engine
 * font-prefetch branch. The runnable keeps no state beyond its two fields; all mutation happens on
 * the targets.
 */
package app.dispatch

import android.content.SharedPreferences
import android.os.HandlerThread
import android.support.v4.media.session.MergedHelpers
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.activity.ActivityHost
import app.activity.PendingRunnable
import app.mediaanalytics.AnalyticsHub as AnalyticsCollector
import app.mediaanalytics.HubEvent as AnalyticsEvent
import app.callbacks.CallbackLambda
import app.channel.MessageCodec
import app.channel.ReplyHandler
import app.common.CommonUtils
import app.core.StreamCallbacks
import app.deferred.DeferredRunner
import app.engine.FlutterEngineState
import app.mediaanalytics.HubEvent as MediaEvent
import app.executors.SerialExecutor
import app.fragment.HostActivity
import app.fragment.Operation
import app.fragment.OperationController
import app.jobs.QueuedTask
import app.messaging.IntentWork
import app.messaging.MessageChannel
import app.parcel.EngineHolder
import app.player.PlayerAction
import app.prefs.PreferencesQueue
import app.remote.OnlineStateTracker
import app.remote.RemoteStream
import app.dispatch3.StreamRetryTask
import app.remote.StreamState
import app.scheduling.TaskWorker
import app.startup.RefCounter
import app.status.CallState
import app.tasks.WhenAllCounter
import app.timers.DelayedTask
import app.transport.ChannelTimer
import app.transport.RetryTimer
import app.transport.TransportHandle
import app.transport.TransportTask
import app.util.TimerId
import app.util.WorkerQueue
import app.view.ViewHost
import app.webview.InstanceManager
import app.webview.InstanceManagerApi
import app.webview.RemovalCallback
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.n_2
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Locale

// Runs one of several deferred actions on [target], selected by [kind].
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Fixes kind 21, so run() calls applyOperation(null) on the controller.
     */
    constructor(controller: OperationController, operation: Operation) : this(controller, 21)

    // Writes the queued items, each followed by the separator, back to the preferences.
    private fun persistQueue() {
        val queue = target as PreferencesQueue
        // Holding the deque's monitor keeps other code that locks the same deque from changing it
        // mid-loop, so the stored string is one consistent snapshot; for items a and b with
        // separator ";" the value is "a;b;", with a separator after the last item too.
        synchronized(queue.items as ArrayDeque<*>) {
            val editor = (queue.preferences as SharedPreferences).edit()
            val key = queue.queueName as String
            val builder = StringBuilder()
            for (item in queue.items as ArrayDeque<String>) {
                builder.append(item)
                builder.append(queue.separator as String)
            }
            // commit() writes synchronously and runs inside the lock, so the write finishes before
            // another locker proceeds; an empty queue stores an empty string.
            editor.putString(key, builder.toString()).commit()
        }
    }

    /**
     * Decrements under the counter's lock: reaching exactly zero calls finish(), dropping below
     * zero calls fail with IllegalStateException, and once done is set a call changes nothing.
     * With remaining 2, the first call leaves 1 and does nothing more, the second reaches 0 and
     * finishes.
     */
    private fun countDownCallback() {
        val counter = target as WhenAllCounter
        synchronized(counter.lock) {
            if (!counter.done) {
                counter.remaining -= 1L
                val left = counter.remaining
                if (left <= 0L) {
                    if (left < 0L) {
                        counter.fail(IllegalStateException())
                    } else {
                        counter.finish()
                    }
                }
            }
        }
    }

    /**
     * Each branch casts target without checking, so the kind chosen at construction decides which
     * type target must be.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Same countdown as countDownCallback, which kind 20 uses.
                val task = target as WhenAllCounter
                synchronized(task.lock) {
                    if (!task.done) {
                        task.remaining -= 1L
                        val left = task.remaining
                        if (left <= 0L) {
                            if (left < 0L) {
                                task.fail(IllegalStateException())
                            } else {
                                task.finish()
                            }
                        }
                    }
                }
            }
            1 -> (target as HandlerThread).quit()
            2 -> {
                // Marks the stream open and resets its backoff, then arms a health-check timer
                // only when none is pending, so repeated open notifications don't stack timers.
                val stream = (target as StreamCallbacks).stream as RemoteStream
                CommonUtils.log(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.state = StreamState.Open
                stream.backoff.reset()
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(TimerId.HEALTH_CHECK_TIMEOUT, RemoteStream.healthCheckIntervalMs, StreamRetryTask(stream, 1))
                }
            }
            3 -> {
                val tracker = target as OnlineStateTracker
                // Clearing the reference records that this timer has fired; the assertion then
                // requires state 1, since leaving that state should have cancelled the timer, and
                // the tracker moves to state 3 after logging the warning.
                tracker.offlineTimer = null
                MergedHelpers.hardAssert("Timer should be canceled if we transitioned to a different state.", tracker.state == 1)
                tracker.logOfflineWarning(String.format(Locale.ENGLISH, "Backend didn't respond within 10 seconds\n"))
                tracker.updateState(3)
            }
            // nothing to do for this target
            4 -> Unit
            5 -> {
                // Rethrows the stored throwable on this thread: an OutOfMemoryError is wrapped in
                // a new OutOfMemoryError with a message and the original as cause, keeping the
                // error type; anything else is wrapped in RuntimeException.
                val th = target as Throwable
                if (th is OutOfMemoryError) {
                    val outOfMemory =
                        OutOfMemoryError("Firestore (25.1.3) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemory.initCause(th)
                    throw outOfMemory
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.3).", th)
            }
            6 -> {
                val task = target as DelayedTask
                (task.queue as WorkerQueue).verifyIsCurrentThread()
                if (task.future != null) {
                    task.markDone()
                    (task.action as Runnable).run()
                }
            }
            7 -> (target as ViewHost).setViewTreeFlags()
            8 -> {
                val controller = target as app.work.WorkController
                (controller.executor as SerialExecutor).submit(CallbackLambda(controller, 4))
            }
            9 -> (target as ReplyHandler).reply(null)
            10 -> (target as PlayerAction).perform()
            11 -> {
                val collector = target as AnalyticsCollector
                // Sends one event stamped with the current event time, then releases the
                // listeners; kind 28 does the same with a different event argument.
                collector.sendEvent(collector.currentEventTime(), 1028, AnalyticsEvent(28))
                collector.listeners.release()
            }
            12 -> {
                val counter = target as RefCounter
                // Above zero nothing else happens, below zero throws with the new negative count
                // as message, and exactly zero fires onZero; from count 1 one run fires, from
                // count 0 it throws with message -1.
                val i = counter.count - 1
                counter.count = i
                if (i > 0) return
                if (i < 0) throw IllegalStateException(counter.count.toString())
                counter.onZero.fire()
            }
            13 -> persistQueue()
            14 -> {
                val work = target as IntentWork
                // Logs that the work ran too long, then completes its task source with a null
                // result.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + work.intent.action + " finishing."
                )
                work.taskSource.trySetResult(null)
            }
            15 -> {
                val manager = target as InstanceManager
                // Polls the reference queue until it is empty; each collected reference still
                // mapped to an identifier has its strong and weak entries removed and the
                // identifier sent over the message channel.
                if (!manager.stopped) {
                    while (true) {
                        val reference = manager.referenceQueue.poll() as WeakReference<*>? ?: break
                        // Removing the mapping means each identifier is handled at most once;
                        // references no longer in the map are skipped.
                        val identifier = manager.identifiersByReference.remove(reference) as Long?
                        if (identifier != null) {
                            manager.strongInstances.remove(identifier)
                            manager.weakInstances.remove(identifier)
                            val listener = manager.finalizationListener
                            val callback = RemovalCallback(identifier)
                            val api = listener.api as InstanceManagerApi
                            val codec = InstanceManagerApi.codecProvider.get() as MessageCodec
                            val messenger = api.messenger
                            MessageChannel(
                                messenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                codec, null
                            ).send(CommonUtils.wrapInList(identifier), CallbackLambda(callback, 29))
                        }
                    }
                    // Schedules the manager's release task after the cleanup interval; a stopped
                    // manager skips both the polling and this rescheduling.
                    manager.handler.postDelayed(manager.releaseTask, manager.cleanupIntervalMs)
                }
            }
            16 -> {
                val retry = target as RetryTimer
                // Cancels the pending call only if it is neither cancelled nor finished, then
                // drops the future reference.
                val pending = retry.pending
                if (pending != null) {
                    val state = pending.state as CallState
                    if (!state.cancelled && !state.finished) {
                        pending.cancel()
                    }
                }
                retry.scheduledFuture = null
            }
            17 -> (target as ChannelTimer).fire()
            18 -> {
                val transport = (target as TransportHandle).transport
                // Posts follow-up work to the transport's executor instead of running it here.
                transport.executor.post(TransportTask(transport, 5))
            }
            19 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent when the resumed counter is zero, and ON_STOP only when the
                // started counter is zero and a pause was sent, so ON_STOP never precedes
                // ON_PAUSE.
                val resumed = owner.resumedCounter
                val registry = owner.registry
                if (resumed == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            20 -> countDownCallback()
            21 -> (target as OperationController).applyOperation(null)
            22 -> (target as HostActivity).invalidateOptionsMenu()
            23 -> {
                val holder = target as PendingRunnable
                // Runs the stored runnable once and clears it only after run returns.
                val runnable = holder.pending
                if (runnable != null) {
                    runnable.run()
                    holder.pending = null
                }
            }
            24 -> ActivityHost.onReady(target as ActivityHost)
            25 -> {
                val runner = target as DeferredRunner
                // Runs queued tasks head first until the list is empty or current is non-null; the
                // head is removed after its action returns, and current is read again on each
                // pass, so a task that sets it stops the loop.
                while (true) {
                    val tasks = runner.pendingTasks
                    if (tasks.isEmpty() || runner.current != null) return
                    (tasks[0] as QueuedTask).action.run()
                    tasks.removeAt(0)
                }
            }
            26 -> (target as n_2).e(false)
            27 -> (target as TaskWorker).wake()
            28 -> {
                val collector = target as AnalyticsCollector
                collector.sendEvent(collector.currentEventTime(), 1028, MediaEvent(14))
                collector.listeners.release()
            }
            else -> (((target as EngineHolder).engine as FlutterEngineState).flutterJni as FlutterJNI).prefetchDefaultFontManager()
        }
    }
}
