/*
 * Event carrying the new frame size, fixed at construction.
 */
package app.playback;

import app.media.FrameSize;

public final class SizeChangedEvent {

    public final FrameSize size;

    public SizeChangedEvent(FrameSize size) {
        this.size = size;
    }
}
