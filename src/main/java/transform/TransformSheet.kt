package transform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.fenberen.DragProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.model2.TextAttributeModel
import f0.compose
import f0.r_2
import model.EditorFeature

/**
 * The transform feature's sheet (EditorContext.RenderTransformFeature) over the selected clip's
 * drag, scale and rotation: their values, and a close button back to the main toolbar (gestures on again).
 */
class TransformSheet(
    val editor: EditorViewModel,
    val drag: DragProcessModel,
    val scale: ScaleProcessModel,
    val rotate: RotateProcessModel
) {
    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            components.showTextAttribute(
                TextAttributeModel("${scale.scale} / ${rotate.rotate}", TextStyles.heading, Color.White)
            )
            components.showCloseButton {
                editor.setGestureEnabled(true)
                editor.switchFeature(EditorFeature.ALL)
            }
        }
    }
}
