// Stand-in for a shrunk HLS playlist-parser factory interface.
package s3;

import E3.LoadableParser;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;

public interface HlsPlaylistParserFactory {
    LoadableParser createPlaylistParser();

    LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
