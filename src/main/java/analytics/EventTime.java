package analytics;

import source.PeriodId;

// When an analytics event happened and in which period.
public final class EventTime {
    public final long realtimeMs;
    public final PeriodId periodId;

    public EventTime(long realtimeMs, PeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
