/*
 * Remote interface for reporting the current screen and for sending a message code with an
 * optional config; both calls can throw RemoteException.
 */
package app.parcel;

import android.os.RemoteException;

public interface ScreenService {
    void sendCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void send(int what, ConfigRecord config) throws RemoteException;
}
