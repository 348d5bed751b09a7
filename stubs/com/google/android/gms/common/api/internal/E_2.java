// Stand-in for a shrunk multi-purpose class: a kind-tagged holder that also serves as a subtitle parser.
package com.google.android.gms.common.api.internal;

import subtitle.SubtitleParser;

public class E_2 implements SubtitleParser {
    public final int a;
    public Object b;

    public E_2(int kind) {
        this.a = kind;
    }
}
