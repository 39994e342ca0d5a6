package playback

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether EditorContext.PlaybackDialog shows its dialog. */
class ComposeRoot {
    val showDialog = MutableStateFlow(false)
}
