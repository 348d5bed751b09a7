// Stand-in for shrunk query purposes.
package z5;

public enum QueryPurpose {
    LISTEN,
    LIMBO_RESOLUTION
}
