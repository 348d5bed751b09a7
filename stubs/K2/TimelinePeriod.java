// Stand-in for a shrunk timeline period of the second player.
package K2;

public class TimelinePeriod {
    public final Object uid;

    public TimelinePeriod(Object uid) {
        this.uid = uid;
    }
}
