package app.decoder;

/** Decoder counters, written under the object's lock. */
public final class DecoderStats {
}
