package app.editor.actions

/** The editor's state action (kind 12: the edit into the project's history, saveState) under the name the preview's gestures (CropGestureHandler) schedule it by. */
typealias EditorAction = app.callbacks.RefreshCallback
