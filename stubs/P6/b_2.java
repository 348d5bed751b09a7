// Stand-in for a shrunk default playlist-parser factory.
package P6;

import E3.LoadableParser;
import hls.MediaPlaylist;
import hls.MultivariantPlaylist;
import s3.q_2;
import s3.r_2;

public class b_2 implements r_2 {
    @Override
    public LoadableParser g() {
        return new q_2(MultivariantPlaylist.EMPTY, null);
    }

    @Override
    public LoadableParser h(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        return new q_2(multivariantPlaylist, previousMediaPlaylist);
    }
}
