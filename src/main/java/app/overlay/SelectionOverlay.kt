package app.overlay

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model.Timing
import app.model2.SelectionOverlayIconActionModel
import app.state.ObservableValue

/**
 * The frame around the selected overlay on the canvas (its offset and size in canvas pixels), with
 * the action icons at its corners: top leading, top trailing and bottom leading.
 */
class SelectionOverlay(
    val listener: EditorViewModel,
    val overlayState: ObservableValue<*>,
    val canvasSize: Pair<Float, Float>
) {
    @Composable
    fun Content(feature: Any?, actions: SelectionOverlayIconActionModel) {
        val overlay = feature as? Timing ?: return
        val offset = overlay.offset.value
        val size = overlay.size.value
        val components = ComposeComponents(0)
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.first, offset.second) }
                .size(with(density) { size.first.toDp() }, with(density) { size.second.toDp() })
                .border(1.dp, Color.White)
        ) {
            Box(Modifier.align(Alignment.TopStart)) { components.IconButton(actions.topLeadingIcon, actions.topLeadingAction) }
            actions.topTrailingIcon?.let { icon ->
                Box(Modifier.align(Alignment.TopEnd)) { components.IconButton(icon) { actions.topTrailingAction?.invoke() } }
            }
            actions.bottomLeadingIcon?.let { icon ->
                Box(Modifier.align(Alignment.BottomStart)) { components.IconButton(icon) { actions.bottomLeadingAction?.invoke() } }
            }
        }
    }
}
