package callbacks

import app.ffmpeg.SessionListener
import com.draranor.video_editor.activity.MainActivity
import java.io.File
import processing.ProcessListener

/**
 * Hears the FFmpeg session that joins the re-encoded chunks into [finalOutputPath]. As with the
 * project's other session listeners, onFailure(output) is the successful end and onOutput(output)
 * the failure.
 */
class ConcatCallback(
    val activity: MainActivity,
    val listener: ProcessListener,
    val outputDir: File,
    val finalOutputPath: String,
) : SessionListener() {
    override fun onEnd() {}

    override fun onFailure(error: String?) {
        activity.chunkIndex = 0
        listener.onSuccess(finalOutputPath)
    }

    override fun onLog(log: String?) {}

    override fun onOutput(output: String?) {
        listener.onFailure(output)
    }
}
