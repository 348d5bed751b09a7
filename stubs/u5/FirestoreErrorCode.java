// Stand-in for shrunk database error codes.
package u5;

public enum FirestoreErrorCode {
    INVALID_ARGUMENT,
    NOT_FOUND,
    UNAVAILABLE
}
