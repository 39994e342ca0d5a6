package app.editor.tasks

/**
 * The step the preview's gesture handler (CropGestureHandler) launches as each pinch (8), turn (9)
 * or release (10) arrives. The first commit holds no body for them and no caller tells one, so they
 * do nothing.
 */
class EditorTask(val kind: Int) {
    suspend fun run() {}
}
