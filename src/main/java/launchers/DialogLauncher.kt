package launchers

import dialog.DialogType

/** Launches the dialog of the given type (TaskDispatcher kind 26, through a media picker's PickerHost). */
fun interface DialogLauncher {
    fun launch(type: DialogType)
}
