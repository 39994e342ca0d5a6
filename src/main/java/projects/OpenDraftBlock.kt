package projects

import app.draft2.BackgroundPatternDraftModel
import app.media.StickerViewModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The pattern picker's per-pattern step on the main thread (ExportContinuation kind 24): the
 * pattern shows as saved when its resolved file is there, as the sticker list marks its drafts.
 */
class OpenDraftBlock(
    private val draft: BackgroundPatternDraftModel,
    private val viewModel: StickerViewModel,
    private val path: String?,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        draft.isSaved.value = path != null && File(path).exists()
        return Unit
    }
}
