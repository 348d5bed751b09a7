/*
 * A fixed array of track groups with its length cached; get throws for an index out of range.
 */
package app.media;

public final class MediaTrackGroupArray {
    public final int length;
    private final MediaTrackGroup[] groups;

    public MediaTrackGroupArray(MediaTrackGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public MediaTrackGroup get(int index) {
        return this.groups[index];
    }
}
