package Z6

import app.core2.EditorContext
import f0.r_2

/**
 * Recompose block of EditorContext's processing-progress composables: re-runs the one [kind] names
 * (0 drawTitle, 1 drawSlider, 2 drawProgressPercentPlaceholder) with [changed] marked forced.
 */
class c_2(private val owner: EditorContext, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = f0.b_2.y(changed or 1)
        val c = composer as r_2
        when (kind) {
            0 -> owner.drawTitle(flags, c)
            1 -> owner.drawSlider(flags, c)
            else -> owner.drawProgressPercentPlaceholder(flags, c)
        }
        return Unit
    }
}
