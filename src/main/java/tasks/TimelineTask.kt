package tasks

import app.editor2.ColorPickerPanel
import app.editor2.TimelineViewModel
import app.model2.ThumbAttributeModel
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The timeline panel's launched tasks: kind 7 loads a picked-up clip's thumbnail frame
 * (ColorPickerPanel.fileThumbnail), kind 8 scales the timeline to the new duration (timeline).
 */
class TimelineTask(private val panel: ColorPickerPanel, private val target: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 7) {
            (target as ThumbAttributeModel).load()
        } else {
            (panel.controller as TimelineViewModel).setDuration(((target as State<*>).value as Number).toLong())
        }
    }
}
