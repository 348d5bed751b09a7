/*
 * Holds the player's mutable state and records playback updates. Both updatePlaybackInfo overloads
 * replace the current PlaybackState, count the update and save the discontinuity flag, reason and
 * position in the reported fields, where they can be read back. The longer overload also saves the
 * play-when-ready reason, then delegates to the shorter one.
 */
package app.playback;

import app.analytics.ListenerSet;
import app.media.FrameSize;
import app.media.PeriodDetails;
import format.TrackFormat;
import app.mediaanalytics.AnalyticsHub;

import java.util.ArrayList;
import java.util.List;

/** The player: its playback state, pending acknowledgements and listeners. */
public final class PlaybackEngine {

    public final List<Object> sourceHolders = new ArrayList<>();
    public final PeriodDetails period = new PeriodDetails();
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsHub analytics = new AnalyticsHub();
    public PlaybackState playbackInfo;
    public int pendingAcks;
    public boolean pendingDiscontinuity;
    public int discontinuityReason;
    public int playWhenReadyReason;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public FrameSize videoSize;
    public TrackFormat videoFormat;
    /**
     * Incremented once per update through either overload, because the longer one delegates
     * instead of counting on its own.
     */
    public int updateCount;
    public boolean reportedDiscontinuity;
    public int reportedDiscontinuityReason;
    public long reportedPositionUs;
    public int reportedPlayWhenReadyReason;

    public PlaybackEngine(PlaybackState playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int mediaItemIndex) {
        this.playbackInfo = info;
        this.updateCount++;
        // The flag is stored as given, so a call with false clears an earlier reported
        // discontinuity.
        this.reportedDiscontinuity = positionDiscontinuity;
        this.reportedDiscontinuityReason = discontinuityReason;
        this.reportedPositionUs = discontinuityPositionUs;
    }

    public void updatePlaybackInfo(PlaybackState info, int timelineChangeReason, int playWhenReadyReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPositionUs, int mediaItemIndex, boolean repeatCurrentItem) {
        // Saved before delegating; the shorter overload leaves this field alone, so it keeps the
        // last value passed to the longer one.
        this.reportedPlayWhenReadyReason = playWhenReadyReason;
        updatePlaybackInfo(info, timelineChangeReason, positionDiscontinuity, discontinuityReason,
                discontinuityPositionUs, mediaItemIndex);
    }
}
