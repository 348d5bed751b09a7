/*
 * Suspending source that pushes its values into a given FlowSink when collected.
 */
package app.bridge

interface FlowSource {
    suspend fun collect(collector: FlowSink)
}
