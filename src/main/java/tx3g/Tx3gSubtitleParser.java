/*
 * A subtitle parser that keeps the format's initialization data list exactly as given, holding the
 * same list reference.
 */
package tx3g;

import java.util.List;

import subtitle.SubtitleParser;

public class Tx3gSubtitleParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public Tx3gSubtitleParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
