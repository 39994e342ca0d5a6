package adjustment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.draft2.AdjustmentDraftModel
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import app.model.Track
import app.state.ObservableValue
import com.draranor.editor.data.models.VisualConfigModel
import editor.compose.EditorPanelHolder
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
    /** Opens the HSL panel (WatermarkPanel kind 18) over the adjustment's HSL ([panel] sets it). */
    var openHsl: () -> Unit = {}
    /** Opens the tone-curve panel (WatermarkPanel kind 16 over a kind 17 curve) over the adjustment's tone curve ([panel] sets it). */
    var openCurve: () -> Unit = {}
    /** The HSL or tone-curve panel shown in place of the adjust panel until its Done. */
    val opened = mutableStateOf<WatermarkPanel?>(null)

    /** The adjust panel [panel], or the HSL or tone-curve panel it opened (drawn by its renderItems). */
    @Composable
    fun Show(panel: WatermarkPanel) {
        val hsl = opened.value
        if (hsl != null) hsl.renderItems(0, f0.r_2.of(currentComposer)) else panel.renderVariant(0, f0.r_2.of(currentComposer))
    }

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
                adjustment.openHsl = {
                    // Its sliders edit the draft's bands in place, each change a history step; its host holds the selected band.
                    adjustment.opened.value = WatermarkPanel(draft.hslModel, { adjustment.opened.value = null }, { commit(controller.filterAdjustList) }, 18).also { hsl ->
                        hsl.host = EditorPanelHolder(editor).also { holder -> holder.selectedIndex = ObservableValue<Any?>(0); holder.hslState = draft.hslModel }
                    }
                }
                // Each added or dragged point goes onto the draft's curve and the preview; its Done makes the edit one history step.
                adjustment.openCurve = {
                    adjustment.opened.value = WatermarkPanel(draft.toneCurveModel, { editor.commitChanges(); adjustment.opened.value = null },
                        { controller.commitFilterAdjust(); editor.refreshPreview() }, 16)
                }
            }
        }
    }
}
