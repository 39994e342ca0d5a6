@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

// Stands in for accompanist MutablePermissionState's internal members under their R8 names (cross_promo
// MultiCaseLambda kinds 23, 24): b() its status, t its status state (a write refreshes it from the
// system), u its launcher.
package z4

import com.google.accompanist.permissions.PermissionStatus

fun a_2.b(): PermissionStatus = this.status

class StatusState(private val state: a_2) {
    var value: PermissionStatus
        get() = state.status
        set(@Suppress("UNUSED_PARAMETER") v) = PermissionAccess.refresh(state)
}

val a_2.t: StatusState get() = StatusState(this)

var a_2.u: Any?
    get() = null
    set(value) = PermissionAccess.setLauncher(this, value)
