// Stand-in for a shrunk auth helper: getCurrentUser() gives the signed-in user of an app reference.
package T1;

public final class AuthHelper {
    private AuthHelper() {
    }

    public static i5.FirebaseUser getCurrentUser(D6.AppReference app) {
        return com.google.firebase.auth.FirebaseAuth.getInstance(a5.FirebaseApp.getInstance(app.name)).currentUser;
    }
}
