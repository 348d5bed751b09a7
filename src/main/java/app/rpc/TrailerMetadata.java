/*
 * Empty class with no fields or methods.
 */
package app.rpc;

public final class TrailerMetadata {
}
