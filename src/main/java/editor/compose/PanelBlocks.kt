package editor.compose

import app.editor.overlay.WatermarkPanel

/** WatermarkPanel.Content's font-size dialog body under the name EditorPanelHolder (no caller tells what it shows): it draws nothing. */
@Suppress("UNUSED_PARAMETER")
fun EditorPanelHolder(panel: WatermarkPanel): (Any?, Any?) -> Any? = { _, _ -> Unit }

/** Content's recompose block under the same name (kind 5): re-runs it with the caller's flags. */
@Suppress("UNUSED_PARAMETER")
fun EditorPanelHolder(panel: WatermarkPanel, changed: Int, kind: Int): (Any?, Any?) -> Any? =
    app.editor2.PanelRecompose(changed) { composer, flags -> panel.Content(flags, composer) }
