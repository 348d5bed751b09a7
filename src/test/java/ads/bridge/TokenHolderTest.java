/*
 * Checks that the string value of TokenHolder survives a Parcel round trip and that a null value
 * is read back as null.
 */
package ads.bridge;

import static org.junit.Assert.*;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenHolderTest {
    private static TokenHolder roundTrip(String value) {
        Parcel parcel = Parcel.obtain();
        new TokenHolder(value).writeToParcel(parcel, 0);
        // createFromParcel reads from the current position, which writing left at the end, so the
        // parcel is rewound first.
        parcel.setDataPosition(0);
        return TokenHolder.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void tokenSurvivesTheParcel() {
        assertEquals("token-42", roundTrip("token-42").value);
    }

    @Test
    public void nullTokenIsOmittedAndReadBackAsNull() {
        assertNull(roundTrip(null).value);
    }
}
