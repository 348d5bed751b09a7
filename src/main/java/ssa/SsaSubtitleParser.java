/*
 * A subtitle parser that keeps the format's initialization data list exactly as given, holding the
 * same list reference.
 */
package ssa;

import java.util.List;

import subtitle.SubtitleParser;

public class SsaSubtitleParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public SsaSubtitleParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
