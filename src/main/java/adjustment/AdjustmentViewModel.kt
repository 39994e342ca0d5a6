package adjustment

import app.draft2.AdjustmentDraftModel
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import app.model.Track
import com.draranor.editor.data.models.VisualConfigModel
import filter.adjust.AdjustFilterController
import filters.BlurModel
import filters.ColorModel
import filters.ToneModel

/**
 * The adjust panel's state (WatermarkPanel kind 13): the editor and the tone, colour and blur it edits,
 * with the sliders' bounds (brightness and contrast -100..100, saturation 0..200 as a percentage; no
 * caller tells other bounds).
 */
class AdjustmentViewModel(val editor: EditorViewModel, val tone: ToneModel, val color: ColorModel, val blur: BlurModel) {
    val minValue: Int = -100
    val maxValue: Int = 100
    val maxIntensity: Int = 200

    /** Puts the sliders' brightness and contrast onto the adjustment, a step of the history ([panel] sets it). */
    var adjust: (Float, Float) -> Unit = { _, _ -> }
    /** Puts the project's adjustments back as the panel found them ([panel] sets it). */
    var cancel: () -> Unit = {}

    companion object {
        /**
         * The editor's adjust panel (its ADJUST tool): over the adjust controller's draft of the selected clip (of the
         * project when none is), each change committed to the project as the filter sheet's are.
         */
        fun panel(editor: EditorViewModel): WatermarkPanel {
            val before = (editor.projectState.config as VisualConfigModel).getFilterAdjustList()
            val controller = AdjustFilterController({ null }, { ArrayList(before) }, { editor.playhead }, editor)
            controller.updateAdjustDraft(false)
            val draft: AdjustmentDraftModel = controller.adjustDraftState.value
            fun commit(list: ArrayList<Track>) {
                controller.filterAdjustList = list
                controller.commitFilterAdjust()
                editor.commitChanges()
                editor.refreshPreview()
            }
            return WatermarkPanel(editor, ToneModel(draft.brightness.value, draft.contrast.value), ColorModel(draft.saturation.value / 100f), BlurModel()).also {
                val adjustment = it.primary as AdjustmentViewModel
                adjustment.adjust = { brightness, contrast ->
                    draft.brightness.value = brightness
                    draft.contrast.value = contrast
                    commit(controller.filterAdjustList)
                }
                adjustment.cancel = { commit(before) }
            }
        }
    }
}
