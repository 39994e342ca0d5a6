package app.editor.selection

import androidx.compose.ui.Modifier

/** The border WatermarkPanel's folder rows take when selected. */
interface SelectionStyle {
    fun selectedBorder(selected: Boolean): Modifier
}
