package crop

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.fenberen.FenbeRenModel
import app.model2.FileConfigModel
import f0.compose
import f0.r_2
import model.EditorFeature

/**
 * The crop feature's sheet (EditorContext.RenderPlayerFeature) over the selected clip's crop (its
 * edges in the preview's space) on a canvas of the given size. Written from that caller: the crop
 * is applied (EditorViewModel.applyCrop with its ratio) as the sheet closes, a step undo goes back over.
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
    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ComposeComponents(0).showCloseButton {
                editor.applyCrop(crop, crop.selectedCropIconModel)
                editor.saveState()
                editor.switchFeature(EditorFeature.ALL)
            }
        }
    }
}
