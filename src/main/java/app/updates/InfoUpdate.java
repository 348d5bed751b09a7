package app.updates;

import app.playback.PlaybackState;

/** A playback-info update with the acks it carries and any discontinuity or play-when-ready reason. */
public final class InfoUpdate {

    public final PlaybackState info;
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;

    public InfoUpdate(PlaybackState info) {
        this.info = info;
    }
}
