/*
 * Value holder of a timeline, a period id, a discontinuity start and a position; every field is
 * final and set once in the constructor, so an update means building a new instance.
 */
package app.playback;

import app.media.MediaTimeline;
import app.mediasource.SourcePeriodId;

/** An immutable snapshot of the playback information. */
public final class PlaybackState {

    public final MediaTimeline timeline;
    public final SourcePeriodId periodId;
    public final long discontinuityStartUs;
    public final long positionUs;

    public PlaybackState(MediaTimeline timeline, SourcePeriodId periodId, long discontinuityStartUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.discontinuityStartUs = discontinuityStartUs;
        this.positionUs = positionUs;
    }
}
