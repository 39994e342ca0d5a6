package app.video2

import app.processing.ProcessingCallback
import com.draranor.video_editor.activity.MainActivity
import split.SplitListener
import java.io.File

/**
 * What the split pass of a long video's reverse (MediaActionHandler kind 3, as its
 * ChunkSessionListener) reports to: its progress goes to [callback]; once the video is cut into
 * chunk_NNN.mp4 files in [tempDir], MainActivity.mergeChunks reverses them from the first and joins
 * them into [outputPath]; a split that made no chunks or failed ends the job.
 */
class EditorController(
    private val activity: MainActivity,
    private val callback: ProcessingCallback,
    private val tempDir: File,
    private val outputPath: String,
) : SplitListener {

    fun onProgress(progress: Float) = callback.onProgress(progress)

    fun onSuccess() {
        val chunks = tempDir.listFiles { file -> file.name.startsWith("chunk_") }.orEmpty().sortedBy { it.name }
        if (chunks.isEmpty()) {
            activity.mainHandler.post(ProgressRunnable(callback, 7))
            return
        }
        activity.chunkIndex = 0
        val reversed = ArrayList(chunks.map { File(tempDir, "reversed_" + it.name) })
        MainActivity.mergeChunks(activity, chunks, tempDir, outputPath, callback, reversed)
    }

    override fun onFailure(message: String) = FailureNotifier(callback, message, 3).run()
}
