package M8

import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.composeSelectionBar for [list], with [changed] marked forced. */
class a_2(private val owner: EditorContext, private val list: ArrayList<*>, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.composeSelectionBar(list, composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
