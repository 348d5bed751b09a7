package app.mediaanalytics;

import app.mediasource.SourcePeriodId;

/** When an analytics event happened and in which period. */
public final class EventStamp {

    public final long realtimeMs;
    public final SourcePeriodId periodId;

    public EventStamp(long realtimeMs, SourcePeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
