/*
 * Empty type passed to UploadController and held by Settings.
 */
package app.parcel;

public final class UploadConfig {
}
