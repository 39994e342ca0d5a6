/*
 * Runs the panel updates that follow one emission of a watched flow. Kind picks which update steps
 * run on the StickerViewModel and EditorViewModel it reads from WatermarkPanel. The emitted value
 * itself is ignored.
 */
package app.picker.effect

import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import app.model2.FileConfigModel as StickerItem
import app.media.StickerViewModel
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class PickerLoadCoroutine(private val kind: Int, private val state: WatermarkPanel) {
    suspend operator fun invoke(value: Any?) = when (kind) {
        0 -> {
            // If collectLatest has already cancelled this run, ensureActive throws
            // CancellationException and the updates below are skipped. Kinds 1 and 2 have no such
            // check.
            coroutineContext.ensureActive()
            (state.colorPanel as StickerViewModel).updateSticker()
            (state.contextProvider as EditorViewModel).refreshPreview()
        }
        1 -> {
            (state.colorPanel as StickerViewModel).updateSticker()
        }
        // The duration is recalculated before both clamps, and the preview is refreshed once,
        // after all of these changes.
        2 -> {
            (state.colorPanel as StickerViewModel).updateSticker()
            (state.contextProvider as EditorViewModel).recalculateDuration()
            (state.contextProvider as EditorViewModel).clampFilterDurations()
            (state.contextProvider as EditorViewModel).clampEffectDurations()
            (state.contextProvider as EditorViewModel).refreshPreview()
        }
        3 -> {
            coroutineContext.ensureActive()
            val stickerViewModel = state.colorPanel as StickerViewModel
            // callbackMap must be a Function0 that returns the list. The same list instance is
            // then stored on the view model and passed to startListJob.
            val items = (state.callbackMap as Function0<*>).invoke() as ArrayList<StickerItem>
            stickerViewModel.stickerItems = items
            StickerViewModel.startListJob(items)
        }
        else -> {
            coroutineContext.ensureActive()
            (state.colorPanel as StickerViewModel).loadEditOptions()
        }
    }
}
