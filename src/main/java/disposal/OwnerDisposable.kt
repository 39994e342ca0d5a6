package disposal

import androidx.compose.runtime.DisposableEffectResult
import z4.PermissionAccess

/** What the permission launcher's effect (cross_promo MultiCaseLambda kind 24, kind 17 here) leaves on leaving: the state's launcher cleared, as accompanist does. */
class OwnerDisposable(val owner: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() = PermissionAccess.setLauncher(owner, null)
}
