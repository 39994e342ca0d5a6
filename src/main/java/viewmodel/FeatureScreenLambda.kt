package viewmodel

import app.core2.EditorContext
import f0.r_2
import model.FeatureTimelineType

/**
 * Recompose block of EditorContext's feature composables: re-runs the one [kind] names (3
 * RenderFeatureItem, 13 RenderFeatureScreen, 8 and 9 RenderTransformFeature, 4 and 5
 * RenderPlayerFeature, 2 renderFeatureOptions, 14 renderFeatureOpened, 15 renderVolumeControls, any
 * other renderTimelineRange: app/editor3's StepDispatcher's modes) for [feature] with the caller's
 * [changed] flags marked forced.
 */
class FeatureScreenLambda(
    private val owner: EditorContext,
    private val feature: FeatureTimelineType,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        val flags = f0.b_2.y(changed or 1)
        val c = composer as r_2
        when (kind) {
            3 -> owner.RenderFeatureItem(feature, c, flags)
            13 -> owner.RenderFeatureScreen(feature, c, flags)
            8, 9 -> owner.RenderTransformFeature(feature, c, flags)
            4, 5 -> owner.RenderPlayerFeature(feature, c, flags)
            2 -> owner.renderFeatureOptions(feature, c, flags)
            14 -> owner.renderFeatureOpened(feature, c, flags)
            15 -> owner.renderVolumeControls(feature, c, flags)
            else -> owner.renderTimelineRange(feature, c, flags)
        }
        return Unit
    }
}
