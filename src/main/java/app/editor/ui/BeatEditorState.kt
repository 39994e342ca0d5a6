package app.editor.ui

import androidx.compose.runtime.Composable
import app.chart.ComposeComponents
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.state.ObservableValue
import model.FontWeights
import viewmodel.EditorViewModel
import androidx.compose.ui.graphics.Color

/**
 * The beat editor's points state (BeatEditorScreen's `state`, built as TextContainerUtils(viewModel)):
 * the view model's points under the screen's names (pointXs/pointYs) and its compiled helpers'
 * (xValues/yValues), the points as the editor opened (which the reset restores), the selected point
 * (-1 for none), the inner point last deleted, the add/delete mode and the pattern's length.
 */
class BeatEditorState(val viewModel: EditorViewModel) {
    val xValues get() = viewModel.pointXs
    val yValues get() = viewModel.pointYs
    val pointXs get() = xValues
    val pointYs get() = yValues
    val initialXValues = ObservableValue(viewModel.pointXs.value)
    val initialYValues = ObservableValue(viewModel.pointYs.value)
    val selectedIndex = ObservableValue(-1)
    val removedPoint = ObservableValue<Any?>(null)
    val editEnabled get() = viewModel.beatMode
    /** In microseconds, as the screen's label divides it by 1E06. */
    val duration = ObservableValue(viewModel.projectDurationMs * 1000L)

    /** After the points were replaced: the pattern is modified. */
    fun refresh() {
        viewModel.isDirty = true
    }
}

fun TextContainerUtils(viewModel: EditorViewModel) = BeatEditorState(viewModel)

/** The beat editor's text, icon and back handler, under the names it calls on ComposeComponents. */
@Composable
fun ComposeComponents.AppText(model: TextAttributeModel) = TextView(model)

@Composable
fun ComposeComponents.AppIcon(model: IconAttributeModel, onClick: (() -> Unit)? = null) = IconView(model, onClick)

@Composable
fun ComposeComponents.BackHandler(onBack: () -> Unit) = androidx.activity.compose.BackHandler(onBack = onBack)

/** The models with the colour packed in a Long (y0.s_2's colours) and the size as fontFamily, as the beat editor names them. */
fun TextAttributeModel(text: String, textStyle: androidx.compose.ui.text.TextStyle, textColor: Long) = TextAttributeModel(text, textStyle, Color(textColor.toULong()))

fun IconAttributeModel(icon: String, textColor: Long? = null, fontFamily: FontWeights = FontWeights.lg) =
    IconAttributeModel(icon, textColor?.let { Color(it.toULong()) } ?: Color.Unspecified, fontFamily)
