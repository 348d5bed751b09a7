package extractor;

/** A track output that keeps nothing. */
public final class DiscardingSink implements TrackSink {
}
