package app.audio

import app.draft2.AudioFileDraftModel
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.model.Track
import app.state.ObservableValue
import app.timeline.TrackPlacement
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.audioList
import data.AppDefaults
import filemodels.AudioFileModel
import model.EditorFeature
import java.util.UUID

/**
 * The audio editor's state (the panel's axisHelper in its audio editor: BackgroundPanel.renderStateContent,
 * AudioEditorCallback/AudioEditorAction) over the editor [host]: the project's audio tracks, the selected one,
 * the option last chosen in its menu. It takes the editor's events (DisposeAction kind 8) as V6.L_2.
 */
class AudioEditorState(val host: EditorViewModel) : V6.L_2 {
    /** The view the audio editor shows: the editor's feature view, which its screen switches on; its actions return it to INTERMEDIATE_AUDIO. */
    val screen: ObservableValue<EditorFeature> get() = host.editorFeatureViewType

    val selectedFeature: ObservableValue<EditorFeature> get() = screen

    val tracks: ArrayList<Track> get() = (host.projectState.config as VisualConfigModel).audioList

    val selectedTrack: ObservableValue<Track> = d_2.b(AppDefaults.noSelection)

    val playheadPosition: Long get() = host.playheadPosition.value

    /** The menu option last chosen (the recorder's delete, back), null once the options are closed. */
    val selectedOption = d_2.b<FilterAction?>(null)

    fun setFeature(feature: EditorFeature) = host.openFeature(feature)

    fun setOption(option: FilterAction) = selectedOption.setValue(option)

    fun closeOptions() = selectedOption.setValue(null)

    fun resetToggles() = host.resetToggles()

    fun updateDuration() = host.updateProjectDuration()

    fun refresh() = host.refreshPreview()

    fun currentDraft(): AudioFileDraftModel = selectedTrack.value as AudioFileDraftModel

    /** A new track of [file] from the playhead on, on the first free row, selected; a [clip]'s own audio spans the clip, from its seek into the file. */
    fun addFile(file: AudioFileModel, clip: app.model2.FileConfigModel? = null) {
        val start = clip?.startTime ?: playheadPosition
        val track = AudioFileDraftModel(fileModel = file, seekTime = clip?.seekTime ?: 0L, uuid = UUID.randomUUID().toString(), startTime = start,
            endTime = clip?.endTime ?: (start + file.duration), data = file.title ?: "")
        TrackPlacement.fitIntoTimeline(track, tracks)
        tracks.add(track)
        selectedTrack.setValue(track)
    }

    /** Orders [tracks] by row, then by start. */
    fun layoutTracks(tracks: ArrayList<Track>) = tracks.sortWith(compareBy({ it.rowIndex }, { it.startTime }))

    /** The recorder leaving (DisposeAction kind 8, event a): the audio editor's own view again. */
    override fun m(event: L7.b_2) = setFeature(EditorFeature.INTERMEDIATE_AUDIO)

    fun selectTrack(label: String) = selectedTrack.setValue(tracks.firstOrNull { it.label == label } ?: AppDefaults.noSelection)

    // The audio menu's names for the same (EditorActionLambda kind 24, its host).
    val editor: EditorViewModel get() = host
    val onBack: () -> Unit = { host.switchFeature(EditorFeature.ALL) }
    val currentTime: Long get() = playheadPosition

    fun openFeature(feature: EditorFeature) = setFeature(feature)

    fun selectTrack(track: Track) = selectedTrack.setValue(track)

    fun selectedAudio(): AudioFileDraftModel = currentDraft()

    fun prepareSplit() = host.pause()

    fun refreshTracks() {
        updateDuration()
        host.reloadProject()
    }

    fun restoreSelection() {
        host.showControls()
        setFeature(EditorFeature.INTERMEDIATE_AUDIO)
    }
}
