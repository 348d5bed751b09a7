// Stand-in for a shrunk remote-config component: gives the default instance (c()).
package S5;

public class k_2 {
    public final d_2 a;

    public k_2(d_2 a) {
        this.a = a;
    }

    public d_2 c() {
        return this.a;
    }
}
