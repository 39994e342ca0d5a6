package app.overlay

import androidx.compose.runtime.Composable
import app.cache.DiskCacheWrapper
import app.editor3.EditorViewModel
import app.model.Timing
import app.model2.SelectionOverlayIconActionModel
import app.state.ObservableValue

/**
 * The frame around the selected overlay on the canvas, with the action icons at its corners: the first commit's
 * selection frame, DiskCacheWrapper's overlay form (listener, canvas scale factor, canvas size in pixels).
 */
class SelectionOverlay(
    val listener: EditorViewModel,
    val overlayState: ObservableValue<*>,
    val canvasSize: Pair<Float, Float>
) {
    @Composable
    fun Content(feature: Any?, actions: SelectionOverlayIconActionModel) {
        val overlay = feature as? Timing ?: return
        DiskCacheWrapper(listener, overlayState, canvasSize).drawOverlayLayer(overlay, actions)
    }
}
