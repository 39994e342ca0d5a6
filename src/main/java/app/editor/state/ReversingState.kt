package app.editor.state

import app.state.ObservableValue
import kotlinx.coroutines.flow.StateFlow

/** The reverse option of WatermarkPanel's clip panel: whether its toggle shows, and the reversing flag. */
interface ReversingState {
    val toggleVisible: StateFlow<Boolean>
    val reversing: ObservableValue<Any?>
}
