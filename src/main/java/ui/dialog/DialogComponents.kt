/*
 * Shows the cancel content inside a Compose dialog, and CloseDialog is the same dialog with its
 * own callback name.
 */
package ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.cancel.CancelDialogContent

object DialogComponents {
    @Composable
    fun CancelDialog(
        onCancelButtonClick: (Boolean) -> Unit,
    ) {
        // The empty dismiss handler means dismissal requests do nothing, so the content's Boolean
        // callback is the only exit.
        Dialog({}) {
            CancelDialogContent(
                onCancelClick = onCancelButtonClick,
            )
        }
    }

    @Composable
    fun CloseDialog(onCloseDialog: (Boolean) -> Unit) = CancelDialog(onCancelButtonClick = { onCloseDialog(it) })

}
