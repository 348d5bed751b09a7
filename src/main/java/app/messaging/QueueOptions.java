/*
 * An options type with no fields or methods.
 */
package app.messaging;

public final class QueueOptions {
}
