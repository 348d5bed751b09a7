/*
 * Empty marker interface with no methods.
 */
package app.state;

public interface StateListener {
}
