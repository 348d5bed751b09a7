/*
 * Takes a cancellation cause, which is ignored, and releases the lock. Mode 0 only unlocks; any
 * other mode first clears the owner through the updater.
 */
package app.sync

import kotlin.jvm.internal.Lambda

class CancelHandler(
    val lock: SyncLock,
    val cleanup: CancelCleanup,
    val mode: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                lock.unlock(null)
            }

            else -> {
                // 先清空持有者, 再释放
                SyncLock.ownerUpdater.set(lock, null)
                lock.unlock(null)
            }
        }
    }
}
