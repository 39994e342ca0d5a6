// Stands in for androidx.compose.ui.window's Dialog in compiled form under the name dialog.Dialogs.show
// (WatermarkPanel's progress dialog): the content is a compiled-form composable lambda.
package dialog

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import f0.compose
import f0.r_2

object Dialogs {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(onDismissRequest: () -> Any?, properties: DialogProperties?, content: n0.b_2, composer: r_2, changed: Int, default: Int) =
        composer.compose(0) {
            Dialog(onDismissRequest = { onDismissRequest() }, properties = properties ?: DialogProperties()) { content.invoke(currentComposer, 0) }
        }
}
