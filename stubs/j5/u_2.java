// Stand-in for a shrunk auth exception with a message.
package j5;

public class u_2 extends Exception {
    public u_2(String message) {
        super(message);
    }
}
