// Stand-in for a shrunk transport (only its type is passed).
package z2;

public class q_2 {
}
