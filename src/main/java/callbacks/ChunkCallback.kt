package callbacks

import app.ffmpeg.FFmpegSessionQueue
import app.ffmpeg.SessionListener
import com.draranor.video_editor.activity.MainActivity
import java.io.File
import processing.ProcessListener

/**
 * Hears the FFmpeg session that re-encodes one chunk: on its end reports the progress and runs
 * [onChunkDone], which starts the next chunk.
 */
class ChunkCallback(
    val activity: MainActivity,
    val chunks: List<File>,
    val onChunkDone: () -> Unit,
    val listener: ProcessListener,
    val outputDir: File,
) : SessionListener() {
    override fun onEnd() {
        listener.onProgress(activity.chunkIndex + 1, chunks.size)
        FFmpegSessionQueue.getInstance().queueBusy = false
        onChunkDone()
    }

    override fun onFailure(error: String?) {
        listener.onFailure(error)
    }

    override fun onLog(log: String?) {}

    override fun onOutput(output: String?) {}
}
