// Stand-in for a shrunk playlist-parser factory interface.
package s3;

import E3.U_2;

public interface r_2 {
    U_2 g();

    U_2 h(m_2 multivariantPlaylist, j_2 previousMediaPlaylist);
}
