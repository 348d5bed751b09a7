// Stand-in for a shrunk write precondition: none (NONE), or whether the document must exist (exists(mustExist)).
package B5;

public class Precondition {
    public static final Precondition NONE = new Precondition(null);

    public final Boolean mustExist;

    private Precondition(Boolean mustExist) {
        this.mustExist = mustExist;
    }

    public static Precondition exists(boolean mustExist) {
        return new Precondition(mustExist);
    }
}
