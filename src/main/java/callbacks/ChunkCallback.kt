package callbacks

import app.ffmpeg.SessionListener
import com.draranor.video_editor.activity.MainActivity
import java.io.File
import processing.ProcessListener

/**
 * Hears the FFmpeg session that re-encodes one chunk. As with the project's other session
 * listeners, onFailure(output) is the session's successful end: it reports the progress and runs
 * [onChunkDone], which starts the next chunk; onOutput(output) is its failure.
 */
class ChunkCallback(
    val activity: MainActivity,
    val chunks: List<File>,
    val onChunkDone: () -> Unit,
    val listener: ProcessListener,
    val outputDir: File,
) : SessionListener() {
    override fun onEnd() {}

    override fun onFailure(error: String?) {
        listener.onProgress(activity.chunkIndex + 1, chunks.size)
        onChunkDone()
    }

    override fun onLog(log: String?) {}

    override fun onOutput(output: String?) {
        listener.onFailure(output)
    }
}
