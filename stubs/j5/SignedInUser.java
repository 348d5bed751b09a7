// Stand-in for a shrunk signed-in user: app name, token state, anonymity, version, metadata, factors, passkeys.
package j5;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.firebase_auth_api.zzagw;

public class SignedInUser extends i5.FirebaseUser {
    public final String appName;
    public final List<ProviderUserInfo> userInfos;
    public zzagw tokenState;
    public Boolean anonymous;
    public String version = "2";
    public UserMetadata metadata;
    public List<Object> passkeys = new ArrayList<>();
    public List<Object> factors = new ArrayList<>();

    public SignedInUser(a5.FirebaseApp app, List<ProviderUserInfo> userInfos) {
        app.checkNotDeleted();
        this.appName = app.name;
        this.userInfos = userInfos;
    }

    public void setFactors(List<?> factors) {
        this.factors = new ArrayList<>(factors);
    }
}
