/*
 * A subtitle parser type with no state or methods of its own.
 */
package ttml;

import subtitle.SubtitleParser;

public class TtmlSubtitleParser implements SubtitleParser {
}
