/*
 * Dispatches three untyped arguments to one of four media actions picked by kind: sharing an
 * output file, rendering the current screen, extracting audio to MP3 and reversing a video. The
 * audio and reverse paths build FFmpeg argument arrays and hand them to the shared
 * FFmpegSessionQueue, storing each session listener on the MainActivity before enqueuing it.
 * Reversing reuses a readable existing output, reports status through ProgressRunnable posted on
 * the activity's uiHandler, and chooses between a single reverse pass and a chunked split based on
 * duration.
 */
package app.editor.callbacks

import android.media.MediaMetadataRetriever
import android.net.Uri
import f0.r_2 as ComposerImpl
import analytics.Analytics.logEvent
import app.processing.ProcessingCallback as ExportCallback
import app.ffmpeg.FFmpegSessionQueue
import app.media3.MediaTaskHelper
import app.model2.FileConfigModel
import app.slider.defaults.MediaFileManager
import app.video2.EditorController as ChunkSessionListener
import app.video2.FfmpegProgressListener
import app.video2.ProgressRunnable
import app.video2.ReverseSessionListener
import app.video2.SplitProgressListener
import com.draranor.video_editor.activity.MainActivity
import model.ShareType
import java.io.File

/**
 * Three-argument callbacks of [RootComponent]: sharing, screen content,
 * audio extraction and video reversing; [kind] selects the action.
 */
class MediaActionHandler(
    private val state: RootComponent,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> run {
            val shareType = p1 as ShareType
            val outputFilePath = p2 as String
            val callback = p3 as (Any?) -> Any?
            val rootInterface = state.rootInterface
            val fileList = arrayListOf(Uri.parse(outputFilePath))
            MediaTaskHelper(
                fileList,
                shareType,
                callback
            ).shareVideo(rootInterface.target as MainActivity)
            Unit
        }
        1 -> run {
            val stateData = p1 as D3.a_2<*, *>
            val composer = p2 as ComposerImpl
            // The screen comes from stateData.c, and a value that is not a Screen makes the cast
            // throw before any branch runs.
            val screenType = stateData.c as Screen
            // Every branch calls composer.W with its own constant before rendering and
            // composer.p(false) after it; Settings and Loading render without logging a screen
            // view.
            when (screenType) {
                is HomeScreen -> run {
                    composer.W(-936677623)
                    logEvent("screen_view_open_event", "home_screen_view", false)
                    state.renderHomeScreen(0, composer)
                    composer.p(false)
                }

                is MediaPickerScreen -> run {
                    composer.W(-936465831)
                    logEvent("screen_view_open_event", "media_screen_view", false)
                    val navState = screenType.model
                    state.renderDataSource(navState, composer, 0)
                    composer.p(false)
                }

                is EditorScreen -> run {
                    composer.W(-936243995)
                    logEvent("screen_view_open_event", "editor_Screen_view", false)
                    state.renderScreen(0, composer)
                    composer.p(false)
                }

                is AboutScreen -> run {
                    composer.W(-936034745)
                    logEvent("screen_view_open_event", "about_screen_view", false)
                    state.renderBackHandler(0, composer)
                    composer.p(false)
                }

                is ExportScreen -> run {
                    composer.W(-935826363)
                    logEvent("screen_view_open_event", "export_screen_view", false)
                    state.renderEditorScreen(0, composer)
                    composer.p(false)
                }

                is OutputScreen -> run {
                    composer.W(-935616059)
                    logEvent("screen_view_open_event", "output_screen_view", false)
                    state.renderBottomSheet(0, composer)
                    composer.p(false)
                }

                is SettingsScreen -> run {
                    composer.W(-935408886)
                    state.renderHomePrompt(0, composer)
                    composer.p(false)
                }

                is VideoPlayerScreen -> run {
                    composer.W(-935290342)
                    logEvent("screen_view_open_event", "video_player_screen_view", false)
                    state.renderTopBar(0, composer)
                    composer.p(false)
                }

                is LoadingScreen -> run {
                    composer.W(-935068506)
                    state.renderSideEffects(0, composer)
                    composer.p(false)
                }

                // Purchase is matched by equality rather than by type, so this branch takes only
                // that value.
                Purchase -> run {
                    composer.W(-934952225)
                    logEvent("screen_view_open_event", "purchase_screen_view", false)
                    state.renderCloseButton(0, composer)
                    composer.p(false)
                }

                else -> {
                    // A Screen outside the listed cases still gets the W and p(false) pair before
                    // the exception is thrown.
                    composer.W(246878575)
                    composer.p(false)
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        2 -> run {
            val inputPath = p1 as String
            val outputPath = p2 as String
            val callback = p3 as ExportCallback
            val activity = state.rootInterface.target as MainActivity
            // An empty inputPath does nothing and never calls callback.
            if (inputPath.isNotEmpty()) {
                // An existing output counts as done: onSuccess is called without running FFmpeg,
                // whatever that file holds.
                if (File(outputPath).exists()) {
                    callback.onSuccess()
                } else {
                    // The input's size in bytes is handed to FfmpegProgressListener; a missing
                    // input gives 0.
                    val totalFileSize = File(inputPath).length()
                    // -vn drops the video stream and libmp3lame encodes the audio, so for in.mp4
                    // and out.mp3 FFmpeg receives -i in.mp4 -vn -acodec libmp3lame out.mp3.
                    val cleanedCmd = arrayListOf(
                        "-i",
                        inputPath,
                        "-vn",
                        "-acodec",
                        "libmp3lame",
                        outputPath
                    ).toTypedArray()
                    var debugCommand = ""
                    cleanedCmd.forEach {
                        debugCommand += "$it "
                    }
                    activity.sessionTracker = FfmpegProgressListener(callback, totalFileSize, 1)
                    FFmpegSessionQueue.getInstance().enqueue(cleanedCmd, activity.sessionTracker)
                }
            }
            Unit
        }

        else -> run {
            val fileConfigModel = p1 as FileConfigModel
            val outputFilePath = p2 as String
            val callback = p3 as ExportCallback
            val activity = state.rootInterface.target as MainActivity
            val mainHandler = activity.uiHandler
            val outputFile = File(outputFilePath)
            // An existing output is reused only if it can be read and has a video track.
            val hasVideoStream = outputFile.exists() && try {
                val retriever = MediaMetadataRetriever()
                // METADATA_KEY_HAS_VIDEO yields a non-null value only when a video track is found;
                // release runs in finally even if setDataSource throws, and any exception counts
                // as no video.
                try {
                    retriever.setDataSource(outputFile.absolutePath)
                    val hasVideo = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
                    hasVideo != null
                } finally {
                    retriever.release()
                }
            } catch (e: Exception) {
                false
            }
            if (hasVideoStream) {
                // A reusable output is reported immediately with its path, and no FFmpeg work is
                // done.
                mainHandler.post(ProgressRunnable(callback, outputFilePath, 0))
            } else {
                val videoPath = MediaFileManager.resolveVideoPath(
                    activity,
                    fileConfigModel.getPlayablePath()
                )
                // If the playable path cannot be resolved, only ProgressRunnable(callback, 1) is
                // posted and no files are touched.
                if (videoPath.isEmpty()) {
                    mainHandler.post(ProgressRunnable(callback, 1))
                } else {
                    mainHandler.post(ProgressRunnable(callback, 2))
                    // All queued sessions are cancelled before the working folder is rebuilt and
                    // new commands are enqueued.
                    FFmpegSessionQueue.getInstance().cancelAll()
                    val outputFolder = File(outputFilePath).parentFile
                    if (outputFolder != null && !outputFolder.exists()) {
                        outputFolder.mkdirs()
                    }
                    val tempDir = File(outputFolder, "reverse_tmp")
                    // reverse_tmp is deleted and recreated so that chunks from an earlier run
                    // cannot mix with new ones.
                    if (tempDir.exists()) tempDir.deleteRecursively()
                    tempDir.mkdirs()
                    // Integer division truncates, so a duration of 4_900_000 gives 4 and takes the
                    // single-pass path, while 5_000_000 gives 5 and is split.
                    val durationSeconds = (fileConfigModel.duration / 1_000_000).toInt()
                    // For 5 seconds or more the chunk length is (seconds + 100) / 100: 250 seconds
                    // gives 3-second chunks and 1000 seconds gives 11; the under-5 value is never
                    // used by the split.
                    val segmentTime = if (durationSeconds < 5) durationSeconds else {
                        (durationSeconds + 100) / 100
                    }
                    val shortVideoLimit = 5
                    if (durationSeconds < shortVideoLimit) {
                        // Short videos are reversed in a single pass.
                        activity.exportCallback = ReverseSessionListener(
                            activity,
                            callback,
                            fileConfigModel,
                            tempDir,
                            outputFilePath
                        )
                        // The resolved input, the final output path and the ultrafast preset are
                        // set before buildReverseCommand is called.
                        val reverseCommand = MediaTaskHelper(19).run {
                            this.primary = videoPath
                            this.secondary = outputFilePath
                            this.tertiary = "ultrafast"
                            buildReverseCommand()
                        }
                        // The listener is stored on the activity as exportCallback, and the same
                        // instance is given to the queue.
                        FFmpegSessionQueue.getInstance().enqueue(reverseCommand, activity.exportCallback)
                    } else {
                        // Longer videos are first split into re-encoded chunks.
                        val listener = ChunkSessionListener(
                            activity,
                            callback,
                            tempDir,
                            outputFilePath
                        )
                        val splitPass = buildList {
                            // Each segment is re-encoded with libx264 and stereo AAC at 44100 Hz.
                            // Keyframes are forced at every multiple of segmentTime so the segment
                            // muxer can cut there, and -reset_timestamps 1 restarts each chunk's
                            // timestamps at zero. Chunks are written to tempDir as chunk_000.mp4,
                            // chunk_001.mp4 and so on.
                            listOf(
                                "-y", "-hwaccel", "auto",
                                "-i", videoPath,
                                "-c:v", "libx264",
                                "-preset", "veryfast",
                                "-crf", "28",
                                "-c:a", "aac",
                                "-b:a", "128k",
                                "-ar", "44100", "-ac", "2",
                                "-force_key_frames", "expr:gte(t,n_forced*$segmentTime)",
                                "-f", "segment",
                                "-segment_time", segmentTime.toString(),
                                "-reset_timestamps", "1",
                                "${tempDir.absolutePath}/chunk_%03d.mp4"
                            ).forEach { add(it) }
                        }.toTypedArray()
                        // The truncated seconds are scaled back by 1_000_000, so a duration of
                        // 250_700_000 becomes 250 and is passed as 250_000_000, together with the
                        // chunk listener built above.
                        activity.mergeCallback = SplitProgressListener(
                            activity,
                            listener,
                            durationSeconds * 1_000_000L
                        )
                        FFmpegSessionQueue.getInstance().enqueue(splitPass, activity.mergeCallback)
                    }
                }
            }
            Unit
        }
    }
}
