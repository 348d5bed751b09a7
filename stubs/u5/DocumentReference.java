// Stand-in for a shrunk document reference: delete, get, set and update run on its database.
package u5;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    public final FirebaseFirestore firestore;
    public final A5.DocumentKey key;

    public DocumentReference(FirebaseFirestore firestore, A5.DocumentKey key) {
        this.firestore = firestore;
        this.key = key;
    }

    public Task<Void> delete() {
        return this.firestore.commit(Collections.singletonList(new B5.DeleteMutation(this.key, B5.Precondition.NONE)));
    }

    public Task<DocumentSnapshot> get(int source) {
        return this.firestore.read(this.key.path, source);
    }

    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        return this.firestore.commit(Collections.singletonList(SetOptions.write(options, this.key, data)));
    }

    public Task<Void> update(FieldPath field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update().");
        }
        // Firestore checks here that each key is a String or FieldPath; this stub puts keys into
        // the map unchecked.
        Map<Object, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put(moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        x5.ParsedUpdateData parsed = this.firestore.userDataReader.parseUpdateData(data);
        return this.firestore.commit(Collections.singletonList(new B5.PatchMutation(this.key, parsed.data, parsed.fieldMask, B5.Precondition.exists(true), parsed.fieldTransforms)));
    }
}
