@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

// Stands in for accompanist's PermissionState (R8 name z4.b_2) and PermissionStatus (z4.d_2; `a` is
// PermissionStatus.Granted).
package z4

import com.google.accompanist.permissions.PermissionStatus

typealias b_2 = com.google.accompanist.permissions.PermissionState

object d_2 {
    @JvmField
    val a: PermissionStatus = PermissionStatus.Granted
}
