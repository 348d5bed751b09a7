/*
 * Pins the four consent-basis constants to ordinals 0 through 3, so any reordering of these
 * constants fails this test.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConsentTypeTest {
    @Test
    public void consentBasesKeepOrdinalsZeroToThree() {
        assertEquals(0, ConsentType.CONSENT.ordinal());
        assertEquals(1, ConsentType.LEGITIMATE_INTEREST.ordinal());
        assertEquals(2, ConsentType.FLEXIBLE_CONSENT.ordinal());
        assertEquals(3, ConsentType.FLEXIBLE_LEGITIMATE_INTEREST.ordinal());
    }
}
