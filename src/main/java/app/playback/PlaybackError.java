/*
 * Checked exception with a message, thrown by message receivers during playback.
 */
package app.playback;

public final class PlaybackError extends Exception {

    public PlaybackError(String message) {
        super(message);
    }
}
