/*
 * Media playlist held as a list of segment strings; filter returns a new playlist and leaves this
 * one unchanged.
 */
package hls;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class MediaPlaylist implements l3.FilterableManifest {
    public final List<String> segments;

    public MediaPlaylist(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public MediaPlaylist filter(List<?> streamKeys) {
        // Each index is boxed to Integer for contains, so keys [0, 2] over [a, b, c] give [a, c];
        // keys of any other type never match.
        return new MediaPlaylist(IntStream.range(0, this.segments.size()).filter(streamKeys::contains).mapToObj(this.segments::get).collect(Collectors.toList()));
    }
}
