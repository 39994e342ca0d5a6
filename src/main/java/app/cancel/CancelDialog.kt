/*
 * Shows the cancel content in a dialog that ignores dismiss requests, so only tapping the content
 * reports back.
 */
package app.cancel

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

object CancelDialog {
    @Composable
    fun show(
        onCancelButtonClick: (Boolean) -> Unit
    ) {
         Dialog(
             onDismissRequest = {}
         ) {
             CancelDialogContent(
                 onCancelClick = onCancelButtonClick
             )
         }
    }
}
