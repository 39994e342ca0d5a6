package app.output

import app.editor.overlay.WatermarkPanel

/** The volume panel's header button (WatermarkPanel kind 10) under the name ComposeContentLambda(panel, 9): its done (the tapped-done callback). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ComposeContentLambda(panel: WatermarkPanel, kind: Int): () -> Any? = { (panel.primary as () -> Any?)() }
