package V6

import app.core2.EditorContext
import f0.r_2
import model.FeatureTimelineType

/** Recompose block of EditorContext.composeFeatureView (kind 10): re-runs it for [feature] with [changed] marked forced. */
class f_2(private val owner: EditorContext, private val feature: FeatureTimelineType, private val changed: Int, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        owner.composeFeatureView(feature, composer as r_2, f0.b_2.y(changed or 1))
        return Unit
    }
}
