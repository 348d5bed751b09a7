// Stand-in for shrunk query purposes.
package z5;

public enum w_2 {
    LISTEN,
    LIMBO_RESOLUTION
}
