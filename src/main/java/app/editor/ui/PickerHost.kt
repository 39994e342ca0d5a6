package app.editor.ui

/** What a media picker component holds: the launcher its permission dialog is launched through (TaskDispatcher kind 26). */
class PickerHost(@JvmField val launcher: Any?)
