// Stand-in for the shrunk database plugin: i() gives the database of a host app record.
package G6;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class f_2 {
    public static final HashMap<String, Object> D = new HashMap<>();

    private f_2() {
    }

    public static FirebaseFirestore i(m_2 app) {
        return firestore.FirestorePlugin.getFirestore(new firestore.AppConfig(app.a));
    }
}
