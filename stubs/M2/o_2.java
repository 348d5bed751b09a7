// Stand-in for a shrunk auth exception carrying the service's error string.
package M2;

public class o_2 extends Exception {
    public o_2(String message) {
        super(message);
    }
}
