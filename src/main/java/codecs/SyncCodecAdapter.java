/*
 * A CodecAdapter over one MediaCodec, with a kind number chosen at construction.
 */
package codecs;

import android.media.MediaCodec;

import mediacodec.CodecAdapter;

public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final int kind;

    public SyncCodecAdapter(MediaCodec codec, int kind) {
        this.codec = codec;
        this.kind = kind;
    }
}
