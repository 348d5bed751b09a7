package app.store;

/** Handles a store event stream; stream.sink is set while someone listens. */
public final class EventStreamHandler {

    public static final class Stream {
        public volatile Object sink;
    }

    public final Stream stream = new Stream();
}
