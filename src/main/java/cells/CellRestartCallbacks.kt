package cells

import app.editor.overlay.WatermarkPanel
import app.editor2.PanelRecompose
import app.editor.media.MediaItem as PhotoItemState

/** Recompose block of WatermarkPanel's ModeContent (5), OptionRow (6): re-runs it with the caller's flags. */
class CellRestartCallbacks(owner: WatermarkPanel, item: PhotoItemState, changed: Int, kind: Int) : PanelRecompose(changed, { c, f ->
    when (kind) {
        5 -> owner.ModeContent(item, c, f)
        else -> owner.OptionRow(item, c, f)
    }
})
