// Stand-in for a shrunk player of the second kind: its current timeline (getCurrentTimeline()).
package K2;

public class PlayerImpl implements B.Player {
    public Object timeline;

    public Object getCurrentTimeline() {
        return this.timeline;
    }
}
