// Stand-in for shrunk database error codes.
package u5;

public enum E_2 {
    INVALID_ARGUMENT,
    NOT_FOUND,
    UNAVAILABLE
}
