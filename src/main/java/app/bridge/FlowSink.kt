/*
 * Suspending sink that accepts any value, null included, through emit.
 */
package app.bridge

interface FlowSink {
    suspend fun emit(value: Any?)
}
