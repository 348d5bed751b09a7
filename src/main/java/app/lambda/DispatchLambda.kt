/*
 * Serves as a one-argument callback whose behavior is chosen by kind, with owner and payload
 * captured at construction. Kind 0 settles a Completer's future from an outcome: null means
 * success with the payload's completed value, a CancellationException cancels, and any other
 * throwable fails it. Kind 1 removes a resume runnable from a handler. Every other kind runs on
 * channel close: it notifies the close listener, closes the buffered queue with the cause, and
 * then hands each remaining element to the undelivered-element handler.
 */
package app.lambda

import app.android.HandlerDispatcher
import app.android.ResumeRunnable
import app.channels.BufferedQueue
import app.channels.ChannelConstants
import app.channels.ChannelResults
import app.channels.CloseListener
import app.channels.ClosedResult
import app.channels.FailedResult
import app.channels.QueueSegment
import app.concurrent.Completer
import app.coroutines.DeferredValue
import app.coroutines.Waiter
import app.messaging.MessageChannel
import app.store.StoreCallbacks
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * The Lambda base with arity 1 lets an instance pass as a Kotlin function of one argument.
 */
class DispatchLambda(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val th = obj as Throwable?
                val completer = owner as Completer
                // Every outcome sets attempted; the tag, future and cancellation references are
                // cleared only when the delegate accepts the result, and stay as they were if it
                // was already settled.
                if (th == null) {
                    val value = (payload as DeferredValue).completedValue()
                    completer.attempted = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else if (th is CancellationException) {
                    completer.attempted = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.attempted = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(th)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            // Removes only callbacks posted with this exact runnable instance.
            1 -> (owner as HandlerDispatcher).handler.removeCallbacks(payload as ResumeRunnable)
            else -> {
                val cause = obj as Throwable?
                (owner as CloseListener).invoke(cause)
                val channel = payload as MessageChannel
                (channel.queue as BufferedQueue).close(false, cause)
                var handled: Unit?
                // Drain the elements left in the closed queue and hand each one to the undelivered-element handler.
                do {
                    val queue = channel.queue as BufferedQueue
                    val receivers = BufferedQueue.receiversUpdater
                    val received = receivers.get(queue)
                    val senders = BufferedQueue.sendersUpdater
                    val sendersAndStatus = senders.get(queue)
                    var result: Any?
                    if (queue.isClosed(sendersAndStatus, true)) {
                        result = ClosedResult(queue.closeCause())
                    } else {
                        result = ChannelResults.failed
                        // The low 60 bits of sendersAndStatus hold the send counter, so a receive
                        // is tried only while fewer elements were received than sent; received 3
                        // against 5 sends leaves two cells to check.
                        if (received < (sendersAndStatus and 0xfffffffffffffffL)) {
                            val waiter = ChannelConstants.interruptedReceive
                            var segment = BufferedQueue.receiveSegmentUpdater.get(queue) as QueueSegment
                            while (true) {
                                if (queue.isClosed(senders.get(queue), true)) {
                                    result = ClosedResult(queue.closeCause())
                                    break
                                }
                                // Claims the next receive index atomically and splits it into
                                // segment and cell; with segment size 32, index 70 is segment 2,
                                // cell 6.
                                val index = receivers.getAndIncrement(queue)
                                val segmentSize = ChannelConstants.segmentSize.toLong()
                                val segmentId = index / segmentSize
                                val cell = (index % segmentSize).toInt()
                                val current: QueueSegment
                                if (segment.id != segmentId) {
                                    // If the segment can't be found, the loop claims a fresh index
                                    // and tries again.
                                    current = queue.findSegment(segmentId, segment) ?: continue
                                } else {
                                    current = segment
                                }
                                val cellResult = queue.updateCell(current, cell, index, waiter)
                                // A suspend marker means no element is ready: the waiter is
                                // prepared, the buffer expansion for this index is awaited, the
                                // slot is cleaned and the pass ends with the failed result.
                                if (cellResult === ChannelConstants.suspendMarker) {
                                    (waiter as? Waiter)?.prepareForSuspension(current, cell)
                                    queue.awaitBufferExpansion(index)
                                    current.onSlotCleaned()
                                    break
                                }
                                // Any result other than the failed marker is the element taken;
                                // the no-waiter marker is treated as impossible and throws.
                                if (cellResult !== ChannelConstants.failedMarker) {
                                    if (cellResult === ChannelConstants.noWaiterMarker) {
                                        throw IllegalStateException("unexpected")
                                    }
                                    current.cleanPrev()
                                    result = cellResult
                                    break
                                }
                                // On a failed cell, cleanPrev runs only when the index is below
                                // the send count, and the loop continues from this segment.
                                if (index < queue.sendersCount()) {
                                    current.cleanPrev()
                                }
                                segment = current
                            }
                        }
                    }
                    // A failed result becomes null and ends the loop; any other result goes to the
                    // undelivered handler with the cause, and the loop runs again.
                    if (result is FailedResult) {
                        result = null
                    }
                    handled = null
                    if (result != null) {
                        StoreCallbacks.onUndelivered.invoke(result, cause)
                        handled = Unit
                    }
                } while (handled != null)
            }
        }
    }
}
