package app.dispatch2;

/** Configuration of an audio track, as passed to track callbacks. */
public final class TrackConfig {
}
