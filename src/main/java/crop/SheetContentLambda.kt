package crop

import app.core2.EditorContext
import f0.r_2

/** The content of EditorContext's bottom sheet (RenderBottomSheet, kind 8): kind 8's panel (RenderPanel). */
class SheetContentLambda(val owner: EditorContext, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(sheetScope: Any?, composer: Any?, changed: Any?) {
        owner.RenderPanel(0, composer as r_2)
    }
}
