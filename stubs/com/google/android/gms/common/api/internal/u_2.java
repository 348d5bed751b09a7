// Stand-in for a shrunk marker interface of the Play services API layer (declares nothing its implementers override).
package com.google.android.gms.common.api.internal;

public interface u_2 {
}
