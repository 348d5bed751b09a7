// Stand-in for a shrunk default playlist-parser factory.
package P6;

import E3.U_2;
import s3.j_2;
import s3.m_2;
import s3.q_2;
import s3.r_2;

public class b_2 implements r_2 {
    @Override
    public U_2 g() {
        return new q_2(new m_2(), null);
    }

    @Override
    public U_2 h(m_2 multivariantPlaylist, j_2 previousMediaPlaylist) {
        return new q_2(multivariantPlaylist, previousMediaPlaylist);
    }
}
