// Stand-in for the profile installer's startup initializer (only its type is used).
package androidx.profileinstaller;

public final class ProfileInstallerInitializer {
}
