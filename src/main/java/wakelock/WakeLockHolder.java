/*
 * Counts acquire and release calls and holds a partial system wake lock exactly while that count
 * is above zero. Every method synchronizes on the lock object. acquire and release each change the
 * count first and then call refresh, which acquires or releases the system lock only when its held
 * state disagrees with the count.
 */
package wakelock;

import android.content.Context;
import android.os.PowerManager;

// A counted partial wake lock; refresh() makes the system lock match the count.
public final class WakeLockHolder {

    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        this.wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // With reference counting off, the one release in refresh drops the lock however many
        // acquires came before.
        this.wakeLock.setReferenceCounted(false);
    }

    public void acquire() {
        synchronized (this.lock) {
            this.count++;
            refresh();
        }
    }

    public boolean isHeld() {
        synchronized (this.lock) {
            return this.count > 0;
        }
    }

    public void release() {
        synchronized (this.lock) {
            // Extra releases stop at zero, so the count never goes negative.
            if (this.count > 0) {
                this.count--;
            }
            refresh();
        }
    }

    public void refresh() {
        synchronized (this.lock) {
            if (this.count > 0 && !this.wakeLock.isHeld()) {
                this.wakeLock.acquire();
            } else if (this.count == 0 && this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
