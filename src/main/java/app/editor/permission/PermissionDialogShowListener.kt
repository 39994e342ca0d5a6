/*
 * On show, gives the dialog's settings and close rows each a PermissionButtonClickListener that
 * shares the same state and parent dialog, with mode 0 for settings and mode 1 for close.
 */
package app.editor.permission

import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.billing.ValueWriter
import com.draranor.editor.R

class PermissionDialogShowListener(@JvmField val state: ValueWriter, @JvmField val dialog: AlertDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val shownDialog = di as AlertDialog
        val dialogSettingsButton = shownDialog.findViewById<LinearLayout>(R.id.go_to_settings)
        val dialogCloseButton = shownDialog.findViewById<LinearLayout>(R.id.anyway_continue)

        val holder = state
        val parentDialog = dialog

        // Both rows must exist in the shown layout; a missing one throws NullPointerException
        // here.
        dialogSettingsButton!!.setOnClickListener(PermissionButtonClickListener(holder, parentDialog, 0))
        dialogCloseButton!!.setOnClickListener(PermissionButtonClickListener(holder, parentDialog, 1))
    }
}
