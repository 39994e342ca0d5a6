package B8

import F.LayoutWeightElement
import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.composeLabeledRow (kind 23): re-runs it in [element] with [changed] marked forced. */
class a_2(private val owner: EditorContext, private val changed: Int, private val kind: Int, private val element: LayoutWeightElement) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.composeLabeledRow(element, composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
