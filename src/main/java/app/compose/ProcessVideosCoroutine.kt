/*
 * Chooses which selected videos need transcoding and runs them one at a time through the view
 * model's transcoder. It then hands the list, with output paths set or cleared, to onResult. A
 * Mutex passes control from one video to the next: each transcode holds the lock until its
 * listener's finish callback releases it.
 */
package app.compose

import app.model.FileModel
import app.storage.AppPaths
import filemodels.VideoFileModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

suspend fun processVideos(
    files: List<FileModel>,
    onResult: (List<VideoFileModel>) -> Unit,
    viewModel: VideoProcessViewModel,
) {
    // Every entry must be a VideoFileModel; any other FileModel throws ClassCastException.
    val videos = files.map { it as VideoFileModel }.toMutableList()
    val mutex = Mutex()
    var pendingCount = 0
    val pendingIndices = HashSet<Int>()

    videos.forEachIndexed { index, video ->
        val directory = File(AppPaths.filesDir, "InternalVideoDirectory/")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val fileName = VideoProcessViewModel.outputFileName(video.path!!)
        val alreadyProcessed = File(directory.toString(), fileName).exists()

        // Worked example of the check below: 1920x1080 at 60 fps gives 124,416,000, below the
        // limit, so that video is left alone; 3840x2160 at 30 fps gives 248,832,000, so that video
        // is marked.
        if (viewModel.transcoder != null) {
            val metadata = video.metadata
            val resolution = metadata.resolution
            val frameRate = metadata.frameRate
            // Videos above 60 fps or above the pixel rate limit have to be transcoded
            if (frameRate > 60F ||
                resolution.second.toFloat() * (resolution.first.toFloat() * frameRate) > 165888000
            ) {
                // A video whose output file already exists is not queued again, but it still gets
                // its output path set.
                if (!alreadyProcessed) {
                    pendingCount++
                    pendingIndices.add(index)
                }
                videos[index].outputPath = viewModel.getOutputPath(video)
            }
        }
    }

    // With nothing queued, onResult receives the list at once and no processing state is touched.
    if (pendingCount == 0) {
        onResult(videos)
        return
    }

    viewModel.reset()
    viewModel.multiCount.set(pendingCount)
    viewModel.processing.set(true)

    videos.forEachIndexed { index, video ->
        // Each video waits until the previous one has released the lock
        mutex.lock()
        // After a cancel, each remaining video loses its output path and only releases the lock.
        if (viewModel.cancelled.get()) {
            video.outputPath = null
            videos[index] = video
            mutex.unlock()
        } else if (video.outputPath != null && index in pendingIndices) {
            viewModel.currentCount.set(viewModel.currentCount.get() + 1)
            viewModel.progress.set(0F)

            // Called from the listener's onFinished with its flag: any value other than true
            // clears the output path. Either way it releases the lock so that the next video, or
            // the final wait, can proceed.
            val onFinished: (Boolean?) -> Unit = { succeeded ->
                if (succeeded != true) {
                    video.outputPath = null
                    videos[index] = video
                }
                mutex.unlock()
            }
            val doneFlag = Ref.ObjectRef<Boolean?>()
            viewModel.callback = ProcessCallback(viewModel, doneFlag, onFinished)
            viewModel.transcoder?.invoke(
                video,
                viewModel.getOutputPath(video),
                viewModel.getSourcePath(video),
                viewModel.callback,
            )
        } else {
            mutex.unlock()
        }
    }

    // Wait for the last video to finish
    mutex.lock()
    mutex.unlock()
    viewModel.reset()
    onResult(videos)
}
