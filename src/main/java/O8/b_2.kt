package O8

import app.core2.EditorContext
import f0.r_2

/**
 * EditorContext's search-field parts: as content ([changed] unset) kind 1 is its placeholder
 * (drawSearchLabel) and 2 its leading icon (drawSearchIcon), skipped while their inputs are
 * unchanged; as a recompose block kind 0 re-runs drawSearchIcon and 3 drawSearchLabel with
 * [changed] marked forced.
 */
class b_2 private constructor(private val owner: EditorContext, private val changed: Int, private val kind: Int, private val restart: Boolean) :
    Function2<Any?, Any?, Any?> {
    constructor(owner: EditorContext, kind: Int) : this(owner, 0, kind, false)

    constructor(owner: EditorContext, changed: Int, kind: Int) : this(owner, changed, kind, true)

    override fun invoke(composer: Any?, force: Any?): Any? {
        val c = composer as r_2
        if (restart) {
            val flags = f0.b_2.y(changed or 1)
            if (kind == 0) owner.drawSearchIcon(flags, c) else owner.drawSearchLabel(flags, c)
        } else {
            val flags = force as Int
            if (c.N(flags and 1, (flags and 3) != 2)) {
                if (kind == 1) owner.drawSearchLabel(0, c) else owner.drawSearchIcon(0, c)
            } else {
                c.Q()
            }
        }
        return Unit
    }
}
