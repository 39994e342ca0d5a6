package transform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.fenberen.DragProcessModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.filter.FilterAction
import app.model2.TextAttributeModel
import f0.compose
import f0.r_2
import model.EditorFeature
import model.FeatureTimelineType
import model.FlipTypes
import sheet.SheetHost

/**
 * The transform feature's sheet (EditorContext.RenderTransformFeature) over the selected clip's
 * drag, scale and rotation: their values, a row that turns the clip by 90°, flips it, moves it and
 * zooms it (each a step undo takes back), and a close button back to the main toolbar (gestures on again).
 */
class TransformSheet(
    val editor: EditorViewModel,
    val drag: DragProcessModel,
    val scale: ScaleProcessModel,
    val rotate: RotateProcessModel
) {
    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        val components = ComposeComponents(0)
        val edits = remember { mutableStateOf(0) }
        val engine = editor.stateManager
        val id = rotate.source.fileID
        // read so that the values are drawn again after an edit, an undo or a redo
        Triple(edits.value, editor.canUndo.value, editor.canRedo.value)
        val flip = engine.getProcess(FeatureTimelineType.FLIP, id) as FlipProcessModel
        Column(modifier = Modifier.fillMaxWidth()) {
            val now = engine.getProcess(FeatureTimelineType.POSITION, id) as DragProcessModel
            components.showTextAttribute(TextAttributeModel(
                "Scale ${(engine.getProcess(FeatureTimelineType.SCALE, id) as ScaleProcessModel).scale} · " +
                    "Rotation ${(engine.getProcess(FeatureTimelineType.ROTATION, id) as RotateProcessModel).rotate} · " +
                    "Position ${now.frameCoordinateX}, ${now.frameCoordinateY} · Flip ${flip.frameFlip}",
                TextStyles.heading, Color.White
            ))
            SheetHost.ToolRow(TOOLS.map { FilterAction(it, true, "", false) }) {
                when (it.title) {
                    TOOLS[0] -> engine.setRotation(id, 90f, true)
                    TOOLS[1] -> engine.setFlip(id, if (flip.frameFlip == FlipTypes.NONE) FlipTypes.HORIZONTAL else FlipTypes.NONE)
                    TOOLS[2] -> engine.setPosition(id, 20f, 20f, true)
                    else -> engine.setScale(id, 1.25f, true)
                }
                editor.saveState()
                editor.updatePreview {}
                edits.value++
            }
            components.showCloseButton {
                editor.setGestureEnabled(true)
                editor.switchFeature(EditorFeature.ALL)
            }
        }
    }

    companion object {
        val TOOLS = listOf("Rotate 90°", "Flip", "Move", "Zoom in")
    }
}
