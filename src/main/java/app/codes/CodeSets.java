/*
 * Exposes one static set, built once, holding the integers 7 and 20.
 */
package app.codes;

import app.collections.SetUtils;

import java.util.Set;

public abstract class CodeSets {

    public static final Set<Integer> codes = SetUtils.setOf(new Integer[]{7, 20});
}
