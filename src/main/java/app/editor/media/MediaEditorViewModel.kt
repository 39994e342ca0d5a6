package app.editor.media

import androidx.lifecycle.ViewModel
import app.state.ObservableValue

/** A media editor's view model as ScreenStateCoroutine case 1 reaches it: the flag it sets (flagState). */
class MediaEditorViewModel : ViewModel() {
    @JvmField
    val flagState = ObservableValue(false)
}
