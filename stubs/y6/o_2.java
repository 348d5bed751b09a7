// Stand-in for a shrunk method-call handler: answers one call on a method channel.
package y6;

public interface o_2 {
    void D(t2.a_2 call, x6.g result);
}
