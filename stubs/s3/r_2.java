// Stand-in for a shrunk playlist-parser factory interface.
package s3;

import E3.LoadableParser;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;

public interface r_2 {
    LoadableParser g();

    LoadableParser h(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
