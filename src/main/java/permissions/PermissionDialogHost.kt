package permissions

import dialog.DialogType

/** Shows the dialog of the given type (TaskDispatcher kind 25). */
fun interface PermissionDialogHost {
    fun show(type: DialogType)
}
