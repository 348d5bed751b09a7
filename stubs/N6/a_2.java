// Stand-in for a shrunk string helper: i() joins two strings.
package N6;

public final class a_2 {
    public static String i(String first, Object second) {
        return first + second;
    }
}
