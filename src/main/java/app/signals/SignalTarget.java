/*
 * Single-method target taking a wrapped context, a zzbyc callback and extras.
 */
package app.signals;

import wrapper.ObjectHandle;

import com.google.android.gms.internal.ads.zzbyc;

public interface SignalTarget {
    void zzf(ObjectHandle context, zzbyc callback, Object extras);
}
