/*
 * A subtitle parser type with no state or methods of its own.
 */
package subrip;

import subtitle.SubtitleParser;

public class SubripSubtitleParser implements SubtitleParser {
}
