/*
 * A callback that receives the new network type as an int each time it changes.
 */
package app.network;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
