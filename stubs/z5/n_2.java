// Stand-in for a shrunk allocation result: target id (a) and target data (b).
package z5;

public class n_2 {
    public int a;
    public P_2 b;
}
