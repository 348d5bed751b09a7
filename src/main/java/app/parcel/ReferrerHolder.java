/*
 * Immutable pair of a package name and the ReferrerReporter tied to it.
 */
package app.parcel;

public final class ReferrerHolder {
    public final String packageName;
    public final ReferrerReporter source;

    public ReferrerHolder(String packageName, ReferrerReporter source) {
        this.packageName = packageName;
        this.source = source;
    }
}
