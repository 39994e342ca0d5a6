/*
 * Recomposes one draft row by calling renderDraftRow again with the image and draft captured at
 * creation.
 */
package lambdas

import app.editor.ui.AnnotationLoader
import com.draranor.editor.data.models.DraftCardModel
import f0.r_2

/** Recomposes one draft card of the projects screen (AnnotationLoader.renderDraftRow, kind 23). */
class IndexedLambda(
    val owner: AnnotationLoader,
    val image: Any?,
    val item: Any?,
    val changed: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The item must be a DraftCardModel and the composer an r_2, or the casts throw. The
        // captured changed flags get their lowest bit set before being passed on.
        owner.renderDraftRow(image as y0.f_2?, item as DraftCardModel, composerArg as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
