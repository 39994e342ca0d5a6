package restart

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose

/** Recompose block of WatermarkPanel's renderContent (1), TitleField (2), ItemList (3): re-runs it with the caller's flags. */
class RestartCallback(owner: WatermarkPanel, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        1 -> owner.renderContent(f, c)
        2 -> owner.TitleField(f, c)
        else -> owner.ItemList(f, c)
    }
})

/** Recompose block of WatermarkPanel's ShareRow (1): re-runs it with the caller's flags. */
class RestartHandlers(owner: WatermarkPanel, changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : PanelRecompose(changed, { c, f -> owner.ShareRow(f, c) })
