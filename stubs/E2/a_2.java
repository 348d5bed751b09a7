// Stand-in for a shrunk transport scheduler: backends by name (c), an executor (e) and the events it stored (d).
package E2;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class a_2 {
    public static final Logger f = Logger.getLogger("TransportScheduler");

    public final A2.m_2 c;
    public final H2.c_2 e;
    public final List<Object[]> d = new ArrayList<>();

    public a_2(A2.m_2 c, H2.c_2 e) {
        this.c = c;
        this.e = e;
    }
}
