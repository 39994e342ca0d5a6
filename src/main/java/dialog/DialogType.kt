package dialog

/** The dialog a permission host or launcher is asked to show (TaskDispatcher kinds 25, 26). */
enum class DialogType {
    CUSTOM_PERMISSION_DIALOG,
}
