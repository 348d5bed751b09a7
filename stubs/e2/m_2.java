// Stand-in for a shrunk key helper: an int counter (a) and dead-key combining of typed characters (a(int)).
package e2;

import android.view.KeyCharacterMap;

public class m_2 {
    public int a;
    private int combining;

    public Character a(int unicodeChar) {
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
