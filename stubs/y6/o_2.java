// Stand-in for a shrunk method-call handler: answers one call on a method channel.
package y6;

public interface o_2 {
    void D(t2.MethodCall call, x6.g result);
}
