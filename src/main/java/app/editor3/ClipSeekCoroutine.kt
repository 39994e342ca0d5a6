package app.editor3

import data.AppDefaults
import app.model.Labeled
import app.editor.ProcessingCoroutine
import filemodels.VideoFileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import types.FeatureViewType

/**
 * Inserts the given clips into the timeline at the playhead position and refreshes the editor.
 */
class ClipSeekCoroutine(
    private val editor: EditorViewModel,
    private val clips: List<Labeled>,
) {
    suspend fun run() {
        val configs = editor.fileConfigs
        // Defaults to the end of the list, so clips are appended when the playhead lies inside no
        // clip.
        var targetIndex = configs.size

        val playheadMs = editor.playheadPosition.value

        // Find the clip that overlaps the playhead (more than 50%) to insert after it
        configs.forEachIndexed { index, clip ->
            val clipStart = clip.startTime
            val clipEnd = clip.endTime
            val clipMid = clipStart + (clipEnd - clipStart) / 2
            // The range is half-open, so a playhead exactly at clipEnd belongs to the next clip.
            // For a clip from 1000 to 3000 (mid 2000), 2500 inserts after it and 1500 inserts
            // before it.
            if (playheadMs >= clipStart && playheadMs < clipEnd) {
                // Playhead is inside this clip
                targetIndex = if (clipMid < playheadMs) index + 1 else index
            }
        }

        for (clip in clips) {
            // Every clip must be a VideoFileModel, or the cast throws.
            val moviesFile = clip as VideoFileModel
            withContext(Dispatchers.IO) {
                // The post-increment gives each clip the next slot, keeping the input order.
                ProcessingCoroutine.insertFileConfig(moviesFile, editor, targetIndex++)
            }
        }

        val updatedConfigs = editor.fileConfigs
        editor.refreshEffectsPreview()
        // After the loop, targetIndex minus clips.size is the index of the first inserted clip.
        val playheadPosition = updatedConfigs[targetIndex - clips.size].startTime
        editor.scheduleUiUpdate(RelativeLineSegment(editor, playheadPosition, 0))
        editor.reloadProject()

        editor.setSelectedFile(AppDefaults.defaultPlayer)
        editor.setEditorFeatureView(FeatureViewType.ALL)
    }
}
