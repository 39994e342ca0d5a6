/*
 * Runs a batch of videos through a ProcessCallback on the IO dispatcher and exposes the run's
 * progress, counts and flags as ObservableValues for a processing screen. startProcessing resets
 * the state, stores the batch size in multiCount, hands the list, the scope and the cancel flag to
 * task.concatFiles, and reports the outcome through onComplete. The companion derives each
 * output's path under appFilesRoot and its export settings, with fps capped at 30 and the frame
 * fitted to 1080 with even sides. task must be set before startProcessing, because the run clears
 * it in its finally block.
 */
package app.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import filemodels.VideoFileModel
import filemodels.VideoMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaItem
import java.io.File
import kotlin.math.absoluteValue

class VideoProcessViewModel(val source: MediaItem?) : ViewModel() {
    val progress = ObservableValue(0f)
    val successCount = ObservableValue(0)
    val failureCount = ObservableValue(0)
    val isProcessing = ObservableValue(false)
    val isCancelled = ObservableValue(false)

    var task: ProcessCallback? = null

    /** The editor's compression (video, output path, export settings, listener), as RootComponent hands CompressionStarter to the editor page. */
    var transcoder: ((Any?, Any?, Any?, Any?) -> Any?)? = null

    /** The counter of the processing screen (EditorContext kind 10 reads it as uuid and featureTimelineType): the video being processed, of how many. */
    val currentCount = ObservableValue(0)
    val multiCount = ObservableValue(0)
    val uuid: ObservableValue<Int> get() = currentCount
    val featureTimelineType: ObservableValue<Int> get() = multiCount

    /** The names processVideos reads these by. */
    val processing: ObservableValue<Boolean> get() = isProcessing
    val cancelled: ObservableValue<Boolean> get() = isCancelled
    var callback: ProcessCallback?
        get() = task
        set(value) {
            task = value
        }

    /**
     * Unlike resetState, this also clears the counter pair that the processing screen reads.
     */
    fun reset() {
        resetState()
        currentCount.value = 0
        multiCount.value = 0
    }

    fun getOutputPath(video: VideoFileModel): String = getOutputPath(this, video)

    /** The compression settings the transcoder takes third (createExportConfig). */
    fun getSourcePath(video: VideoFileModel): VideoMetaData = createExportConfig(this, video)

    /**
     * If task is null, concatFiles is never called, so the list stays empty and onComplete
     * receives emptyList().
     */
    fun startProcessing(
        inputFiles: List<VideoFileModel>,
        onComplete: (List<VideoFileModel>) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var processedVideos = emptyList<VideoFileModel>()
            try {
                resetState()
                isProcessing.value = true
                featureTimelineType.value = inputFiles.size
                processedVideos = task?.concatFiles(
                    inputFiles,
                    viewModelScope,
                    isCancelled,
                    onProgress = { progress.value = it }
                ).orEmpty()
                // onComplete gets the processed list only when it is non-empty and the run was not
                // cancelled. A cancelled or empty run gets an empty list.
                if (processedVideos.isNotEmpty() && !isCancelled.value) {
                    onComplete(processedVideos)
                    resetState()
                } else {
                    onComplete(emptyList())
                }
            } catch (error: Exception) {
                // Any exception from the callback is turned into an empty result, so onComplete is
                // still called exactly once.
                onComplete(emptyList())
            } finally {
                // This runs on success, failure and cancel alike. Progress ends at 1f even after
                // resetState has set it to 0.
                task?.reset()
                task = null
                progress.value = 1f
                isProcessing.value = false
            }
        }
    }

    fun resetState() {
        progress.value = 0f
        successCount.value = 0
        failureCount.value = 0
        isProcessing.value = false
        isCancelled.value = false
    }

    companion object {
        @JvmStatic
        fun getOutputPath(vm: VideoProcessViewModel, videoFile: VideoFileModel): String {
            val baseDir = File(MediaFileManager.appFilesRoot, "InternalVideoDirectory/")
            if (!baseDir.exists()) baseDir.mkdirs()
            return File(baseDir.toString(), videoFile.fileUri!!.sanitizeFileName()).toString()
        }

        @JvmStatic
        fun createExportConfig(vm: VideoProcessViewModel, videoFile: VideoFileModel): VideoMetaData {
            // The fps is capped at 30, so 60 becomes 30 while 24 stays 24.
            val fps = if (videoFile.metaData.fps > 30f) 30f else videoFile.metaData.fps
            // absoluteValue makes -90 count as 90 in the swap test below.
            val rotation = videoFile.metaData.rotation.absoluteValue
            val (width, height) = videoFile.metaData.dimension.let { it.first to it.second }
            // For a quarter turn, the sides are swapped so the size is scaled in the displayed
            // orientation. For example, 1920x1080 at 90 becomes computeScaledSize(1080, 1920),
            // which gives 607, rounded up to 608, so the result is (608, 1080).
            val resolution = if (rotation == 90 || rotation == 270) {
                computeScaledSize(height, width)
            } else {
                computeScaledSize(width, height)
            }
            return VideoMetaData(fps, videoFile.metaData.duration, rotation, resolution)
        }

        @JvmStatic
        fun computeScaledSize(width: Int, height: Int): Pair<Int, Int> {
            val limit = 1080
            // Sizes within the limit keep their scale, with odd sides rounded up, so 721x405
            // becomes 722x406.
            if (width <= limit && height <= limit) return Pair(width + width % 2, height + height % 2)
            // A square above the limit takes the else branch, so 2000x2000 becomes (1080, 1080).
            return if (width > height) {
                val newHeight = (limit * height / width).let { if (it % 2 == 1) it + 1 else it }
                Pair(limit, newHeight)
            } else {
                val newWidth = (limit * width / height).let { if (it % 2 == 1) it + 1 else it }
                Pair(newWidth, limit)
            }
        }

        /** The output file's name for a video at [path] (processVideos' name for sanitizeFileName). */
        @JvmStatic
        fun outputFileName(path: String): String = path.sanitizeFileName()

        @JvmStatic
        fun String.sanitizeFileName(): String {
            return this.filterNot { it == '/' || it == ':' } + ".mp4"
        }
    }
}
