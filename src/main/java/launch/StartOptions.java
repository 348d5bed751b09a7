/*
 * Empty final class with no fields or methods.
 */
package launch;

public final class StartOptions {
}
