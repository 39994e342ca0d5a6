// Reaches profileinstaller's package-private ProfileVersion (the profile format each Android
// version reads) for profile.ProfileVersions.
package androidx.profileinstaller;

public final class ProfileVersionAccess {
    private ProfileVersionAccess() {}

    public static byte[] v015S() { return ProfileVersion.V015_S; }

    public static byte[] v010P() { return ProfileVersion.V010_P; }

    public static byte[] v009OMr1() { return ProfileVersion.V009_O_MR1; }

    public static byte[] v005O() { return ProfileVersion.V005_O; }
}
