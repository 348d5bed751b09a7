// Stand-in for the shrunk database plugin: getFirestore() gives the database of a host app record.
package G6;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;

public final class DatabasePlugin {
    public static final HashMap<String, Object> D = new HashMap<>();

    private DatabasePlugin() {
    }

    public static FirebaseFirestore getFirestore(DatabaseApp app) {
        return firestore.FirestorePlugin.getFirestore(new firestore.AppConfig(app.appName));
    }
}
