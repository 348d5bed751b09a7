/*
 * Checks that MainThreadHandlerHolder builds its main-looper Handler lazily and only once, and
 * that the thread check in ensureHandler runs before anything is created.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerHolderTest {
    private final AdsManager manager = new AdsManager(RuntimeEnvironment.getApplication());
    private final MainThreadHandlerHolder holder = new MainThreadHandlerHolder(manager);

    @Test
    public void ensureHandlerMakesOneMainLooperHandler() {
        holder.ensureHandler();
        assertSame(Looper.getMainLooper(), holder.handler.getLooper());
        Object first = holder.handler;
        // A second call must reuse the existing handler rather than replace it.
        holder.ensureHandler();
        assertSame(first, holder.handler);
    }

    @Test
    public void ensureHandlerVerifiesFirst() {
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        // Pointing manager.worker at another thread's looper makes the check fail, because the
        // test itself runs on the main thread.
        manager.worker = new StateStore(worker.getLooper());
        IllegalStateException error = assertThrows(IllegalStateException.class, holder::ensureHandler);
        assertEquals("Call expected from worker thread", error.getMessage());
        // Since the check fails first, the field stays unset.
        assertNull(holder.handler);
        worker.quit();
    }
}
