package app.webview;

import app.decoder.DecoderStats;
import app.mediaanalytics.EventStamp;

/** An analytics event bound to its time and decoder counters; kind names the listener callback. */
public final class EventBinding {

    public final EventStamp eventTime;
    public final DecoderStats counters;
    public final int kind;

    public EventBinding(EventStamp eventTime, DecoderStats counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
