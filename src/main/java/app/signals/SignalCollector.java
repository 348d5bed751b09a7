/*
 * Holds a Context, an IdRegistry and a disabled flag; isDisabled just reports the flag, which is
 * false until set.
 */
package app.signals;

import android.content.Context;

public final class SignalCollector {
    public final Context context;
    public final IdRegistry registry;
    public boolean disabled;

    public SignalCollector(Context context, IdRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    public boolean isDisabled() {
        return this.disabled;
    }
}
