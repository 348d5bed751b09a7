// Stand-in for a shrunk HLS playlist parser: parses an M3U8 stream with the project's playlist parser.
package s3;

import android.net.Uri;

import java.io.IOException;

import E3.LoadableParser;
import E3.DataSourceInputStream;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParser;
import upstream.SourceInputStream;

public class HlsPlaylistParser implements LoadableParser {
    public final MultivariantPlaylist multivariantPlaylist;
    public final MediaPlaylist previousMediaPlaylist;

    public HlsPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }

    @Override
    public Object parse(Uri uri, DataSourceInputStream source) throws IOException {
        return new PlaylistParser(this.multivariantPlaylist, this.previousMediaPlaylist).decodeTextLine(uri, new SourceInputStream(source));
    }
}
