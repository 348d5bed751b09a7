/*
 * A subtitle parser that holds an integer kind and has no parsing logic of its own.
 */
package shared;

import subtitle.SubtitleParser;

public class PgsSubtitleParser implements SubtitleParser {
    public final int kind;

    public PgsSubtitleParser(int kind) {
        this.kind = kind;
    }
}
