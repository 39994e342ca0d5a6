package actions

import androidx.compose.runtime.MutableState
import app.editor.ui.AnnotationLoader
import model.TrackItem
import sound.model.SoundAudioModel

/** A music track tile's click (kind 11): its sound becomes the selected one. */
class TrackClickAction(
    val item: TrackItem,
    val owner: AnnotationLoader,
    val selectedTrack: MutableState<SoundAudioModel>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        selectedTrack.value = item.track
    }
}
