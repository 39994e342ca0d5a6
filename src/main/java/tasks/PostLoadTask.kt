package tasks

import effect.EditorViewModel2
import kotlinx.coroutines.CoroutineScope

/** After the effect preview's load (effect.FontLoader, kind 8), on Main: the player redraws its frame. */
class PostLoadTask(val viewModel: EditorViewModel2, @Suppress("UNUSED_PARAMETER") completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.surface.host.nativeLib.refreshDisplay()
}
