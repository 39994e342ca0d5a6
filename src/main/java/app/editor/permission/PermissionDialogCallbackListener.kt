/*
 * When the dialog is shown, wires its settings and continue rows to DialogButtonClick: mode 1 gets
 * the settings callback and mode 2 gets the binding. Both close over the dialog given to the
 * constructor rather than the one being shown.
 */
package app.editor.permission

import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.model.Labeled
import app.settings.SettingsCallback
import com.draranor.editor.R

class PermissionDialogCallbackListener(
    @JvmField val callback: SettingsCallback,
    @JvmField val dialog: AlertDialog,
    @JvmField val binding: Labeled
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        val shownDialog = di as AlertDialog
        val goToSettings = shownDialog.findViewById<LinearLayout>(R.id.go_to_settings)
        val ignore = shownDialog.findViewById<LinearLayout>(R.id.anyway_continue)

        val parentDialog = dialog

        // A row missing from the layout simply gets no listener.
        goToSettings?.setOnClickListener(DialogButtonClick(callback, parentDialog, 1))
        ignore?.setOnClickListener(DialogButtonClick(binding, parentDialog, 2))
    }
}
