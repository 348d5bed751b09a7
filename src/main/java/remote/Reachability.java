/*
 * Two-state enum telling whether something can be reached or not.
 */
package remote;

public enum Reachability {
    REACHABLE,
    UNREACHABLE
}
