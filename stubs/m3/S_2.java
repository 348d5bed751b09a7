// Stand-in for a shrunk sample queue (a track output).
package m3;

public class S_2 implements P2.u_2 {
}
