package remote;

import android.net.ConnectivityManager;
import android.net.Network;

// Counts network changes reported to a registered callback.
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public int changes;

    @Override
    public void onAvailable(Network network) {
        this.changes++;
    }

    @Override
    public void onLost(Network network) {
        this.changes++;
    }
}
