// Stand-in for the measurement client-upload eligibility values.
package com.google.android.gms.internal.measurement;

public enum zzih {
    CLIENT_UPLOAD_ELIGIBLE,
    MISSING_JOB_SCHEDULER,
    CLIENT_UPLOAD_DISABLED
}
