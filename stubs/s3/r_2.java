// Stand-in for a shrunk playlist-parser factory interface.
package s3;

import E3.U_2;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;

public interface r_2 {
    U_2 g();

    U_2 h(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
