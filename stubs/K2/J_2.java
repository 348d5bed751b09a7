// Stand-in for a shrunk player of the second kind: its current timeline (G()).
package K2;

public class J_2 implements B.Player {
    public Object timeline;

    public Object G() {
        return this.timeline;
    }
}
