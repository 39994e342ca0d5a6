package app.editor.transition

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's Content (8): re-runs it with the caller's flags. */
class TransitionRestartAction(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.Content(f, c) })
