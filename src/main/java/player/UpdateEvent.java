package player;

import render.SizeInfo;

// The video size changed.
public final class UpdateEvent {
    public final SizeInfo size;

    public UpdateEvent(SizeInfo size) {
        this.size = size;
    }
}
