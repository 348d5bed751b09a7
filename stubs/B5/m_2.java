// Stand-in for a shrunk write precondition: none (c), or whether the document must exist (a(exists)).
package B5;

public class m_2 {
    public static final m_2 c = new m_2(null);

    public final Boolean b;

    private m_2(Boolean b) {
        this.b = b;
    }

    public static m_2 a(boolean exists) {
        return new m_2(exists);
    }
}
