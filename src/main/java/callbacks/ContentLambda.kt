package callbacks

import app.editor.ui.AnnotationLoader
import f0.r_2

/**
 * The projects screen's composable lambdas (AnnotationLoader): kind 0 recomposes renderContent with
 * the caller's flags; kind 7 is the delete confirmation's message.
 */
class ContentLambda(val owner: AnnotationLoader, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {

    constructor(owner: AnnotationLoader, kind: Int) : this(owner, 0, kind)

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r_2
        when (kind) {
            0 -> owner.renderContent(f0.b_2.y(changed or 1), composer)
            else -> owner.DeleteDialogMessage(changedArg as Int, composer)
        }
        return Unit
    }
}
