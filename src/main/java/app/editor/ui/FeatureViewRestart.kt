package app.editor.ui

import f0.r_2
import model.EditorFeature

/** Recomposes AnnotationLoader.featureView for its feature with the caller's flags. */
class FeatureViewRestart(val owner: AnnotationLoader, val feature: Any?, val flags: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        owner.featureView(feature as EditorFeature, composer as r_2, f0.b_2.y(flags or 1))
        return Unit
    }
}
