package callbacks

import app.editor.ui.AnnotationLoader
import f0.r_2

/**
 * Recomposes a part of the projects screen (AnnotationLoader) with the caller's flags: kind 0 the
 * delete confirmation, kind 2 the draft list.
 */
class RestartLambda(val owner: AnnotationLoader, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r_2
        val flags = f0.b_2.y(changed or 1)
        when (kind) {
            0 -> owner.renderConfirmDialog(flags, composer)
            else -> owner.draftList(flags, composer)
        }
        return Unit
    }
}
