// Stand-in for a shrunk document reference: delete (b), get (c), set (e) and update (f) run on its database.
package u5;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class m_2 {
    public final FirebaseFirestore b_3;
    public final A5.DocumentKey a_3;

    public m_2(FirebaseFirestore firestore, A5.DocumentKey key) {
        this.b_3 = firestore;
        this.a_3 = key;
    }

    public Task<Void> b() {
        return this.b_3.commit(Collections.singletonList(new B5.DeleteMutation(this.a_3, B5.Precondition.NONE)));
    }

    public Task<o_2> c(int source) {
        return this.b_3.read(this.a_3.path, source);
    }

    public Task<Void> e(Map<String, Object> data, Z_2 options) {
        return this.b_3.commit(Collections.singletonList(Z_2.write(options, this.a_3, data)));
    }

    public Task<Void> f(r_2 field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update().");
        }
        Map<Object, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put(moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        x5.F_2 parsed = this.b_3.h.K(data);
        return this.b_3.commit(Collections.singletonList(new B5.PatchMutation(this.a_3, parsed.a, parsed.b, B5.Precondition.exists(true), parsed.c)));
    }
}
