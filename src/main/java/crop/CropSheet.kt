package crop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.fenberen.FenbeRenModel
import app.filter.FilterAction
import app.model2.FileConfigModel
import app.model2.RatioIconModel
import app.model2.TextAttributeModel
import app.state.ObservableValue
import app.surface.PlayerSurface
import f0.compose
import f0.r_2
import model.EditorFeature
import sheet.SheetHost

/**
 * The crop feature's sheet (EditorContext.RenderPlayerFeature) over the selected clip's crop (its
 * edges in the preview's space) on a canvas of the given size. Written from that caller: the crop
 * surface (PlayerSurface's crop form) holds the crop as the sheet opened; its row turns it by 90°
 * (the surface's covering scale) or picks one of the surface's ratios, and the crop is applied
 * (EditorViewModel.applyCrop with its ratio) as the sheet closes, a step undo goes back over.
 */
class CropSheet(
    val controller: Any?,
    val callbacks: Any?,
    val track: FileConfigModel,
    val crop: FenbeRenModel,
    val canvasWidth: Int,
    val canvasHeight: Int,
    val editor: EditorViewModel
) {
    @Suppress("UNCHECKED_CAST")
    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        val surface = remember { PlayerSurface(crop, canvasWidth, canvasHeight) }
        val model = surface.currentCrop as FenbeRenModel
        val ratio = surface.selectedRatio as ObservableValue<RatioIconModel>
        val edits = remember { mutableStateOf(0) }
        val ratios = surface.surfaceCallback as List<RatioIconModel>
        // read so that the angle is drawn again after a turn
        edits.value
        Column(modifier = Modifier.fillMaxWidth()) {
            ComposeComponents(0).showTextAttribute(TextAttributeModel(
                "Crop ${ratio.value.ratio} · Rotation ${model.skewAngle}", TextStyles.heading, Color.White))
            SheetHost.ToolRow(listOf(FilterAction(ROTATE, true, "", false)) + ratios.map { FilterAction(it.ratio, true, "", false) }) { item ->
                if (item.title == ROTATE) surface.setRotation((model.skewAngle + 90) % 360).also { edits.value++ }
                else ratio.set(ratios.first { it.ratio == item.title })
            }
            ComposeComponents(0).showCloseButton {
                editor.applyCrop(model, ratio.value)
                editor.saveState()
                editor.switchFeature(EditorFeature.ALL)
            }
        }
    }

    companion object {
        const val ROTATE = "Rotate 90°"
    }
}
