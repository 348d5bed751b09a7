package app.playback;

/** Token a renderer callback was registered with. */
public final class CallbackToken {
}
