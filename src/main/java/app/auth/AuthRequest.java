package app.auth;

/** Names the app (and optional tenant) whose auth state is asked for. */
public final class AuthRequest {
    public final String appName;
    public final String tenantId;

    public AuthRequest(String appName, String tenantId) {
        this.appName = appName;
        this.tenantId = tenantId;
    }
}
