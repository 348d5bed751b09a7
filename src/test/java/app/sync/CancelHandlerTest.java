/*
 * Checks how CancelHandler releases a SyncLock. The lock subclass records the owner field at the
 * moment of each unlock, so the tests can tell whether a mode leaves the owner set or clears it
 * first. Invoking on an unlocked lock must throw IllegalStateException.
 */
package app.sync;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CancelHandlerTest {

    private final CancelCleanup cleanup = new CancelCleanup() {
    };
    private final List<Object> ownersAtUnlock = new ArrayList<>();
    private final SyncLock lock = new SyncLock() {
        @Override
        public void unlock(Object owner) {
            // Reads the field this.owner, not the parameter, so the list captures the lock's own
            // state when unlock is reached.
            ownersAtUnlock.add(this.owner);
            super.unlock(owner);
        }
    };

    @Test
    public void modeZeroUnlocksOnceWithTheOwnerLeftInPlace() {
        assertTrue(lock.tryLock("me"));
        new CancelHandler(lock, cleanup, 0).invoke(new RuntimeException());
        assertEquals(List.of("me"), ownersAtUnlock);
        assertTrue(lock.tryLock("next"));
    }

    @Test
    public void otherModesClearTheOwnerBeforeUnlocking() {
        assertTrue(lock.tryLock("me"));
        new CancelHandler(lock, cleanup, 1).invoke(null);
        assertEquals(java.util.Collections.singletonList(null), ownersAtUnlock);
        assertTrue(lock.tryLock("next"));
    }

    @Test
    public void cancellingAnUnlockedLockFails() {
        assertThrows(IllegalStateException.class, () -> new CancelHandler(lock, cleanup, 0).invoke(null));
    }
}
