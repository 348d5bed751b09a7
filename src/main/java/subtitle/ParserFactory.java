/*
 * Decides whether a format is supported, rates how well it is supported, and creates a subtitle
 * parser for it.
 */
package subtitle;

import format.MediaFormatInfo;

public interface ParserFactory {
    boolean supportsFormat(MediaFormatInfo format);

    int getSupportLevel(MediaFormatInfo format);

    SubtitleParser createSubtitleDecoder(MediaFormatInfo format);
}
