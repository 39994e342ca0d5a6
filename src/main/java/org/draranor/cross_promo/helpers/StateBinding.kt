package org.draranor.cross_promo.helpers

import androidx.compose.runtime.DisposableEffectScope
import z4.PermissionAccess

/**
 * The two callbacks of WatermarkPanel's permission request (the accompanist rememberPermissionState
 * merged into it): kind 23 is the launcher's result (the state refreshed, then [target], the caller's
 * onPermissionResult, told the result); kind 24 is the effect that hands the state the launcher
 * ([target]) while it is in the composition.
 */
class StateBinding(private val kind: Int, private val state: Any?, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? =
        if (kind == 23) {
            PermissionAccess.refresh(state)
            (target as (Any?) -> Any?)(argument)
        } else {
            PermissionAccess.setLauncher(state, target)
            (argument as DisposableEffectScope).onDispose { PermissionAccess.setLauncher(state, null) }
        }
}
