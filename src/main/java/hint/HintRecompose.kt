package hint

import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.renderDragHint (kind 4): re-runs it with [changed] marked forced. */
class HintRecompose(private val owner: EditorContext, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.renderDragHint(f0.b_2.y(changed or 1), composer as r_2)
        return Unit
    }
}
