package app.media

/** The outputs list's "Grant permission" click (BackgroundPanel.PermissionRequest, kind 1): no caller shows which permission it asks for, so it does no work (rule 3). */
@Suppress("UNUSED_PARAMETER")
class PermissionAction(owner: Any?, kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
