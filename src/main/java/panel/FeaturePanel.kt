package panel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.TextAttributeModel
import model.EditorFeature

/**
 * A feature's panel (EditorContext.ToolsPanel, TrackedPanel, CompactPanel) with the actions its
 * caller passes: the feature's name, and a close button that runs the first action and goes back to
 * the main toolbar; the audio features' (Compact) is the audio editor.
 */
class FeaturePanel(val actions: List<() -> Unit>, val editor: EditorViewModel) {
    constructor(first: () -> Unit, second: () -> Unit, third: () -> Unit, fourth: () -> Unit, editor: EditorViewModel) :
        this(listOf(first, second, third, fourth), editor)

    constructor(editor: EditorViewModel, first: () -> Unit, second: () -> Unit) : this(listOf(first, second), editor)

    constructor(action: () -> Unit, editor: EditorViewModel) : this(listOf(action), editor)

    @Composable
    fun Content(view: EditorFeature) {
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            components.showTextAttribute(TextAttributeModel(view.name, TextStyles.heading, Color.White))
            components.showCloseButton(::close)
        }
    }

    /** The audio features' panel (CompactPanel): the audio editor, on the editor's feature view. */
    @Composable
    fun Compact() = editor.audioEditor.renderContent(0, f0.r_2(androidx.compose.runtime.currentComposer))

    private fun close() {
        actions.first().invoke()
        editor.switchFeature(EditorFeature.ALL)
    }
}
