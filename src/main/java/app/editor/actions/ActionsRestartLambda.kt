package app.editor.actions

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's TextContainerRow (2): re-runs it with the caller's flags. */
class ActionsRestartLambda(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.TextContainerRow(f, c) })
