// Stand-in for a shrunk channel reply: hands the decoded reply to its callback.
package v5;

import S6.x_2;

public class d_2 {
    public final x_2 a;

    public d_2(x_2 callback) {
        this.a = callback;
    }

    public void a(Object reply) {
        this.a.a(reply);
    }
}
