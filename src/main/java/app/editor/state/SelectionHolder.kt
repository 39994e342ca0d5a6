package app.editor.state

import androidx.compose.runtime.MutableState

/** The selected item of WatermarkPanel's item row (drawItemRow), matched by media id. */
interface SelectionHolder {
    val selected: MutableState<Any?>
}
