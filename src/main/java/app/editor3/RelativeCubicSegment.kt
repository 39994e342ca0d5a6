package app.editor3

/**
 * What the editor's menu actions schedule on the main thread after an undo (kind 4) or a redo
 * (kind 3) has moved the project's snapshots: the player takes the project as it now stands.
 */
class RelativeCubicSegment(val editor: EditorViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        editor.refreshPreview()
        return Unit
    }
}
