/*
 * Declares an empty codec adapter type with no methods.
 */
package mediacodec;

public interface CodecAdapter {
}
