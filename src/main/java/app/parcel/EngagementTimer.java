/*
 * reset records the current elapsedRealtime, a monotonic clock that keeps counting through deep
 * sleep.
 */
package app.parcel;

import android.os.SystemClock;

public final class EngagementTimer {
    public long startedAt;

    public void reset() {
        this.startedAt = SystemClock.elapsedRealtime();
    }
}
