/*
 * An empty marker interface with no methods.
 */
package settings;

public interface Settings {
}
