package L6

import app.core2.EditorContext
import f0.r_2

/** Recompose block of EditorContext.drawProgressIndicator (kind 0): re-runs it at [progress] with [changed] marked forced. */
class b_2(private val owner: EditorContext, private val progress: Float, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.drawProgressIndicator(progress, composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
