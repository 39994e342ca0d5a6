package app.render

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's Content (1): re-runs it with the caller's flags. */
class RenderRestartLambda(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.Content(f, c) })
