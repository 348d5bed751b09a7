package app.rendering;

import android.os.Handler;

import app.playback.PlayerCallbacks;

/** Relays renderer events to the player callbacks, on the handler's thread when there is one. */
public final class RendererEventRelay {

    public final Handler handler;
    public final PlayerCallbacks listener;

    public RendererEventRelay(Handler handler, PlayerCallbacks listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
