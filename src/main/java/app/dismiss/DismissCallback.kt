package app.dismiss

/** A dismiss request handed on to the caller's action (BackgroundPanel.itemPickerMenu, kind 24). */
class DismissCallback(@Suppress("UNUSED_PARAMETER") kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
