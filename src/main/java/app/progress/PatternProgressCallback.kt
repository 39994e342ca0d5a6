package app.progress

import androidx.lifecycle.viewModelScope
import app.draft2.BackgroundPatternDraftModel
import app.media.LaunchCoroutine
import app.media.StickerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A pattern download's progress (StickerViewModel.updatePattern, kind 21): each fraction is set on
 * the pattern's progress by its own coroutine (LaunchCoroutine kind 3), as the sticker's is.
 */
class PatternProgressCallback(
    val kind: Int,
    val viewModel: StickerViewModel,
    val pattern: BackgroundPatternDraftModel
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        viewModel.viewModelScope.launch(block = LaunchCoroutine(pattern, value as Float, null, 3) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
