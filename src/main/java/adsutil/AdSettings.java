/*
 * One mutable static int shared across the process, starting at zero.
 */
package adsutil;

public final class AdSettings {

    public static int level;
}
