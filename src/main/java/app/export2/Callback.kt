package app.export2

/**
 * The compiled export dialog's merged clicks: kind 2 is the FAQ card's header icon (FaqSectionLambda
 * kind 7), the card's close: it hides the dialog the card is shown in (ExportDialog.expandedState,
 * which its resolution row's info action sets); kinds 6-8 the options panel's close, export and
 * resolution (FaqVisibilityLambda).
 */
class Callback(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as ExportDialog).expandedState.value = false
            6 -> (target as ExportDialog).dismissDialog()
            7 -> (target as ExportDialog).onExportClicked()
            8 -> (target as ExportDialog).expandedState.value = true
        }
    }
}
