/*
 * Immutable load failure made of a numeric code, a message and a domain; EventInfo.toLoadError
 * copies these three from its own fields.
 */
package ads.api;

public final class LoadError {
    public final int code;
    public final String message;
    public final String domain;

    public LoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
