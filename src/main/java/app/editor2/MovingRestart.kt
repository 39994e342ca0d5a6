package app.editor2

import app.model.Track as FeatureItem

/** Recompose block of ColorPickerPanel.movingFeature (the feature being dragged), with its arguments. */
class MovingRestart(
    owner: ColorPickerPanel, movingFeature: FeatureItem, scale: Float, baseX: Float, rowCount: Int, dragPosition: Long,
    changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelRecompose(changed, { c, f -> owner.movingFeature(movingFeature, scale, baseX, rowCount, dragPosition, c, f) })
