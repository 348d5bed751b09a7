// Stand-in for the auth backend's response type.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzahs {
}
