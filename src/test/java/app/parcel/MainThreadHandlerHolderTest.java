package app.parcel;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlerHolderTest {
    private final AdsManager manager = new AdsManager(null);
    private final MainThreadHandlerHolder holder = new MainThreadHandlerHolder(manager);

    @Test
    public void constructionWiresTheHolderToItself() {
        assertTrue(holder.enabled);
        assertSame(holder, holder.holder.value);
        assertSame(holder, holder.callback.component);
        assertSame(holder, holder.task.target);
        assertEquals(20, holder.task.kind);
        assertNull(holder.handler);
        assertEquals(1, manager.expectedComponents);
    }

    @Test
    public void initializeIsMarkedByTheBase() {
        holder.initialize();
        assertTrue(holder.initialized);
        assertEquals(1, manager.initializedCount.get());
    }

    @Test
    public void ensureHandlerMakesOneMainLooperHandler() {
        manager.worker = new StateStore(Looper.getMainLooper());
        holder.ensureHandler();
        assertSame(Looper.getMainLooper(), holder.handler.getLooper());
        Object first = holder.handler;
        holder.ensureHandler();
        assertSame(first, holder.handler);
    }

    @Test
    public void ensureHandlerVerifiesFirst() {
        assertThrows(IllegalStateException.class, holder::ensureHandler);
        assertNull(holder.handler);
    }
}
