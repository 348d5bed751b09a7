/*
 * Callback that takes a message as an int type and a payload, and may throw PlaybackError.
 */
package app.playback;

public interface MessageReceiver {
    void handleMessage(int type, Object payload) throws PlaybackError;
}
