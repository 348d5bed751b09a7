/*
 * Empty final type carried by LoadRequest; it has no fields or methods.
 */
package app.adclient;

public final class AdRequestParcel {
}
