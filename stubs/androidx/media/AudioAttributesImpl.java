// Stand-in for the media compat library's audio attributes: one version-specific form of them.
package androidx.media;

public interface AudioAttributesImpl {
}
