package ogg;

import extractor.ExtractorInputSource;
import extractor.SeekMapping;

public interface Seeker {
    SeekMapping createSeekMap();

    void startSeek(long timeUs);

    long read(ExtractorInputSource input);
}
