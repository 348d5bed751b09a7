/*
 * A two-argument function object that builds a SemaphoreSegment from an id and the previous
 * segment, passing 0 as the third constructor argument.
 */
package app.sync

import kotlin.jvm.internal.FunctionReferenceImpl

object SemaphoreSegmentCreator :
    FunctionReferenceImpl(
        2,
        SemaphoreSupport::class.java,
        "createSegment",
        "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
        1
    ),
    Function2<Long, SemaphoreSegment?, Any?> {
    override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(p1, p2, 0)
    }
}
