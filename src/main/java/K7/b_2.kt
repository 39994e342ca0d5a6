package K7

import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.composeToggleRow (kind 2): re-runs it with [changed] marked forced. */
class b_2(private val owner: EditorContext, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.composeToggleRow(f0.b_2.y(changed or 1), composer as r_2)
        return Unit
    }
}
