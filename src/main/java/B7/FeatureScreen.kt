package B7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.TextAttributeModel
import f0.compose
import f0.r_2

/**
 * The screen of an opened feature (EditorContext.composeFeatureView) with its back, done and reset
 * callbacks, written from that caller: the feature's name and the confirm
 * pair (back, done).
 */
class FeatureScreen(
    val onBack: () -> Any?,
    val onDone: () -> Any?,
    val editor: EditorViewModel,
    val featureState: Any?,
    val onReset: () -> Any?
) {
    fun draw(changed: Int, composer: r_2) = composer.compose(changed) {
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            components.showTextAttribute(TextAttributeModel(editor.editorFeatureViewType.value.name, TextStyles.heading, Color.White))
            components.showButtonPair(Color.White, Color.White) { if (it == 0) onBack() else onDone() }
        }
    }
}
