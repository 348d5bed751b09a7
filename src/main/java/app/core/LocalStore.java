/*
 * Owns one MutationQueue, created with the store and never replaced.
 */
package app.core;

public final class LocalStore {

    public final MutationQueue mutationQueue = new MutationQueue();
}
