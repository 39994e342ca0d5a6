package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import adjustment.AdjustmentViewModel
import app.canvas.AspectRatios
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.RatioIconModel
import app.model2.TextAttributeModel
import filtersheet.FilterSheetContent
import model.EditorFeature

/**
 * A tool's sheet (EditorContext.AdjustmentSheet: the filter tool's filter sheet, the adjust tool's adjust panel; for the others the open feature's name and a close button running its action, then back to the main toolbar;
 * CanvasRatioSheet: the canvas ratios, the current one highlighted, a tap choosing one).
 */
class ToolSheet(val onAction: Any, val editor: EditorViewModel, val ratio: RatioIconModel? = null) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Show() {
        // The filter tool's sheet is the filter sheet, built once while the tool is open
        if (ratio == null && editor.editorFeatureViewType.value == EditorFeature.FILTER) return held { FilterSheetContent.of(editor) }.Show()
        // The adjust tool's sheet is the adjust panel (WatermarkPanel kind 13) or the HSL panel it opened
        if (ratio == null && editor.editorFeatureViewType.value == EditorFeature.ADJUST) return held { AdjustmentViewModel.panel(editor) }.let { (it.primary as AdjustmentViewModel).Show(it) }
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            if (ratio == null) {
                components.showTextAttribute(TextAttributeModel(editor.editorFeatureViewType.value.name, TextStyles.heading, Color.White))
                components.showCloseButton {
                    (onAction as () -> Unit).invoke()
                    editor.switchFeature(EditorFeature.ALL)
                }
            } else {
                Row {
                    for (item in AspectRatios.aspectRatios) {
                        val option = item as RatioIconModel
                        val color = if (option.id == ratio.id) Color.Yellow else Color.White
                        // the current ratio is also told to accessibility (as "current")
                        Box(if (option.id == ratio.id) Modifier.semantics { contentDescription = "current" } else Modifier) {
                            components.showTextAttribute(TextAttributeModel(option.ratio, TextStyles.heading, color), true) {
                                (onAction as (RatioIconModel) -> Unit).invoke(option)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The open tool's sheet, built once while the tool is open: kept while the editor's feature screen leaves the
     * composition during a player update (EditorContext.Content kind 23 composes nothing while loading), dropped when the tool closes.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun <T : Any> held(build: () -> T): T {
        val feature = editor.editorFeatureViewType.value
        val sheet = open[editor]?.takeIf { it.first == feature } ?: (feature to build()).also { open[editor] = it }
        DisposableEffect(editor) { onDispose { if (editor.editorFeatureViewType.value != feature) open.remove(editor, sheet) } }
        return sheet.second as T
    }

    companion object {
        private val open = java.util.WeakHashMap<EditorViewModel, Pair<Any, Any>>()
    }
}
