package callbacks

import app.editor.ui.AnnotationLoader
import viewmodel.ProjectsViewModel

/**
 * The projects screen's delete confirmation buttons (AnnotationLoader.renderConfirmDialog): kind 2
 * closes it and keeps the draft, kind 3 deletes the chosen draft.
 */
class ActionLambda(val owner: AnnotationLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val projects = owner.model as ProjectsViewModel
        when (kind) {
            2 -> projects.dismissDeleteDialog()
            else -> projects.deleteDrafts()
        }
        return Unit
    }
}
