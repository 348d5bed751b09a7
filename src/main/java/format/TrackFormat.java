/*
 * Holds a track's protection data as an untyped object.
 */
package format;

public final class TrackFormat {
    public final Object protectionData;

    public TrackFormat(Object protectionData) {
        this.protectionData = protectionData;
    }
}
