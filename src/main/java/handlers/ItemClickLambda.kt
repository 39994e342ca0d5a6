package handlers

import app.editor.ui.AnnotationLoader
import com.draranor.editor.data.models.DraftCardModel
import viewmodel.ProjectsViewModel

/** A click on a draft card of the projects screen (kind 3): opens that draft. */
class ItemClickLambda(val kind: Int, val owner: AnnotationLoader, val item: Any?) : () -> Any? {
    override fun invoke(): Any? {
        (owner.model as ProjectsViewModel).openDraft(item as DraftCardModel)
        return Unit
    }
}
