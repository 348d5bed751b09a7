/*
 * Opens tracks by id and type and receives seek points.
 */
package container;

public interface OutputTarget {
    TrackTarget openTrack(int id, int type);

    void setSeekPoints(SeekPoints seekPoints);
}
