package K7

import app.core2.EditorContext
import f0.compose
import f0.r_2

/** Recompose block of EditorContext.composeToggleRow (kind 2): re-runs it with [changed] marked forced. */
class b_2(private val owner: EditorContext, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /** The row's title slot (kind 3): its title text. */
    constructor(owner: EditorContext) : this(owner, 0, 3)

    override fun invoke(composer: Any?, force: Any?): Any? {
        if (kind == 3) (composer as r_2).compose(0) { androidx.compose.material3.Text(theme.AppTheme.strings.toggleTitle) }
        else owner.composeToggleRow(f0.b_2.y(changed or 1), composer as r_2)
        return Unit
    }
}
