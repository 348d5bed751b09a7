// Stand-in for a shrunk unchecked parse failure of saved auth data.
package com.google.android.gms.internal.firebase_auth_api;

public class zzzp extends RuntimeException {
    public zzzp(Throwable cause) {
        super(cause);
    }
}
