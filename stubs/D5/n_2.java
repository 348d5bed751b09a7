// Stand-in for a shrunk multi-kind job; kind 4 stores a prepared transport event in its scheduler.
package D5;

public class n_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public n_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (this.d != 4) {
            throw new IllegalStateException("Unknown job kind " + this.d);
        }
        ((E2.a_2) this.a).d.add(new Object[] {this.b, this.c});
    }
}
