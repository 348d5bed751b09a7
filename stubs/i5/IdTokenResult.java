// Stand-in for a shrunk ID-token result: the token.
package i5;

public class IdTokenResult {
    public final String token;

    public IdTokenResult(String token) {
        this.token = token;
    }
}
