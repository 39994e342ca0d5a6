package app.editor.overlay

import kotlinx.coroutines.flow.StateFlow

/** A toggle's state that WatermarkPanel reads: whether it is on. */
interface ToggleState {
    val isEnabled: StateFlow<Boolean>
}
