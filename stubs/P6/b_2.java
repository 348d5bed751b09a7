// Stand-in for a shrunk default playlist-parser factory.
package P6;

import E3.U_2;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import s3.q_2;
import s3.r_2;

public class b_2 implements r_2 {
    @Override
    public U_2 g() {
        return new q_2(MultivariantPlaylist.EMPTY, null);
    }

    @Override
    public U_2 h(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        return new q_2(multivariantPlaylist, previousMediaPlaylist);
    }
}
