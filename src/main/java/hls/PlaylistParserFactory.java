/*
 * Makes response parsers: a default one, or one given a multivariant and a media playlist.
 */
package hls;

import upstream.ResponseParser;

public interface PlaylistParserFactory {
    ResponseParser createDefaultSample();

    ResponseParser createSample(MultivariantPlaylist rawData, MediaPlaylist parsedData);
}
