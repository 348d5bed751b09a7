/*
 * Checks that CodeSets.codes contains exactly 7 and 20 and rejects additions with
 * UnsupportedOperationException.
 */
package app.codes;

import static org.junit.Assert.*;

import java.util.Set;

import org.junit.Test;

public class CodeSetsTest {

    @Test
    public void codesHoldExactlySevenAndTwenty() {
        assertEquals(Set.of(7, 20), CodeSets.codes);
        assertThrows(UnsupportedOperationException.class, () -> CodeSets.codes.add(1));
    }
}
