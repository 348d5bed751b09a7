// Stand-in for a shrunk media-load record: the track type that was loaded.
package E0;

public class MediaLoadData {
    public final int trackType;

    public MediaLoadData(int trackType) {
        this.trackType = trackType;
    }
}
