package app.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import mediaPicker.data.MediaPickerScreenModel

/**
 * The media picker that app.video.EffectSelectionViewModel's picker form builds and starts: the theme it is drawn in, the
 * request (media type, pick mode, screen or sheet), the callback it hands on to and the host's close request. Nothing in the
 * first commit reads it further; [started] tells whether start() has run.
 */
class EditorViewModel2(
    @JvmField val theme: ThemeMode,
    @JvmField val config: MediaPickerScreenModel,
    @JvmField val callback: () -> Any?,
    @JvmField val onCloseRequest: () -> Any?,
) {
    @JvmField val started: MutableState<Boolean> = mutableStateOf(false)

    fun start() {
        started.value = true
    }
}
