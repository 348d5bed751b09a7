/*
 * Declares an empty input source type with no methods.
 */
package extractor;

public interface ExtractorInputSource {
}
