package app.editor.state

import kotlinx.coroutines.flow.StateFlow
import model.LoadState

/** The screen model whose load state WatermarkPanel's renderLoadState shows. */
interface LoadScreenModel {
    val loadState: StateFlow<LoadState>
}
