// Stands in for accompanist-permissions' PermissionStatus.Granted under the R8 name permission.GrantedStatus (app/render/TaskDispatcher kind 4: request unless granted).
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package permission

import com.google.accompanist.permissions.PermissionStatus

object GrantedStatus {
    val GRANTED: Any = PermissionStatus.Granted
}
