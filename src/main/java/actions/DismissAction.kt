package actions

/** A retry dialog button's click (MediaPickerComponent.RetryCancelButtons): its action (1 cancel, 2 retry), then the dialog's dismiss. */
class DismissAction(val action: () -> Unit, val onDismissRequest: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
        onDismissRequest()
    }
}
