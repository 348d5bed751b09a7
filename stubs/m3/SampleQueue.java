// Stand-in for a shrunk sample queue (a track output).
package m3;

public class SampleQueue implements P2.TrackOutput {
}
