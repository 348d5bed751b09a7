/*
 * Holds one service object of any type, fixed at construction.
 */
package app.holder;

public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
