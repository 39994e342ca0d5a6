package app.completion

import androidx.lifecycle.viewModelScope
import app.draft2.BackgroundPatternDraftModel
import app.media.StickerViewModel
import kotlinx.coroutines.launch

/**
 * A pattern download's end (StickerViewModel.updatePattern, kind 22) with the file's path, null
 * when nothing came: the pattern is marked saved and onDownloaded told whether it came (DispatchLambda kind 20).
 */
class PatternDownloadCallback(
    val viewModel: StickerViewModel,
    val pattern: BackgroundPatternDraftModel,
    val onDownloaded: (Any?) -> Unit,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val path = value as String?
        viewModel.viewModelScope.launch {
            pattern.isSaved.value = path != null
            onDownloaded(path != null)
        }
        return Unit
    }
}
