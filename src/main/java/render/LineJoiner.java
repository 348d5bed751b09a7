/*
 * Joins the items of a list into one string, putting the separator between neighbouring items but
 * never before the first item or after the last.
 */
package render;

import java.util.List;

public final class LineJoiner {
    public final String separator;
    public final int kind;

    public LineJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(List<?> parts) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            // Example: with parts [a, b, c] and separator ", " the result is "a, b, c". An empty
            // list gives an empty string.
            if (i > 0) {
                out.append(this.separator);
            }
            out.append(parts.get(i));
        }
        return out.toString();
    }
}
