// Stand-in for a shrunk remote-config job; kind 2 applies custom signals (a null value removes one).
package P5;

import java.util.Map;
import java.util.concurrent.Callable;

public class h_2 implements Callable<Void> {
    public final int a;
    public final Object b;
    public final Object c;

    public h_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Void call() {
        if (this.a != 2) {
            throw new IllegalStateException("Unknown job kind " + this.a);
        }
        S5.d_2 config = (S5.d_2) this.b;
        synchronized (config.customSignals) {
            for (Map.Entry<String, String> signal : ((R5.c_2) this.c).a.signals.entrySet()) {
                if (signal.getValue() == null) {
                    config.customSignals.remove(signal.getKey());
                } else {
                    config.customSignals.put(signal.getKey(), signal.getValue());
                }
            }
        }
        return null;
    }
}
