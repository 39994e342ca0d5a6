/*
 * Runs one single-argument step of the audio editor against the owning panel. It casts the
 * argument to the type its id expects and owner.axisHelper to AudioEditorState, so an argument of
 * the wrong type throws ClassCastException. Most branches follow the same sequence on the state:
 * reset toggles, change files or tracks, update the duration, then refresh. Ids 0 and 1 add an
 * audio file, 7 places or resizes a track, and any id outside 0 to 7 starts extracting audio from
 * a video. The result is the branch's last value, often Unit.
 */
package app.audio.editor

import app.audio.AudioEditorState
import app.debug.DebugFlags
import app.canvas.MenuItems
import app.chart.ui.BackgroundPanel
import app.draft2.AudioFileDraftModel
import app.editor3.EditorViewModel
import analytics.FeatureScope as FeatureKind
import model.EditorFeature as FeatureTimelineType
import app.filter.FilterAction
import app.slider.defaults.MediaFileManager
import app.timeline.TrackPlacement as AndroidInterfaceHolder
import app.ui.lifecycle.DisposeAction
import filemodels.AudioFileModel
import filemodels.VideoFileModel
import java.io.File

// Single-argument callbacks of the audio editor, chosen by id.
class AudioEditorCallback(
    private val owner: BackgroundPanel,
    private val id: Int,
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when(id) {
            0x00 -> {
                // Only the first entry is used; an empty list makes first() throw
                // NoSuchElementException.
                val audioList = value as List<*>
                val feature = FeatureKind.FEATURE_ALL
                DebugFlags.logEvent("feature_usage_event", "audio_feature", true)
                val audioFile = audioList.first() as AudioFileModel
                val state = owner.axisHelper as AudioEditorState
                state.resetToggles()
                state.addFile(audioFile)
                state.updateDuration()
                state.refresh()
            }
            0x01 -> {
                val audioFileModel = value as AudioFileModel
                val state = owner.axisHelper as AudioEditorState
                state.resetToggles()
                state.addFile(audioFileModel)
                state.updateDuration()
                state.refresh()
            }
            0x02 -> {
                val optionItem = value as FilterAction
                val state = owner.axisHelper as AudioEditorState
                state.setOption(optionItem)
                val current = owner.axisHelper as AudioEditorState
                current.closeOptions()
            }
            // Returns a new DisposeAction for id 8 without invoking it; the argument is ignored.
            0x03 -> DisposeAction(owner, 8)
            0x04 -> {
                val state = owner.axisHelper as AudioEditorState
                val enabled = value as Boolean
                // A false argument leaves the state untouched.
                if(enabled) {
                    val deleteOption = MenuItems.deleteAction()
                    state.setOption(deleteOption)
                    state.selectedFeature.setValue(FeatureTimelineType.INTERMEDIATE_AUDIO)
                }
                Unit
            }
            0x05 -> {
                // A null file skips everything. A non-null file is not added; it only triggers the
                // toggle reset, the duration update and the refresh.
                val audioFileModel = value as AudioFileModel?
                if(audioFileModel != null) {
                    val state = owner.axisHelper as AudioEditorState
                    state.resetToggles()
                    state.updateDuration()
                    state.refresh()
                }
                Unit
            }
            0x06 -> {
                val audioFileModel = value as AudioFileModel?
                if(audioFileModel != null) {
                    val state = owner.axisHelper as AudioEditorState
                    state.resetToggles()
                    state.updateDuration()
                    state.refresh()
                }
                Unit
            }
            0x07 -> {
                val state = owner.axisHelper as AudioEditorState
                val audioFileModel = value as AudioFileModel?
                audioFileModel?.let { audioFile ->
                    state.resetToggles()
                    val selectedTrack = state.selectedTrack
                    val duration = audioFile.duration
                    // Tracks are matched by label against the file's uuid, so a file already on
                    // the timeline is updated rather than added twice.
                    var track = state.tracks.find { item ->
                        item.label == audioFile.uuid
                    }
                    if(track == null) {
                        val position = state.playheadPosition
                        // A null title throws here.
                        val title = audioFile.title!!
                        val uuid = audioFile.uuid
                        // A new track spans the file's duration starting at the playhead; a
                        // playhead of 2000 and a duration of 5000 give a start of 2000 and an end
                        // of 7000.
                        track = AudioFileDraftModel(
                            fileModel = audioFile,
                            startTime = position,
                            endTime = position + duration,
                            uuid = uuid,
                            volume = 100,
                            data = title
                        )
                        // updateTrack sees the list before the new track is appended to it.
                        AndroidInterfaceHolder.updateTrack(track, state.tracks)
                        state.tracks.add(track)
                        selectedTrack.setValue(track)
                    } else {
                        val draft = track as AudioFileDraftModel
                        // An existing track keeps its start and is resized; a start of 1000 with a
                        // duration of 5000 gives an end of 6000.
                        draft.endTime = draft.startTime + duration
                        draft.fileModel = audioFile
                        AndroidInterfaceHolder.updateTrack(draft, state.tracks)
                    }
                    state.layoutTracks(state.tracks)
                    // Reselects whatever selectedTrack holds now, which is the new track when one
                    // was just created.
                    state.selectTrack(selectedTrack.getValue().label)
                    state.host.refreshProjectDuration()
                }
                Unit
            }
            else -> {
                val videoList = value as List<*>
                val videoFile = videoList.first() as VideoFileModel
                val fileUri = videoFile.fileUri
                val audioDirectory = File(MediaFileManager.appFilesRoot, "InternalAudioDirectory/")
                // The output directory under appFilesRoot is created on first use, parent
                // directories included.
                if(!audioDirectory.exists()) audioDirectory.mkdirs()
                val directoryPath = audioDirectory.toString()
                val state = owner.axisHelper as AudioEditorState
                val viewModel = owner.host as EditorViewModel
                // Strip path and scheme separators to get a flat file name
                var fileName = fileUri!!.filter {
                    ch ->
                    ch != '/' && ch != ':'
                }
                fileName = fileName.plus(".mp3")
                val outputPath = MediaFileManager.joinPath(directoryPath, fileName)
                val controller = EditorController(owner, videoFile, outputPath, fileName)
                val videoPath = MediaFileManager.resolveVideoPath(
                    viewModel.view.context,
                    fileUri
                )
                // If onTimelineChanged2 is null, nothing is started and the controller is dropped.
                viewModel.onTimelineChanged2?.invoke(videoPath, outputPath, controller)
                Unit
            }
        }
    }
}
