package app.editor.watermark

import app.core2.EditorContext
import app.draft2.WatermarkDraftModel
import app.editor3.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import model.WatermarkPosition

/**
 * The watermark panel's state (WatermarkPanel kind 7, and its options row as WatermarkSettings): where
 * the project's watermark sits (its holder's, EditorContext kind 24) and whether it shows, starting
 * from the project's watermark draft model.
 */
class WatermarkViewModel(val editor: EditorViewModel, val draft: WatermarkDraftModel) {
    val holder = EditorContext(editor, draft)

    @Suppress("UNCHECKED_CAST")
    val position = holder.job as MutableStateFlow<WatermarkPosition>

    val visible = MutableStateFlow(draft.shouldShowWatermark)

    /** The options' selection (renderSection; no caller sets another): None. */
    val selection = MutableStateFlow(app.editor.selection.SelectionKind.None.value)

    /** visible under the name the watermark options row reads it by. */
    val visibility: MutableStateFlow<Boolean>
        get() = visible

    /** Shows or hides the watermark: kept in the draft model (what the export reads) and shown at once. */
    fun setVisible(value: Boolean) {
        draft.shouldShowWatermark = value
        visible.value = value
    }
}
