package panel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.TextAttributeModel
import app.background.BackgroundViewModel
import app.chart.ui.BackgroundPanel
import com.draranor.editor.data.models.VisualConfigModel
import model.EditorFeature

/**
 * A feature's panel (EditorContext.ToolsPanel, TrackedPanel, CompactPanel) with the actions its
 * caller passes: the feature's name, and a close button that runs the first action and goes back to
 * the main toolbar; the audio features' (Compact) is the audio editor. The background tool's panel is BackgroundPanel kind 8 over its view model.
 */
class FeaturePanel(val actions: List<() -> Unit>, val editor: EditorViewModel) {
    constructor(first: () -> Unit, second: () -> Unit, third: () -> Unit, fourth: () -> Unit, editor: EditorViewModel) :
        this(listOf(first, second, third, fourth), editor)

    constructor(editor: EditorViewModel, first: () -> Unit, second: () -> Unit) : this(listOf(first, second), editor)

    constructor(action: () -> Unit, editor: EditorViewModel) : this(listOf(action), editor)

    @Composable
    fun Content(view: EditorFeature) {
        if (view == EditorFeature.INTERMEDIATE_BACKGROUND || view in EditorFeature.BgCOLOR..EditorFeature.BgBLUR) return remember(editor) { background(editor) }.renderContent(0, currentComposer)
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

    companion object {
        /** The background panel as its pieces read it: the editor as host/first, the view model (over the project's background list) as adapter/second. */
        fun background(editor: EditorViewModel) = BackgroundPanel(8).apply {
            val viewModel = BackgroundViewModel({ (editor.configHolder.config as VisualConfigModel).getBackgroundList() }, editor)
            adapter = viewModel
            second = viewModel
            host = editor
            first = editor
            binding = ComposeComponents(0)
            axisHelper = binding!!
        }
    }
}
