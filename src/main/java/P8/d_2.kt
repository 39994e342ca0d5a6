package P8

import app.core2.EditorContext
import f0.r_2
import media.MediaModel

/** Recompose block of EditorContext.composeMediaItem (kind 0): re-runs it for [item] with [changed] marked forced. */
class d_2(private val owner: EditorContext, private val item: MediaModel, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.composeMediaItem(item, composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
