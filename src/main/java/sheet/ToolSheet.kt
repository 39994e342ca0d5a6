package sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
        // The filter tool's sheet is the filter sheet, built once for the editor
        if (ratio == null && editor.editorFeatureViewType.value == EditorFeature.FILTER) return remember(editor) { FilterSheetContent.of(editor) }.Show()
        // The adjust tool's sheet is the adjust panel (WatermarkPanel kind 13) or the HSL panel it opened
        if (ratio == null && editor.editorFeatureViewType.value == EditorFeature.ADJUST) return remember(editor) { AdjustmentViewModel.panel(editor) }.let { (it.primary as AdjustmentViewModel).Show(it) }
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
}
