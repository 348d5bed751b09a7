/*
 * Builds one timeline whose window offsets are the children's offsets merged in child order, and
 * keeps the children array.
 */
package app.playback;

import app.media.MediaTimeline;

import java.util.LinkedHashMap;
import java.util.Map;

/** The concatenation of the timelines of several sources, children in source order. */
public final class CompositeMediaTimeline extends MediaTimeline {

    public final MediaTimeline[] children;

    public CompositeMediaTimeline(MediaTimeline... children) {
        super(merge(children));
        this.children = children;
    }

    private static Map<Object, Long> merge(MediaTimeline[] children) {
        // LinkedHashMap keeps first-insertion order; a key repeated in a later child takes that
        // child's value but keeps its earlier position.
        Map<Object, Long> periods = new LinkedHashMap<>();
        for (MediaTimeline child : children) {
            periods.putAll(child.windowOffsets);
        }
        return periods;
    }
}
