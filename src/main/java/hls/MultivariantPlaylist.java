/*
 * Multivariant playlist held as a list of variant strings; filter keeps the variants whose index
 * appears among the stream keys, in playlist order.
 */
package hls;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class MultivariantPlaylist implements l3.FilterableManifest {
    /**
     * Shared empty playlist; its list comes from Collections.emptyList, so it cannot be modified.
     */
    public static final MultivariantPlaylist EMPTY = new MultivariantPlaylist(Collections.emptyList());

    public final List<String> variants;

    public MultivariantPlaylist(List<String> variants) {
        this.variants = variants;
    }

    @Override
    public MultivariantPlaylist filter(List<?> streamKeys) {
        // Indices are boxed to Integer before contains, so only Integer keys equal to an index
        // select a variant.
        return new MultivariantPlaylist(IntStream.range(0, this.variants.size()).filter(streamKeys::contains).mapToObj(this.variants::get).collect(Collectors.toList()));
    }
}
