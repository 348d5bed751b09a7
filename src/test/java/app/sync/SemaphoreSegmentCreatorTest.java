/*
 * Checks that SemaphoreSegmentCreator.INSTANCE builds a new segment on every call, setting the
 * given id and previous link with zero pointers. It reports the name createSegment and an arity of
 * 2, and compares equal to SemaphoreSegmentFactory.INSTANCE with the same hash.
 */
package app.sync;

import static org.junit.Assert.*;

import org.junit.Test;

public class SemaphoreSegmentCreatorTest {

    @Test
    public void eachCallMakesANewLinkedSegment() {
        SemaphoreSegment first = SemaphoreSegmentCreator.INSTANCE.invoke(1L, null);
        SemaphoreSegment second = SemaphoreSegmentFactory.INSTANCE.invoke(2L, first);
        assertEquals(2L, second.id);
        assertSame(first, second.prev);
        assertEquals(0, second.pointers);
        // Equal arguments still yield a distinct object, so segments are never cached.
        assertNotSame(first, SemaphoreSegmentCreator.INSTANCE.invoke(1L, null));
        assertEquals("createSegment", SemaphoreSegmentCreator.INSTANCE.getName());
        assertEquals(2, SemaphoreSegmentCreator.INSTANCE.getArity());
    }

    @Test
    public void creatorAndFactoryAreEqualReferences() {
        assertEquals(SemaphoreSegmentCreator.INSTANCE, SemaphoreSegmentFactory.INSTANCE);
        assertEquals(SemaphoreSegmentCreator.INSTANCE.hashCode(), SemaphoreSegmentFactory.INSTANCE.hashCode());
    }
}
