package app.output

import app.editor.overlay.WatermarkPanel

/** The audio rows' button click (WatermarkPanel kind 10) under the name ComposeContentLambda(panel, 9): no caller shows its work, so it does none. */
@Suppress("UNUSED_PARAMETER")
fun ComposeContentLambda(panel: WatermarkPanel, kind: Int): () -> Any? = { Unit }
