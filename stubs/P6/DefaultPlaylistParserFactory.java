// Stand-in for a shrunk default playlist-parser factory.
package P6;

import E3.LoadableParser;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import s3.HlsPlaylistParser;
import s3.HlsPlaylistParserFactory;

public class DefaultPlaylistParserFactory implements HlsPlaylistParserFactory {
    @Override
    public LoadableParser createPlaylistParser() {
        return new HlsPlaylistParser(MultivariantPlaylist.EMPTY, null);
    }

    @Override
    public LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        return new HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist);
    }
}
