// Stand-in for a shrunk custom-signals request.
package R5;

public class c_2 {
    public final p6.CustomSignalsBuilder a;

    public c_2(p6.CustomSignalsBuilder a) {
        this.a = a;
    }
}
