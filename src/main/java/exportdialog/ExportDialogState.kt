package exportdialog

import androidx.compose.runtime.MutableState
import export.ExportSettings

/** The export dialog: whether it shows, and starting an export of the chosen settings, told when done (MultiCaseLambda kind 11). */
interface ExportDialogState {
    val visible: MutableState<Any?>
    fun start(settings: ExportSettings, onDone: (Any?) -> Any?)
}
