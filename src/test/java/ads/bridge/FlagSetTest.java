/*
 * Checks that FlagSet copies the three RequestOptions booleans into adsEnabled, personalizedAds
 * and testMode in constructor order, and that writing to and reading from a Parcel keeps each
 * flag.
 */
package ads.bridge;

import static org.junit.Assert.*;

import ads.api.RequestOptions;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagSetTest {
    private static FlagSet roundTrip(FlagSet flags) {
        Parcel parcel = Parcel.obtain();
        flags.writeToParcel(parcel, 0);
        // createFromParcel reads from the current position, which writing left at the end, so the
        // parcel is rewound first.
        parcel.setDataPosition(0);
        return FlagSet.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void optionsAreCopiedInOrder() {
        FlagSet flags = new FlagSet(new RequestOptions(true, false, true));
        assertTrue(flags.adsEnabled);
        assertFalse(flags.personalizedAds);
        assertTrue(flags.testMode);
    }

    @Test
    public void parcelRoundTripKeepsEachFlag() {
        FlagSet back = roundTrip(new FlagSet(false, true, false));
        assertFalse(back.adsEnabled);
        assertTrue(back.personalizedAds);
        assertFalse(back.testMode);
        // With the inverted pattern as well, a flag fixed at one value fails one of the two
        // checks.
        back = roundTrip(new FlagSet(true, false, true));
        assertTrue(back.adsEnabled && !back.personalizedAds && back.testMode);
    }
}
