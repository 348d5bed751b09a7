// Stand-in for a shrunk write batch: its database (c) and writes (d); k() adds a set, d() commits once.
package F0;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Map;

public class a_2 {
    public final FirebaseFirestore c;
    public final ArrayList<B5.h_2> d = new ArrayList<>();
    private boolean committed;

    public a_2(FirebaseFirestore c) {
        this.c = c;
    }

    public a_2 k(u5.m_2 reference, Map<String, Object> data, u5.Z_2 options) {
        this.c.k(reference);
        r();
        this.d.add(u5.Z_2.write(options, reference.a_3, data));
        return this;
    }

    public void r() {
        if (this.committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public Task<Void> d() {
        r();
        this.committed = true;
        return this.c.commit(new ArrayList<>(this.d));
    }
}
