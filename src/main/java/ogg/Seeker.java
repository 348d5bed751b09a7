/*
 * Seeking contract that builds a seek index, starts a seek and reads from input.
 */
package ogg;

import extractor.ExtractorInputSource;
import extractor.SeekIndex;

public interface Seeker {
    SeekIndex createSeekMap();

    void startSeek(long timeUs);

    long read(ExtractorInputSource input);
}
