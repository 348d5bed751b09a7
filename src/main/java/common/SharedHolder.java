/*
 * A SubtitleParser holding a kind number and a mutable zip file and entry; the two-argument
 * constructor ignores its boolean.
 */
package common;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import subtitle.SubtitleParser;

public class SharedHolder implements SubtitleParser {
    public final int kind;
    public ZipFile file;
    public ZipEntry entry;

    public SharedHolder(int kind) {
        this.kind = kind;
    }

    public SharedHolder(int kind, boolean unused) {
        this(kind);
    }
}
