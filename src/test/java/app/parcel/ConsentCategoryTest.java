/*
 * Checks that each consent category lists its consent types in a fixed order: STORAGE gives ad
 * storage then analytics storage, and DMA gives only ad user data.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ConsentCategoryTest {
    @Test
    public void categoriesListTheirConsentTypes() {
        assertArrayEquals(new ConsentType[]{ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE}, ConsentCategory.STORAGE.consentTypes);
        assertArrayEquals(new ConsentType[]{ConsentType.AD_USER_DATA}, ConsentCategory.DMA.consentTypes);
    }
}
