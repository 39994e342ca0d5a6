package app.editor.watermark

import app.draft2.WatermarkDraftModel
import app.editor3.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The watermark panel's state (WatermarkPanel kind 7): where the project's watermark sits and
 * whether it shows, starting from the project's watermark draft model.
 */
class WatermarkViewModel(val editor: EditorViewModel, val draft: WatermarkDraftModel) {
    val position = MutableStateFlow(draft.watermarkPosition)

    val visible = MutableStateFlow(draft.shouldShowWatermark)
}
