/*
 * Session handle type; EMPTY is a shared instance with no behavior.
 */
package drm;

public interface SessionReference {
    SessionReference EMPTY = new SessionReference() {
    };
}
