/*
 * Checks that AdClickListenerProxy handles transaction code 1 by running its click callback once
 * and writing a reply with no exception, and that it reports code 2 as unhandled without clicking.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdClickListenerProxyTest {
    private int clicks;
    private final AdClickListenerProxy proxy = new AdClickListenerProxy(() -> clicks++);

    @Test
    public void codeOneClicksAndRepliesWithoutException() throws Exception {
        Parcel reply = Parcel.obtain();
        assertTrue(proxy.zzdD(1, Parcel.obtain(), reply, 0));
        assertEquals(1, clicks);
        reply.setDataPosition(0);
        reply.readException();
        // A reply that holds only the no-exception marker is fully consumed once readException
        // returns.
        assertEquals(reply.dataSize(), reply.dataPosition());
    }

    @Test
    public void otherCodesAreNotHandled() throws Exception {
        assertFalse(proxy.zzdD(2, Parcel.obtain(), Parcel.obtain(), 0));
        assertEquals(0, clicks);
    }
}
