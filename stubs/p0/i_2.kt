@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

// Stands in for accompanist's PreviewPermissionState (R8 name p0.i_2, internal to accompanist): the
// fixed-status PermissionState that rememberPermissionState gives under inspection mode (WatermarkPanel's
// voice-over asks it for the microphone).
package p0

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

class i_2(override val status: PermissionStatus) : PermissionState {
    override val permission: String get() = android.Manifest.permission.RECORD_AUDIO

    override fun launchPermissionRequest() = Unit
}
