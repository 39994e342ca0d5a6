package app.editor.state

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.chart.ui.BackgroundPanel
import app.output.OutputFileEffects

/** The outputs list row's pointer input (BackgroundPanel.SelectableItem, kind 7): a long press enters the selection mode (OutputFileEffects' press kind). */
@Suppress("UNUSED_PARAMETER")
fun GestureHandler(owner: BackgroundPanel, kind: Int) = PointerInputEventHandler {
    detectTapGestures(onLongPress = { OutputFileEffects(owner, 2).invoke(it) })
}
