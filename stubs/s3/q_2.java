// Stand-in for a shrunk playlist parser: parses an M3U8 stream with the project's playlist parser.
package s3;

import android.net.Uri;

import java.io.IOException;

import E3.LoadableParser;
import E3.DataSourceInputStream;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import hls.PlaylistParser;
import upstream.SourceInputStream;

public class q_2 implements LoadableParser {
    public final MultivariantPlaylist a;
    public final MediaPlaylist b;

    public q_2(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        this.a = multivariantPlaylist;
        this.b = previousMediaPlaylist;
    }

    @Override
    public Object parse(Uri uri, DataSourceInputStream source) throws IOException {
        return new PlaylistParser(this.a, this.b).decodeTextLine(uri, new SourceInputStream(source));
    }
}
