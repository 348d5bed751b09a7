/*
 * Declares calls to get a track sink by id and type, end track setup, and set a seek index.
 */
package extractor;

public interface OutputSink {
    TrackSink track(int id, int type);

    void finishTracks();

    void setSeekIndex(SeekIndex seekIndex);
}
