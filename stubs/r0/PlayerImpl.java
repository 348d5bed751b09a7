// Stand-in for a shrunk player: gives its current timeline.
package r0;

public class PlayerImpl implements B.Player {
    public Object timeline;

    public Object getCurrentTimeline() {
        return this.timeline;
    }
}
