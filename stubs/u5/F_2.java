// Stand-in for a shrunk database exception with an error code (a).
package u5;

public class F_2 extends Exception {
    public final E_2 a;

    public F_2(String message, E_2 a, Throwable cause) {
        super(message, cause);
        this.a = a;
    }
}
