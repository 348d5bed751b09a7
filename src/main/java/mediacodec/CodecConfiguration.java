/*
 * Bundles what AdapterFactory needs to create an adapter: codec info, media format, output surface
 * and crypto object, all fixed at construction and stored as given.
 */
package mediacodec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public class CodecConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfiguration(CodecInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }
}
