package app.extractor;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Reads a media container from an input and writes its tracks and samples to an output. */
public interface Extractor {

    int RESULT_CONTINUE = 0;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input);

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder position) throws IOException;

    void seek(long position, long timeUs);

    void release();

    default Extractor getUnderlyingExtractor() {
        return this;
    }

    default List getSniffFailureDetails() {
        return Collections.emptyList();
    }
}
