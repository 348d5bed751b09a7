package rpc;

import java.util.BitSet;

// Characters allowed in a header name.
public final class KeyChars {
    /**
     * The set bits mark the allowed characters: dash, underscore, dot, digits and lowercase
     * letters. The range ends are exclusive, so the code adds one to '9' and to 'z'.
     */
    public static final BitSet VALID_CHARS = new BitSet(127);

    static {
        VALID_CHARS.set('-');
        VALID_CHARS.set('_');
        VALID_CHARS.set('.');
        VALID_CHARS.set('0', '9' + 1);
        VALID_CHARS.set('a', 'z' + 1);
    }

    private KeyChars() {
    }
}
