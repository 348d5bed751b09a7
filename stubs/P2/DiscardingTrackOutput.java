// Stand-in for a shrunk track output that discards everything.
package P2;

public class DiscardingTrackOutput implements TrackOutput {
}
