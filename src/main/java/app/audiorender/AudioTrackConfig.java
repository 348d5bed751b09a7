/*
 * Immutable audio track parameters: the encoding, the sample rate and the channel configuration,
 * stored as plain ints in that order.
 */
package app.audiorender;

public final class AudioTrackConfig {

    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;

    public AudioTrackConfig(int encoding, int sampleRate, int channelConfig) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}
