// Stand-in for a shrunk remote-config job; kind 2 applies custom signals (a null value removes one).
package P5;

import java.util.Map;
import java.util.concurrent.Callable;

public class RemoteConfigJob implements Callable<Void> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RemoteConfigJob(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Void call() {
        if (this.kind != 2) {
            throw new IllegalStateException("Unknown job kind " + this.kind);
        }
        S5.RemoteConfig config = (S5.RemoteConfig) this.target;
        synchronized (config.customSignals) {
            for (Map.Entry<String, String> signal : ((R5.CustomSignals) this.argument).builder.signals.entrySet()) {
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
