package O8

import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.drawSearchField, with [changed] marked forced. */
class c_2(private val owner: EditorContext, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.drawSearchField(f0.b_2.y(changed or 1), composer as r_2)
        return Unit
    }
}
