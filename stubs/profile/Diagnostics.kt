// profileinstaller's diagnostics report that a profile asset is stored compressed (as
// DeviceProfileWriter sends it), under the name the writer's copy calls it by.
package profile

import androidx.profileinstaller.ProfileInstaller

fun ProfileInstaller.DiagnosticsCallback.reportCompressed() =
    onDiagnosticReceived(ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED, null)
