// Stand-in for a shrunk multi-purpose class: a kind-tagged holder (kind, value) that also serves as a subtitle parser.
package com.google.android.gms.common.api.internal;

import subtitle.SubtitleParser;

public class TaggedHolder implements SubtitleParser {
    public final int kind;
    public Object value;

    public TaggedHolder(int kind) {
        this.kind = kind;
    }
}
