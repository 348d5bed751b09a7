/*
 * Exponential backoff: each call doubles the delay, up to a cap.
 */
package app.remote;

public final class Backoff {

    public final long initialDelayMs;
    public final long maxDelayMs;
    public long currentDelayMs;

    public Backoff(long initialDelayMs, long maxDelayMs) {
        this.initialDelayMs = initialDelayMs;
        this.maxDelayMs = maxDelayMs;
    }

    public void reset() {
        this.currentDelayMs = 0L;
    }

    public long nextDelayMs() {
        long delay = this.currentDelayMs;
        // With initial 1000 and max 5000, successive calls return 0, 1000, 2000, 4000, 5000, 5000;
        // after reset the next call returns 0.
        this.currentDelayMs = delay == 0L ? this.initialDelayMs : Math.min(delay * 2L, this.maxDelayMs);
        return delay;
    }
}
