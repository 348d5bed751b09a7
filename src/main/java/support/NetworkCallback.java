/*
 * A ConnectivityManager network callback that overrides nothing, so every event gets the default
 * handling.
 */
package support;

import android.net.ConnectivityManager;

public class NetworkCallback extends ConnectivityManager.NetworkCallback {
}
