// Stand-in for a shrunk auth helper: h() gives the signed-in user of an app reference.
package T1;

public final class h_2 {
    private h_2() {
    }

    public static i5.FirebaseUser h(D6.AppReference app) {
        return com.google.firebase.auth.FirebaseAuth.getInstance(a5.FirebaseApp.getInstance(app.name)).f;
    }
}
