// Stand-in for a shrunk custom-signals request: the builder holding the signals.
package R5;

public class CustomSignals {
    public final p6.CustomSignalsBuilder builder;

    public CustomSignals(p6.CustomSignalsBuilder builder) {
        this.builder = builder;
    }
}
