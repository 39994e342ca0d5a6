package music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import model.LoadState
import sound.model.SoundAudioModel

/**
 * The music track list's state, as AnnotationLoader's track panel reads it (its sixth field): the
 * selected sound, whether it plays, the list's load state (0 loading, 1 the list, 2 the failure) and
 * whether the delete confirmation shows.
 */
class MusicState {
    val selectedTrack: MutableState<SoundAudioModel> = mutableStateOf(SoundAudioModel())
    val isPlaying: MutableState<Any?> = mutableStateOf(false)
    val screenState: MutableState<LoadState> = mutableStateOf(LoadState.None)
    val showDeleteDialog: MutableState<Any?> = mutableStateOf(false)
}
