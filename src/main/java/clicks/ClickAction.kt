package clicks

import app.editor.ui.AnnotationLoader
import app.editor3.EditorViewModel

/**
 * AnnotationLoader's icon clicks: kind 28 is the clip progress row's play/pause button (its icon
 * follows the editor's playing state), which toggles playback; kind 2's callers tell nothing of it.
 */
class ClickAction(val owner: AnnotationLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 28) {
            (owner.provider as EditorViewModel).togglePlayback()
        }
        return Unit
    }
}
