package app.editor2

import app.model.Track as FeatureItem

/** Recompose block of ColorPickerPanel.selectedFeature, with its arguments. */
class FeatureRestart(
    owner: ColorPickerPanel, timeStamp: Pair<*, *>, selectedFeature: FeatureItem, scale: Float, baseX: Float, rowCount: Int,
    changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelRecompose(changed, { c, f -> owner.selectedFeature(timeStamp, selectedFeature, scale, baseX, rowCount, c, f) })
