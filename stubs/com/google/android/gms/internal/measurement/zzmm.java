// Stand-in for the measurement proto parse error.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class zzmm extends IOException {
    public zzmm(String message) {
        super(message);
    }
}
