// Stand-in for a shrunk remote-config component: gives the default instance (getDefault()).
package S5;

public class RemoteConfigComponent {
    public final RemoteConfig defaultInstance;

    public RemoteConfigComponent(RemoteConfig defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public RemoteConfig getDefault() {
        return this.defaultInstance;
    }
}
