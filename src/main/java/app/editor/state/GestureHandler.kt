package app.editor.state

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.chart.ui.BackgroundPanel
import app.output.OutputFileEffects

/**
 * The outputs list row's pointer input (BackgroundPanel.SelectableItem, kind 7): a long press enters the selection mode
 * (OutputFileEffects' press kind). The row's click takes the press first, so the hold is watched whoever consumed it.
 */
@Suppress("UNUSED_PARAMETER")
fun GestureHandler(owner: BackgroundPanel, kind: Int) = PointerInputEventHandler {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
            while (awaitPointerEvent().changes.any { it.pressed }) Unit
        }
        if (released == null) OutputFileEffects(owner, 2).invoke(down.position)
    }
}
