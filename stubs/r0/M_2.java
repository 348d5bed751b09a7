// Stand-in for a shrunk class whose static field k is read for its class initialization.
package r0;

public final class M_2 {
    public static final Object k = new Object();
}
