package hls;

import java.util.List;

public class MediaPlaylist {
    public final List<String> segments;

    public MediaPlaylist(List<String> segments) {
        this.segments = segments;
    }
}
