// Stand-in for a shrunk media-source event listener of the second player.
package m3;

public interface H {
    void q(int windowIndex, C_2 mediaPeriodId, E0.MediaLoadData mediaLoadData);
}
