package app.audio.editor

import android.media.MediaMetadataRetriever
import app.audio.AudioEditorState
import app.chart.ui.BackgroundPanel
import app.processing.ProcessingCallback
import filemodels.AudioFileModel
import filemodels.VideoFileModel
import java.io.File

/**
 * What the audio extraction of a picked video (AudioEditorCallback's default kind, through the editor's
 * onTimelineChanged) reports to: once [outputPath] holds the audio, it is added to the audio editor as a
 * file named [fileName], as a picked audio file is (kind 0); its length in µs as the file gives it, else the video's.
 */
class EditorController(
    private val owner: BackgroundPanel,
    private val videoFile: VideoFileModel,
    private val outputPath: String,
    private val fileName: String,
) : ProcessingCallback {
    override fun onStart() {}

    override fun onProgress(progress: Float) {}

    override fun onSuccess() {
        val file = File(outputPath)
        val duration = try {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(outputPath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                } finally {
                    release()
                }
            }?.toLongOrNull()?.times(1000) ?: videoFile.metaData.duration
        } catch (e: Exception) {
            videoFile.metaData.duration
        }
        val state = owner.axisHelper as AudioEditorState
        state.resetToggles()
        val clip = (owner.host as app.editor3.EditorViewModel).run { extractingClip.also { extractingClip = null } }
        state.addFile(AudioFileModel(videoFile.uuid, fileName, file.length(), outputPath, outputPath, duration), clip)
        state.updateDuration()
        state.refresh()
    }

    override fun onFailure(message: String) {}

    override fun onCancel() {}
}
