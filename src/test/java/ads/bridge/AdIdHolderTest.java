/*
 * Checks that AdIdHolder reads the ad unit id from an AdInfoInterface when it is built, exposes it
 * as both id and toString, and leaves id null when the lookup throws RemoteException.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.os.IBinder;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdHolderTest {
    /**
     * Builds a fake whose getAdUnitId returns the given id, or throws RemoteException when id is
     * null, so one helper drives both paths.
     */
    private static AdInfoInterface info(String id) {
        return new AdInfoInterface() {
            public String getAdSource() {
                return "source";
            }

            public String getAdUnitId() throws RemoteException {
                if (id == null) {
                    throw new RemoteException("gone");
                }
                return id;
            }

            public IBinder asBinder() {
                return null;
            }
        };
    }

    @Test
    public void holdsTheAdUnitIdAndPrintsIt() {
        AdIdHolder holder = new AdIdHolder(info("unit-7"));
        assertEquals("unit-7", holder.id);
        assertEquals("unit-7", holder.toString());
    }

    @Test
    public void remoteFailureLeavesNoId() {
        assertNull(new AdIdHolder(info(null)).id);
    }
}
