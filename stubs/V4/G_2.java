// Stand-in for a shrunk period queue: h() gives the queued periods.
package V4;

import java.util.ArrayList;

public class G_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public c0_2 h() {
        return new c0_2(this.a);
    }
}
