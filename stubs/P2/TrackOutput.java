// Stand-in for a shrunk track-output interface.
package P2;

public interface TrackOutput {
}
