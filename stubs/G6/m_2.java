// Stand-in for a shrunk host database-app record: the app name (a).
package G6;

public class m_2 {
    public final String a;

    public m_2(String a) {
        this.a = a;
    }
}
