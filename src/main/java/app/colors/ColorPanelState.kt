package app.colors

import kotlinx.coroutines.flow.StateFlow

/** The list panel's state that WatermarkPanel reads: its items and whether they are loading. */
interface ColorPanelState {
    val items: List<Any?>
    val loadingState: StateFlow<Boolean>
}
