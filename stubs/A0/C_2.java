// Stand-in for a shrunk holder reference: the object it holds (b).
package A0;

public class C_2 {
    public final Object b;

    public C_2(Object b) {
        this.b = b;
    }
}
