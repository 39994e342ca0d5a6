package panel

import app.core2.EditorContext
import f0.r_2

/**
 * Recompose block of EditorContext's panel composables: re-runs the one [kind] names (0 RenderPanel,
 * 2 renderLabel, 3 RenderBottomSheet) with the caller's [changed] flags marked forced.
 */
class PanelRestartLambda(private val owner: EditorContext, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = f0.b_2.y(changed or 1)
        when (kind) {
            0 -> owner.RenderPanel(flags, composer as r_2)
            2 -> owner.renderLabel(flags, composer as r_2)
            else -> owner.RenderBottomSheet(flags, composer as r_2)
        }
        return Unit
    }
}
