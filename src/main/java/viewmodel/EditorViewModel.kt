package viewmodel

import androidx.compose.ui.geometry.Offset
import app.state.ObservableValue

/**
 * The beat editor's view model (BeatEditorScreen's editorViewModel and listener), written from that
 * screen's calls: playback (isPlaying, playbackPosition, seekTo within projectDurationMs), the beat
 * points it edits (pointXs/pointYs, moved by onPointsMovedFromEditor), the add/delete beat mode, and
 * the save and remove actions with the modified (isDirty) and preview flags.
 */
class EditorViewModel(var projectDurationMs: Long = 0L) {
    var isDirty = false
    var previewReady = false
    val isPlaying = ObservableValue(false)
    val playbackPosition = ObservableValue(0L)
    val pointXs = ObservableValue<List<Float>>(emptyList())
    val pointYs = ObservableValue<List<Float>>(emptyList())
    val beatMode = ObservableValue(false)

    fun togglePlayPause() {
        isPlaying.value = !isPlaying.value
    }

    fun seekTo(timeMs: Long) {
        playbackPosition.value = timeMs
    }

    fun toggleBeatMode() {
        beatMode.value = !beatMode.value
    }

    /** Moves the point at [index] to [offset]. */
    fun onPointsMovedFromEditor(index: Int, offset: Offset) {
        pointXs.value = pointXs.value.toMutableList().also { it[index] = offset.x }
        pointYs.value = pointYs.value.toMutableList().also { it[index] = offset.y }
        isDirty = true
    }

    /** The points as saved; the pattern is no longer modified. */
    fun onSavePattern() {
        isDirty = false
    }

    /** Removes the pattern's beats. */
    fun removeBeat() {
        pointXs.value = emptyList()
        pointYs.value = emptyList()
        isDirty = true
    }
}
