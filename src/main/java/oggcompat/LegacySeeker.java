/*
 * Legacy seeking contract that builds a legacy seek map and reads from legacy input.
 */
package oggcompat;

import legacyextractor.LegacyInput;
import legacyextractor.LegacySeekMap;

public interface LegacySeeker {
    LegacySeekMap createLegacySeekMap();

    long read(LegacyInput input);
}
