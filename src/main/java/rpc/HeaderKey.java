/*
 * Names a header and holds the marshaller that parses its value. The name is lowercased with the
 * root locale, then checked against KeyChars.
 */
package rpc;

import java.util.Locale;

public final class HeaderKey {
    public final String name;
    public final Marshaller marshaller;

    public HeaderKey(String name, Marshaller marshaller) {
        this.name = name.toLowerCase(Locale.ROOT);
        for (int i = 0; i < this.name.length(); i++) {
            // Uppercase input passes because the name is lowercased first, but a space or colon
            // throws.
            if (!KeyChars.VALID_CHARS.get(this.name.charAt(i))) {
                throw new IllegalArgumentException("Invalid character in header name " + name);
            }
        }
        this.marshaller = marshaller;
    }
}
