// Stand-in for a shrunk signed-in user: app name (c), token state (a), anonymity (D), version (C), metadata (E), factors, passkeys (I).
package j5;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.firebase_auth_api.zzagw;

public class e extends i5.n_2 {
    public final String c;
    public final List<c_2> userInfos;
    public zzagw a;
    public Boolean D;
    public String C = "2";
    public f_2 E;
    public List<Object> I = new ArrayList<>();
    public List<Object> factors = new ArrayList<>();

    public e(a5.FirebaseApp app, List<c_2> userInfos) {
        app.checkNotDeleted();
        this.c = app.name;
        this.userInfos = userInfos;
    }

    public void v(List<?> factors) {
        this.factors = new ArrayList<>(factors);
    }
}
