// Stand-in for a shrunk media period id: the period's uid (a) and window sequence number (d).
package H0;

public class B_2 {
    public final Object a;
    public final long d;

    public B_2(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public B_2 a(Object newPeriodUid) {
        return java.util.Objects.equals(this.a, newPeriodUid) ? this : new B_2(newPeriodUid, this.d);
    }
}
