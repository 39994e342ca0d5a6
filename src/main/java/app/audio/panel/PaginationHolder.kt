package app.audio.panel

import app.draft2.AudioFileDraftModel
import app.editor3.EditorViewModel
import app.model.Track
import app.model2.TimeData
import app.state.ObservableValue
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.audioList
import data.AppDefaults
import model.EditorFeature

/** The audio menu's host (EditorActionLambda kind 24): the project's audio tracks and the selected one. */
class PaginationHolder(
    val editor: EditorViewModel,
    val onBack: () -> Unit,
    private val getTimeData: () -> TimeData
) {
    val tracks: ArrayList<Track> get() = (editor.projectState.config as VisualConfigModel).audioList
    val selectedTrack: ObservableValue<Track> = d_2.b(AppDefaults.noSelection)
    val currentTime: Long get() = getTimeData().currentPlayingTime

    fun openFeature(feature: EditorFeature) = editor.openFeature(feature)

    fun selectTrack(track: Track) {
        selectedTrack.value = track
    }

    fun selectedAudio(): AudioFileDraftModel = selectedTrack.value as AudioFileDraftModel

    fun prepareSplit() = editor.pause()

    fun refreshTracks() {
        editor.updateProjectDuration()
        editor.reloadProject()
    }

    fun restoreSelection() {
        editor.showControls()
        openFeature(EditorFeature.INTERMEDIATE_AUDIO)
    }
}
