package sync

import androidx.compose.runtime.State
import app.core2.EditorContext
import kotlinx.coroutines.CoroutineScope
import sound.editor.SoundEditorViewModel
import kotlin.coroutines.Continuation

/**
 * The sound row's playback sync (EditorContext.Content, kind 6), run as the picker's current sound
 * or its progress changes: the row plays while its sound is the current one, and then shows the progress.
 */
class PlaybackSyncEffect(
    private val owner: EditorContext,
    private val selection: State<*>,
    private val progress: State<*>,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.model as SoundEditorViewModel
        val playing = selection.value == viewModel.audio
        viewModel.isPlaying.value = playing
        if (playing) viewModel.progress.value = (progress.value as Number).toFloat()
    }
}
