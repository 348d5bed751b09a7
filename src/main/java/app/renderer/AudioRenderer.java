package app.renderer;

import app.audio.AudioEventDispatcher;

/** An audio renderer and the dispatcher of its events. */
public final class AudioRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
