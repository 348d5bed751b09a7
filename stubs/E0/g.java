// Stand-in for a shrunk media-load record: the track type that was loaded.
package E0;

public class g {
    public final int trackType;

    public g(int trackType) {
        this.trackType = trackType;
    }
}
