/*
 * A track group type with no members of its own.
 */
package app.media;

public final class MediaTrackGroup {
}
