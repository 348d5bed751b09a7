package app.common;

import com.google.android.gms.ads.OnPaidEventListener;

/** A paid-event listener that keeps its kind and the two objects it was made for. */
public final class IndexedCallback implements OnPaidEventListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
