// Stand-in for a shrunk ID-token result: the token (a).
package i5;

public class o_2 {
    public final String a;

    public o_2(String token) {
        this.a = token;
    }
}
