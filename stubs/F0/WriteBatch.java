// Stand-in for a shrunk write batch: its database (firestore) and writes (mutations); set() adds a set, commit() commits once.
package F0;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

public class WriteBatch {
    public final FirebaseFirestore firestore;
    public final ArrayList<B5.Mutation> mutations = new ArrayList<>();
    private boolean committed;

    public WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(u5.DocumentReference reference, Map<String, Object> data, u5.SetOptions options) {
        this.firestore.validateReference(reference);
        verifyNotCommitted();
        this.mutations.add(u5.SetOptions.write(options, reference.key, data));
        return this;
    }

    public void verifyNotCommitted() {
        if (this.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    /**
     * Firestore completes an empty batch's commit without writing; this stub passes even an empty
     * list on.
     */
    public Task<Void> commit() {
        verifyNotCommitted();
        this.committed = true;
        return this.firestore.commit(new ArrayList<>(this.mutations));
    }
}
