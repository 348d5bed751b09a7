// Stand-in for the auth entry point: one instance per app, its tenant (tenantId), custom domain (customAuthDomain) and a backend that records requests.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<a5.FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    public final a5.FirebaseApp app;
    public final Backend backend = new Backend();
    public String tenantId;
    public String customAuthDomain;

    public FirebaseAuth(a5.FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance(a5.FirebaseApp app) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
        }
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public static final class Backend {
        public final List<Object[]> requests = new ArrayList<>();

        public Task<Void> zza(a5.FirebaseApp app, i5.ActionCodeSettings settings, String idToken) {
            this.requests.add(new Object[] {app, settings, idToken});
            return Tasks.forResult(null);
        }
    }

    public i5.FirebaseUser currentUser;
    public String idToken;
    public int tokenRefreshes;

    public synchronized Task<i5.IdTokenResult> getIdToken(i5.FirebaseUser user, boolean forceRefresh) {
        if (user == null || user != this.currentUser) {
            return Tasks.forException(new IllegalStateException("User is not signed in"));
        }
        if (forceRefresh || this.idToken == null) {
            this.tokenRefreshes++;
            // Real Firebase Auth gets the ID token from its token service; this stub makes up
            // "token-1", "token-2" and so on from a refresh counter.
            this.idToken = "token-" + this.tokenRefreshes;
        }
        return Tasks.forResult(new i5.IdTokenResult(this.idToken));
    }
}
