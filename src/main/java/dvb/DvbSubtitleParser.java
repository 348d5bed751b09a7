/*
 * Subtitle parser that keeps the initialization data list it is given, as the same reference.
 */
package dvb;

import java.util.List;

import subtitle.SubtitleParser;

public class DvbSubtitleParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public DvbSubtitleParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
