package app.parcel;

import static org.junit.Assert.*;

import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateBoundComponentTest {
    private final AdsManager manager = new AdsManager(null);
    private final StateBoundComponent component = new StateBoundComponent(manager) {
    };

    @Test
    public void verifyPassesOnTheStateStoreThread() {
        manager.worker = new StateStore(Looper.getMainLooper());
        component.verify();
    }

    @Test
    public void verifyFailsOffTheStateStoreThread() {
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        manager.worker = new StateStore(worker.getLooper());
        IllegalStateException error = assertThrows(IllegalStateException.class, component::verify);
        assertEquals("Call expected from worker thread", error.getMessage());
        worker.quit();
    }

    @Test
    public void verifyFailsWithoutAStateStore() {
        IllegalStateException error = assertThrows(IllegalStateException.class, component::verify);
        assertEquals("Component not created", error.getMessage());
    }
}
