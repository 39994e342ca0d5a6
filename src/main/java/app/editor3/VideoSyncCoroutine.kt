package app.editor3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * What the editor page's play/pause launches while an item is being edited (EditorActionCallback
 * kind 11, kind 1 here; declared nowhere, no caller tells more): the player is toggled on the main
 * thread, outside the menu-item path.
 */
class VideoSyncCoroutine(
    private val kind: Int,
    private val page: composer.StickerPanelComposer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { page.viewModel.togglePlayback() }
    }
}
