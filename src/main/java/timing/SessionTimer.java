package timing;

import app.parcel.DelayedTask;

// Engagement time of a session: record() adds the time since the last record.
public final class SessionTimer {

    public final DelayedTask pendingTask;
    public long lastTime;
    public long engagedMs;

    public SessionTimer(DelayedTask pendingTask, long startTime) {
        this.pendingTask = pendingTask;
        this.lastTime = startTime;
    }

    public boolean record(long now, boolean force, boolean endOfSession) {
        long engaged = now - this.lastTime;
        if (!force && engaged < 0L) {
            return false;
        }
        this.engagedMs += engaged;
        this.lastTime = now;
        return true;
    }
}
