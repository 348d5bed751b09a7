package app.media;

import java.util.Map;

/** A timeline given as its periods: period uid to the window offset in microseconds. */
public class MediaTimeline {

    public final Map<Object, Long> windowOffsets;

    public MediaTimeline(Map<Object, Long> windowOffsets) {
        this.windowOffsets = windowOffsets;
    }

    public boolean isEmpty() {
        return this.windowOffsets.isEmpty();
    }

    public PeriodDetails fillPeriod(Object uid, PeriodDetails period) {
        Long offset = this.windowOffsets.get(uid);
        if (offset == null) {
            throw new IllegalArgumentException("Unknown period " + uid);
        }
        period.uid = uid;
        period.windowOffsetUs = offset;
        return period;
    }
}
