package sticker

import app.draft2.BackgroundPatternDraftModel
import kotlinx.coroutines.CoroutineScope

/** Shows a pattern's download progress on its item (DispatchLambda kind 21 launches it in the view model's scope). */
class StickerUpdateJob(val item: BackgroundPatternDraftModel, val value: Float, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.progress.set(value)
    }
}
