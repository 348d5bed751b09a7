package app.playback;

import app.media.MediaTimeline;

/** A media source in the playlist with its latest timeline. */
public final class MediaSourceHolder {

    public MediaTimeline timeline;
}
