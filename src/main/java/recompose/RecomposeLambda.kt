package recompose

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import recorder.RecorderItem

/** Recompose block of WatermarkPanel's itemBackButton (22): re-runs it with the caller's flags. */
class RecomposeLambda(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int, item: RecorderItem) : PanelRecompose(changed, { c, f -> owner.itemBackButton(item, c, f) })
