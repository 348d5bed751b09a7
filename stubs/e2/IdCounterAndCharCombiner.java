// Stand-in for a shrunk key helper: an int counter (nextId) and dead-key combining of typed characters (combine).
package e2;

import android.view.KeyCharacterMap;

public class IdCounterAndCharCombiner {
    public int nextId;
    private int combining;

    public Character combine(int unicodeChar) {
        char character = (char) unicodeChar;
        if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int accent = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
            this.combining = this.combining != 0 ? KeyCharacterMap.getDeadChar(this.combining, accent) : accent;
            return (char) accent;
        }
        if (this.combining != 0) {
            int combined = KeyCharacterMap.getDeadChar(this.combining, unicodeChar);
            if (combined > 0) {
                character = (char) combined;
            }
            this.combining = 0;
        }
        return character;
    }
}
