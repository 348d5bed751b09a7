package hls;

import java.util.Collections;
import java.util.List;

public class MultivariantPlaylist {
    public static final MultivariantPlaylist EMPTY = new MultivariantPlaylist(Collections.emptyList());

    public final List<String> variants;

    public MultivariantPlaylist(List<String> variants) {
        this.variants = variants;
    }
}
