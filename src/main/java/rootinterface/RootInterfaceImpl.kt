/*
 * Bridges the root component to MainActivity. It pops the screen stack, and hands launch, startup
 * and audio-permission work to a TaggedWrapper built from the activity and kind. It also starts
 * FFmpeg compression: it resolves the source path, cancels queued sessions, builds the argument
 * list, then stores a progress tracker on the activity before executing.
 */
package rootinterface

import app.callbacks.TaggedWrapper
import app.editor.callbacks.RootComponent
import app.ffmpeg.FFmpegSessionQueue
import app.processing.ProcessingCallback as CompressListener
import app.root.RootInterface
import app.slider.defaults.MediaFileManager
import app.video2.FfmpegProgressListener as CompressionCallback
import com.arkivanov.decompose.router.stack.popTo
import com.draranor.video_editor.activity.MainActivity
import filemodels.VideoFileModel
import filemodels.VideoMetaData

/**
 * The root component's handle on the screen stack of [activity].
 */
class RootInterfaceImpl(val activity: MainActivity, val kind: Int) : RootInterface {
    /**
     * Both target and host give back the activity itself.
     */
    override val target: Any get() = activity
    override val host: Any get() = activity

    /** Pops every screen above the first one. */
    override fun popToRoot() {
        val root: RootComponent = activity.getMainComponent().rootComponent
        // Index 0 is kept, so only the first screen stays on the stack.
        root.navigation.popTo(0)
    }

    /**
     * Each call builds a fresh TaggedWrapper from the same activity and kind.
     */
    override fun prepareEditorLaunch() = TaggedWrapper(activity, kind).cancelExportNotification()

    override fun handleUserAction() = TaggedWrapper(activity, kind).launchStartupTask()
    override suspend fun AccessAudioFiles() = TaggedWrapper(activity, kind).requestAudioPermission()

    /**
     * Re-encodes [videoFile] into [outputFilePath] at [videoMetaData]'s frame rate and size (H.264
     * baseline, ultrafast), heard by FfmpegProgressListener mode 0 (the compiled root interface's
     * compressVideo, whose CompressionCallback and CompressListener these are).
     */
    override fun startVideoCompression(
        videoFile: VideoFileModel,
        outputFilePath: String,
        videoMetaData: VideoMetaData,
        listener: CompressListener
    ) {
        // A null fileUri throws here; an empty resolved path returns before onStart, so the
        // listener hears nothing.
        val sourcePath = MediaFileManager.resolveVideoPath(activity, videoFile.fileUri!!)
        if (sourcePath.length == 0) {
            return
        }
        listener.onStart()
        // Queued sessions are cancelled first, so this compression is the only one queued after
        // it.
        FFmpegSessionQueue.getInstance().cancelAll()
        val frameRate = videoMetaData.fps
        val dimension = videoMetaData.dimension
        // The dimension pair holds Numbers; for example (1280, 720) later yields "scale=1280:720".
        val width = (dimension.first as Number).toInt()
        val height = (dimension.second as Number).toInt()
        val args = ArrayList<String>()
        args.add("-y")
        args.add("-hide_banner")
        args.add("-hwaccel")
        args.add("auto")
        args.add("-i")
        args.add(sourcePath)
        args.add("-f")
        args.add("mp4")
        // A rate of 29.97 adds "-r 29.97"; zero or less leaves the source's rate.
        if (frameRate > 0.0f) {
            args.add("-r")
            args.add(frameRate.toString())
        }
        args.add("-vcodec")
        args.add("libx264")
        args.add("-preset")
        args.add("ultrafast")
        // Scaling is added only when both sides are positive.
        if (width > 0 && height > 0) {
            args.add("-vf")
            args.add("scale=" + width + ":" + height)
        }
        args.add("-vsync")
        args.add("cfr")
        args.add("-profile:v")
        args.add("baseline")
        args.add("-level")
        args.add("4.2")
        args.add("-pix_fmt")
        args.add("yuv420p")
        args.add("-x264-params")
        args.add("repeat-headers=1")
        args.add(outputFilePath)
        val command = args.toTypedArray()
        // The metadata's duration is in µs; the listener takes ms (log time in s * 1000 / duration)
        val duration = videoFile.metaData.duration / 1000
        // For example, 10,000,000 µs becomes 10,000 ms; the tracker is stored on the activity and
        // that same object is handed to execute.
        activity.activeSessionTracker = CompressionCallback(listener, duration, 0)
        FFmpegSessionQueue.getInstance().execute(command, activity.activeSessionTracker)
    }
}
