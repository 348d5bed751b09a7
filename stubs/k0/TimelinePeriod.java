// Stand-in for a shrunk timeline period.
package k0;

public class TimelinePeriod {
    public final Object uid;

    public TimelinePeriod(Object uid) {
        this.uid = uid;
    }
}
