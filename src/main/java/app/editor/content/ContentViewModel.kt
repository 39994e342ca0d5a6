package app.editor.content

import androidx.compose.runtime.mutableFloatStateOf
import app.state.ObservableValue

/**
 * The text panel's state (AnnotationLoader.renderScreen/renderForm/renderFooter read it from target):
 * its items, the selected one's index, the text typed and the font size the field shows it in.
 */
class ContentViewModel(val items: List<String>) {
    val selection = ObservableValue(-1)
    val text = ObservableValue("")
    val fontSize = FontSize(16f)

    /** The font size in sp; h() reads it (a snapshot state, so the field follows it). */
    class FontSize(initial: Float) {
        val state = mutableFloatStateOf(initial)

        fun h(): Float = state.floatValue
    }
}
