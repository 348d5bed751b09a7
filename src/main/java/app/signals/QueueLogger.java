/*
 * Joins a deque's items, in iteration order, with commas and passes the text and a name to
 * trace.zza.
 */
package app.signals;

import com.google.android.gms.internal.ads.zzdqk;

import java.util.ArrayDeque;

public final class QueueLogger {
    public void appendQueue(zzdqk trace, ArrayDeque queue, String name) {
        StringBuilder text = new StringBuilder();
        for (Object item : queue) {
            // No comma goes before the first item; an empty queue gives an empty string.
            text.append(text.length() == 0 ? "" : ",").append(item);
        }
        trace.zza(name, text.toString());
    }
}
