package app.editor.ui

import app.editor3.EditorViewModel
import model.EditorFeature

/**
 * The feature views' back action (AnnotationLoader: kind 0 FeatureView's, reading the editor from
 * third; kind 3 featureView's, from host): the editor goes back to its feature list with the toolbar shown.
 */
class ScreenAction(val owner: AnnotationLoader, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val editor = (if (kind == 0) owner.third else owner.host) as EditorViewModel
        editor.openFeature(EditorFeature.ALL)
        editor.setToolbarVisible(true)
        return Unit
    }
}

/** FeatureView's back action (kind 0 of the same lambda). */
typealias BackAction = ScreenAction
