/*
 * Checks that AdInfoProxy maps getAdUnitId to binder transaction 1 and getAdSource to transaction
 * 2, reading a string reply after the exception header.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoProxyTest {
    /**
     * The stub binder answers code 1 with unit-1 and code 2 with network, so each result shows
     * which code the proxy sent.
     */
    private final AdInfoProxy proxy = new AdInfoProxy(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            reply.writeNoException();
            reply.writeString(code == 1 ? "unit-1" : code == 2 ? "network" : null);
            return true;
        }
    }, "ads.info");

    @Test
    public void adUnitIdIsTransactionOne() throws Exception {
        assertEquals("unit-1", proxy.getAdUnitId());
    }

    @Test
    public void adSourceIsTransactionTwo() throws Exception {
        assertEquals("network", proxy.getAdSource());
    }
}
