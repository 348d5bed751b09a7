/*
 * Holds the PlaybackEngine it reports to and keeps the latest AudioTrackConfig passed to
 * onAudioTrackInitialized, replacing any earlier one.
 */
package app.playback;

import app.audiorender.AudioTrackConfig;

/** Renderer callbacks into the player. */
public final class PlayerCallbacks {

    public final PlaybackEngine player;
    public AudioTrackConfig audioTrackConfig;

    public PlayerCallbacks(PlaybackEngine player) {
        this.player = player;
    }

    public void onAudioTrackInitialized(AudioTrackConfig config) {
        this.audioTrackConfig = config;
    }
}
