/*
 * Callbacks for an install result, with a status code and data, and for a compressed profile.
 */
package app.profile;

import java.io.Serializable;

public interface InstallDiagnostics {
    void onInstallResult(int status, Serializable data);

    void onCompressedProfile();
}
