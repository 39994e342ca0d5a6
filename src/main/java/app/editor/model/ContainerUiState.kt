package app.editor.model

import app.selection.SelectionState
import kotlinx.coroutines.flow.StateFlow

/** The text containers' UI state, whose selection WatermarkPanel's container row shows. */
interface ContainerUiState {
    val selection: StateFlow<SelectionState>

    /** The text containers, as WatermarkPanel's text field grid lists them. */
    val containers: StateFlow<List<Any?>>
}
