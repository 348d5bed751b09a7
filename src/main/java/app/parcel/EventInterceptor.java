/*
 * A marker interface with no methods; ConsentManager holds one in its eventInterceptor field.
 */
package app.parcel;

public interface EventInterceptor {
}
