// Stand-in for a shrunk string helper: concat() joins two strings.
package N6;

public final class Strings {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
