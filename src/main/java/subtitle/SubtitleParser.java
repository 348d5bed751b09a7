/*
 * An empty marker interface implemented by the subtitle parser classes.
 */
package subtitle;

public interface SubtitleParser {
}
