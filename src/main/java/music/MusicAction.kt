package music

import app.editor.ui.AnnotationLoader

/**
 * The music track panel's clicks (kind 0 the failure's close button, 1 the action button, 5 and 6 the
 * delete confirmation's confirm and dismiss): both answers close the confirmation; the callers tell
 * nothing more.
 */
class MusicAction(val owner: AnnotationLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 5 || kind == 6) {
            (owner.sixth as MusicState).showDeleteDialog.value = false
        }
        return Unit
    }
}
