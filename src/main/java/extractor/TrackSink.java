/*
 * Declares an empty track sink type with no methods.
 */
package extractor;

public interface TrackSink {
}
