package B7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.callbacks.DispatchLambda
import app.callbacks.TaggedWrapper
import app.chart.ComposeComponents
import app.editor.ui.AnnotationLoader
import app.editor.ui.RefreshProgress
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.media3.MediaActionHandler
import app.state.ObservableValue
import editor.SpeedPanel
import f0.compose
import f0.r_2
import model.EditorFeature
import refs.CapturedRef
import sheet.SheetHost
import kotlin.math.roundToInt

/**
 * The speed feature's screen (EditorContext.composeFeatureView, INTERMEDIATE_SPEED) over the selected clip:
 * the speed panel (AnnotationLoader variant 0) and its Normal / Curve row, whose pick (app.callbacks.DispatchLambda 4)
 * sets the mode TaggedWrapper holds; Normal shows the panel of its state (MediaActionHandler over RefreshProgress:
 * reset, lengths) and a slider (DispatchLambda 3). Cancel closes; Confirm sets the clip to the speed, then [onDone].
 */
class FeatureScreen(
    val onBack: () -> Any?,
    val onDone: () -> Any?,
    val editor: EditorViewModel,
    val featureState: Any?,
    val onReset: () -> Any?
) {
    @Suppress("UNCHECKED_CAST")
    fun draw(changed: Int, composer: r_2) = composer.compose(changed) {
        val clip = remember { mutableStateOf<Any?>(editor.getSelectedFileConfig()) }
        val panel = remember { AnnotationLoader(editor) }
        val mode = remember { TaggedWrapper(clip, editor) { onBack() } }
        val progress = remember { RefreshProgress(clip, editor) { onBack() } }
        val shown = remember { mutableFloatStateOf(progress.speed) }
        val normal = (mode.target as ObservableValue<EditorFeature>).value == EditorFeature.SPEED_NORMAL
        Column(modifier = Modifier.fillMaxWidth()) {
            panel.Content()
            val pick = remember { DispatchLambda(SpeedPanel(mode), 4) }
            SheetHost.ToolRow(panel.items as List<FilterAction>) { pick(it) }
            if (normal) {
                remember { MediaActionHandler().also { it.primary = progress } }.content(0, r_2(currentComposer))
                val slide = remember { DispatchLambda(CapturedRef(progress), 3) }
                // 0.25x to 4x in quarters, each a whole quarter (the track's fraction may miss it by a float step)
                Slider(shown.floatValue, { shown.floatValue = (it * 4).roundToInt() / 4f; slide(shown.floatValue) }, valueRange = 0.25f..4f, steps = 14)
            }
            ComposeComponents(0).showButtonPair(Color.Gray, Color.Black) {
                if (it == 0) onBack() else {
                    if (normal) editor.applySpeed(progress.speed)
                    onDone()
                }
            }
        }
    }
}
