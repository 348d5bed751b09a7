// Stand-in for the media compat library's audio attributes on API 21+: wraps the platform attributes.
package androidx.media;

import android.media.AudioAttributes;

public final class AudioAttributesImplApi21 implements AudioAttributesImpl {
    public final AudioAttributes audioAttributes;

    public AudioAttributesImplApi21(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }
}
