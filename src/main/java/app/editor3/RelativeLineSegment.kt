package app.editor3

/**
 * What ClipSeekCoroutine schedules on the main thread after inserting clips: the player seeks to
 * [position], the first inserted clip's start (kind 0, the one its caller passes).
 */
class RelativeLineSegment(val editor: EditorViewModel, val position: Long, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        editor.seekTo(position)
        return Unit
    }
}
