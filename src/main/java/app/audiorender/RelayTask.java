package app.audiorender;

import app.rendering.RendererEventRelay;

/** Delivers a renderer event to the relay's listener; kind 2: audio track initialized. */
public final class RelayTask implements Runnable {

    public final RendererEventRelay relay;
    public final Object value;
    public final int kind;

    public RelayTask(RendererEventRelay relay, Object value, int kind) {
        this.relay = relay;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.relay.listener.onAudioTrackInitialized((AudioTrackConfig) this.value);
    }
}
