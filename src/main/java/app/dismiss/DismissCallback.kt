package app.dismiss

/** An action handed on as it is (BackgroundPanel.itemPickerMenu's dismiss, kind 24; the sort rows' click, app.common.CallbackAdapter, kind 1). */
class DismissCallback(@Suppress("UNUSED_PARAMETER") kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
