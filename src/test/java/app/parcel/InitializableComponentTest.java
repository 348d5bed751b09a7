/*
 * Tests the initialize and checkInitialized contract of InitializableComponent against the counter
 * in AdsManager. When doInitialize returns false, the base class marks the component and bumps
 * initializedCount. When it returns true, the base class leaves both alone.
 */
package app.parcel;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitializableComponentTest {
    private final AdsManager manager = new AdsManager(RuntimeEnvironment.getApplication());
    /**
     * The baseline is taken when the test instance is built, so the assertions compare against it
     * instead of assuming the counter starts at zero.
     */
    private final int initialized = manager.initializedCount.get();

    /**
     * The flag becomes doInitialize's return value, which chooses which of the two paths
     * initialize takes.
     */
    private InitializableComponent component(boolean handledBySubclass) {
        return new InitializableComponent(manager) {
            @Override
            public boolean doInitialize() {
                return handledBySubclass;
            }
        };
    }

    @Test
    public void initializeMarksOnceAndCountsIt() {
        InitializableComponent component = component(false);
        // Before initialize runs, checkInitialized fails with the message "Not initialized".
        assertEquals("Not initialized", assertThrows(IllegalStateException.class, component::checkInitialized).getMessage());
        component.initialize();
        assertTrue(component.initialized);
        assertEquals(initialized + 1, manager.initializedCount.get());
        component.checkInitialized();
        IllegalStateException twice = assertThrows(IllegalStateException.class, component::initialize);
        assertEquals("Can't initialize twice", twice.getMessage());
    }

    @Test
    public void initializeLeavesMarkingToASubclassThatHandlesIt() {
        InitializableComponent component = component(true);
        component.initialize();
        assertFalse(component.initialized);
        assertEquals(initialized, manager.initializedCount.get());
        // No exception is expected here: the flag was never set, so the repeat call does not count
        // as initializing twice.
        component.initialize();
    }
}
