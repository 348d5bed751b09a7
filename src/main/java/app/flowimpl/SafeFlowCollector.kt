package app.flowimpl

import app.bridge.FlowSink
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** Passes values on to [collector] while its collect call runs, and only from that call's context. */
class SafeFlowCollector(@JvmField val collector: FlowSink, @JvmField val collectContext: CoroutineContext) : FlowSink {
    @JvmField
    var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emission after the collect call ended" }
        check(coroutineContext == collectContext) { "Emission from another context than the collect call's" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
