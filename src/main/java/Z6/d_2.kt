package Z6

import app.core2.EditorContext
import f0.r_2

/**
 * Recompose block of EditorContext's row composables that take a flag: [kind] 0 re-runs
 * composeStateIcon, 1 composeWeightedRow, with [value] and [changed] marked forced.
 */
class d_2(private val owner: EditorContext, private val value: Boolean, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = f0.b_2.y(changed or 1)
        if (kind == 0) owner.composeStateIcon(flags, composer as r_2, value) else owner.composeWeightedRow(flags, composer as r_2, value)
        return Unit
    }
}
