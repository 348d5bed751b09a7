// Stand-in for a shrunk player: its current timeline (E()).
package r0;

public class q_2 implements B.Player {
    public Object timeline;

    public Object E() {
        return this.timeline;
    }
}
