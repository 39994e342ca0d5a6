/*
 * Runs one of thirty suspend blocks behind a single function type, picking the block by an index
 * fixed at construction. Blocks read the objects they captured from two untyped fields and cast
 * them to the types they expect, so each index must be built with matching objects or a
 * ClassCastException is thrown. The largest block prepares an editor project for export: it
 * rescales the visual config from player pixels to output pixels, may add a watermark sticker,
 * renders text overlays to PNG files and hands the result to an export block on the main thread.
 * Other blocks start audio recording, set audio download state, run animations, collect flows,
 * copy channels and load images.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")

package app.editor3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import sound.editor.SoundEditorViewModel as AudioViewModel
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import collectors.DownloadProgressCollector
import app.model2.OutputFileConfigModel as ExportSettings
import app.download.DownloadCache as DownloadManager
import app.download.DownloadInformation as DownloadTask
import app.draft2.BackgroundPatternDraftModel as DraftInfo
import app.draft2.StickerDraftModel
import app.draft2.TextDraftModel
import exporting.ExportBlock
import data.AppDefaults
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.SizeCalculator
import app.media.MediaInfo as MediaItem
import media.RecordingItem
import app.model.Timing as OverlayDraft
import projects.OpenDraftBlock
import app.media.StickerViewModel as ProjectsViewModel
import voiceover.RecordAudioViewModel
import recording.RecordingStarted
import recording.StartRecorderBlock
import app.text.render.CurvedTextRenderer as TextRenderer
import screens.RecordAudioScreen
import session.SessionState
import app.slider.defaults.MediaFileManager
import sync.SyncQueue
import tasks.RecordingTimerBlock
import tasks.SaveDraftBlock
import app.fenberen.DragProcessModel
import model.FeatureTimelineType
import model.AudioStorageType as AudioSourceType
import model.EditorFeature as EditStage
import model.LoadState as LoadStatus
import app.callbacks.RefreshCallback as StateUpdate
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import app.callbacks.TaggedWrapper
import com.draranor.editor.data.models.*

/**
 * A set of suspend blocks sharing one class; [caseIndex] selects the block that runs.
 * [subject] and [callerHandle] carry the values each block captured.
 */
class ExportContinuation(
    private val subject: Any?,
    private val callerHandle: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /** The form its callers build it in (compiled code's completion argument, always null there). */
    constructor(subject: Any?, callerHandle: Any?, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) :
        this(subject, callerHandle, caseIndex)

    // Dispatches on caseIndex. value is the argument the invoker passes, and several cases cast it
    // to a CoroutineScope, PointerInputScope, ProducerScope, FlowCollector, ReaderScope or
    // ImageRequest. Every index above 28 falls into the else branch, so an unknown index runs the
    // popup-polling loop instead of failing.
    override suspend fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val viewModel = subject as EditorViewModel
                // applyMediaItem is given a copy, and only updateFileConfig below installs the
                // result as the current config.
                val config = viewModel.currentFileConfig().copy()
                val updated = viewModel.applyMediaItem(callerHandle as MediaItem, config)
                viewModel.updateFileConfig(updated)
                viewModel.updateState(StateUpdate(12))
                viewModel.refreshTimeline()
                // The project is rebuilt after updateFileConfig and refreshTimeline, so the
                // controller receives the config that was just installed.
                viewModel.editorController.setProject(viewModel.buildProject())
                viewModel.saveDraft()
                viewModel.setEditStage(EditStage.INTERMEDIATE_EDIT)
                Unit
            }
            1 -> {
                val scope = value as CoroutineScope
                // If the scope was cancelled before this block ran, the draft save is skipped.
                // Otherwise the block suspends until the IO-dispatcher save finishes.
                if (scope.isActive) {
                    val viewModel = subject as EditorViewModel
                    val repository = viewModel.draftRepository
                    val projectId = viewModel.projectId.get()
                    withContext(Dispatchers.IO, SaveDraftBlock(repository, projectId, null))
                }
                Unit
            }
            2 -> {
                val viewModel = subject as EditorViewModel
                viewModel.pausePlayback()
                // The engine's listener must be a TaggedWrapper, or this cast throws.
                val model = (viewModel.engine.listener as TaggedWrapper).getVisualConfigCopy()
                val exportMetaData = viewModel.exportMetaData
                val resolution = exportMetaData.resolution
                val frameRate = exportMetaData.frameRate
                val quality = exportMetaData.quality
                val configCopy = model.configCopy
                val watermark = exportMetaData.watermark
                val targetResolution = resolution.value
                val originalRatioModel = configCopy.originalRatioModel
                val canvasRatioModel = configCopy.canvasRatioModel
                // The original ratio is truncated to Int here. The canvas ratio stays a Float
                // until it is passed to fitToResolution.
                val originalWidth = originalRatioModel.ratioW.toInt()
                val originalHeight = originalRatioModel.ratioH.toInt()
                val canvasRatioWidth = canvasRatioModel.ratioW
                val canvasRatioHeight = canvasRatioModel.ratioH
                // An unset canvas ratio falls back to the original media ratio
                val size = if (canvasRatioWidth == 0.0f) {
                    SizeCalculator.fitToResolution(originalWidth, originalHeight, targetResolution)
                } else {
                    SizeCalculator.fitToResolution(canvasRatioWidth.toInt(), canvasRatioHeight.toInt(), targetResolution)
                }
                // fitToResolution returns a pair whose elements are only known to be Numbers, so
                // each one is converted to Int.
                val width = (size.first as Number).toInt()
                val height = (size.second as Number).toInt()
                // scale maps the current canvas to the export width, and playerScale maps the
                // player view to the canvas. For example, a 540-wide canvas exported at width 1080
                // gives scale 2.0, and a 360-wide player view gives playerScale 1.5. Both values
                // read canvasWidth before setCanvasDimension overwrites it; if that call moved
                // above these lines, scale would come out as 1.0.
                val scale = width.toFloat() / configCopy.canvasWidth
                val playerScale = configCopy.canvasWidth.toFloat() / configCopy.playerViewWidth
                configCopy.setCanvasDimension(width, height)

                // Rescale overlays from player coordinates to export coordinates
                val overlayList = configCopy.overlayList
                val count = overlayList.size
                for (i in 0 until count) {
                    val overlay = overlayList[i]
                    // Only sticker and text overlays are moved and resized. Any other overlay type
                    // is left as it is.
                    when (overlay) {
                        is StickerDraftModel -> {
                            val position = overlay.offset
                            // With scale 2.0 and playerScale 1.5, an x of 100 becomes 300. The
                            // offset is truncated to Int, while the new scale stays a Float.
                            val x = ((position.get() as Pair<*, *>).first as Number).toFloat() * scale * playerScale
                            val y = ((position.get() as Pair<*, *>).second as Number).toFloat() * scale * playerScale
                            val newScale = (overlay.scale.get() as Number).toFloat() * scale * playerScale
                            (overlayList[i] as StickerDraftModel).offset.set(Pair(x.toInt(), y.toInt()))
                            (overlayList[i] as StickerDraftModel).scale.set(newScale)
                        }
                        is TextDraftModel -> {
                            val position = overlay.offset
                            val x = ((position.get() as Pair<*, *>).first as Number).toFloat() * scale * playerScale
                            val y = ((position.get() as Pair<*, *>).second as Number).toFloat() * scale * playerScale
                            val newScale = (overlay.scale.get() as Number).toFloat() * scale * playerScale
                            (overlayList[i] as TextDraftModel).offset.set(Pair(x.toInt(), y.toInt()))
                            (overlayList[i] as TextDraftModel).scale.set(newScale)
                        }
                    }
                }
                configCopy.overlayList = overlayList
                // The watermark below uses the same combined factor as the overlays, which is 3.0
                // in the example above.
                val combinedScale = playerScale * scale

                // A watermark is added only when both flags are set.
                if (watermark.enabled && watermark.shouldShowWatermark) {
                    val overlays = configCopy.overlayList
                    val canvasWidth = configCopy.canvasWidth
                    val canvasHeight = configCopy.canvasHeight
                    val projectDuration = configCopy.projectDuration
                    val template = watermark.stickerModel
                    // The new sticker copies the template's fields one by one. The keyframe list
                    // and the attribute map are copied into new collections, and the sticker gets
                    // a fresh random id, so it never shares an id with the template.
                    val timeRange = template.stickerModel.copy()
                    val keyframes = ArrayList(template.animatedPtsList)
                    val layer = template.frameCount
                    val duration = template.duration
                    val imagePath = template.fileURL
                    val caption = template.filePath
                    val title = template.folderPath
                    val source = template.type
                    val attributes = HashMap(template.stickerBitmap)
                    val opacity = com.bumptech.glide.d_2.b(template.isSaved.get())
                    val rotation = com.bumptech.glide.d_2.b(template.progress.get())
                    val flip = com.bumptech.glide.d_2.b(template.isFlipped.get())
                    val anchorPair = template.size.get()
                    val anchor = com.bumptech.glide.d_2.b(Pair(anchorPair.first, anchorPair.second))
                    val positionPair = template.offset.get()
                    val position = com.bumptech.glide.d_2.b(Pair(positionPair.first, positionPair.second))
                    val tint = com.bumptech.glide.d_2.b(template.rotation.get())
                    val stickerScale = com.bumptech.glide.d_2.b(template.scale.get())
                    val id = UUID.randomUUID().toString()
                    val type = template.featureTimelineType
                    val startTime = template.startTime
                    val endTime = template.endTime
                    val color = template.rowIndex
                    val label = template.data
                    val animation = template.scopeModel.copy()
                    val sticker = StickerDraftModel(
                        timeRange, keyframes, layer, duration, imagePath, caption, title, source, attributes,
                        opacity, rotation, flip, anchor, position, tint, stickerScale, id, type, startTime,
                        endTime, color, label, animation
                    )
                    // The sticker takes the watermark's own image. Its filePath becomes the
                    // branding label, or an empty string when there is no branding.
                    sticker.fileURL = watermark.imagePath
                    val branding = watermark.branding
                    sticker.filePath = if (branding != null) branding.label() else ""
                    // The template scale is multiplied by the combined factor. For example, 0.5 ×
                    // 3.0 = 1.5.
                    stickerScale.set((stickerScale.get() as Number).toFloat() * combinedScale)
                    // canvasWidth and canvasHeight were read after setCanvasDimension, so the
                    // watermark offset is computed against the export size.
                    position.set(watermark.calculateWatermarkOffset(combinedScale, canvasWidth, canvasHeight))
                    // The watermark spans the whole project, whatever timing the template had.
                    sticker.endTime = projectDuration
                    sticker.duration = projectDuration
                    overlays.add(sticker)
                    configCopy.overlayList = overlays
                }

                val transformList = configCopy.transformList
                for (transform in transformList) {
                    // Only POSITION transforms change, and only by scale, not by playerScale as
                    // the overlays are. A frame coordinate of 50 with scale 2.0 becomes 100.
                    if (transform.featureTimelineType == FeatureTimelineType.POSITION) {
                        val offset = transform as DragProcessModel
                        offset.frameCoordinateX *= scale
                        offset.frameCoordinateY *= scale
                    }
                }
                configCopy.transformList = transformList

                val settings = ExportSettings()
                settings.videoFrameRate = frameRate.value
                settings.resolution = resolution.value
                // Bitrate is width × height × frame rate × the quality value, formed before the
                // conversion to Int. For example, 1280 × 720 × 30 = 27,648,000 before the quality
                // factor is applied.
                settings.videoBitrate = (configCopy.canvasWidth.toLong() * configCopy.canvasHeight * frameRate.value * quality.value).toInt()
                val firstFile = model.fileConfigList.firstOrNull()
                // With no file configs, the thumbnail name is an empty string.
                settings.thumbFileName = firstFile?.fileUri ?: ""

                val drafts = ArrayList<OverlayDraft>()
                val exportOverlays = configCopy.overlayList
                // Overlays are deep-copied into drafts. Any overlay whose timeline type is not
                // Sticker must be a TextDraftModel, or the cast throws.
                for (overlay in exportOverlays) {
                    if (overlay.featureTimelineType == FeatureTimelineType.Sticker) {
                        drafts.add(overlay.deepCopy() as StickerDraftModel)
                        continue
                    }
                    drafts.add(overlay.deepCopy() as TextDraftModel)
                }

                // Render each text overlay to a PNG that the exporter can use as an image layer
                for (draft in drafts) {
                    // Drafts whose type does not have ordinal 3 are skipped. The cast on the next
                    // line relies on every remaining draft being a TextDraftModel.
                    if (draft.type.ordinal != 3) {
                        continue
                    }
                    val text = draft as TextDraftModel
                    val fontCache = AppDefaults.sharedState
                    val renderedPath: String
                    // Without the shared font cache, no image is rendered, and the overlay's
                    // fileURL is set to an empty path.
                    if (fontCache != null) {
                        val canvasWidth = configCopy.canvasWidth
                        val canvasHeight = configCopy.canvasHeight
                        val fonts = fontCache.typefaces as ArrayList<Any?>
                        // The cache is a list of (text id, typeface) pairs. A cached typeface is
                        // reused unless the text's font was flagged as updated. In that case, the
                        // old pair is removed; when there is no old pair, remove(null) finds
                        // nothing and the list is unchanged. The new pair is appended, so last()
                        // returns it.
                        var entry = fonts.firstOrNull { (it as Pair<*, *>).first == text.id } as Pair<*, *>?
                        if (entry == null || text.textUIModel.fontModelUpdate) {
                            fonts.remove(entry)
                            val typeface = app.core2.CustomTypeface.loadCustomTypeface(text)
                            fonts.add(Pair(text.id, typeface))
                            entry = fonts.last() as Pair<*, *>
                        }
                        val typeface = entry.second as Typeface
                        val renderer = TextRenderer(text, typeface)
                        // The bitmap covers the full export canvas, which is why the overlay's
                        // size is set to the canvas size further down.
                        val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                        TextRenderer.draw(Canvas(bitmap), renderer)
                        // The temporary image directory under the app files root is created on
                        // first use.
                        val directory = File(MediaFileManager.appFilesRoot, "TemporaryImageDirectory/")
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        // Each file is named by the text id, so exporting again overwrites that
                        // text's previous image.
                        renderedPath = File(directory.toString(), text.id).toString()
                        // use closes the stream even if compress throws.
                        FileOutputStream(renderedPath).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
                        }
                    } else {
                        renderedPath = ""
                    }
                    // The path is written into the config's own overlay list, not into the deep
                    // copies. first throws NoSuchElementException if no overlay's uuid matches the
                    // text id.
                    val target = exportOverlays.first { it.uuid == text.id } as TextDraftModel
                    target.fileURL = renderedPath
                    target.size.set(Pair(configCopy.canvasWidth, configCopy.canvasHeight))
                }
                configCopy.overlayList = exportOverlays
                settings.visualConfigModel = configCopy
                val exportPair = Pair(configCopy, settings)
                // The progress UI and export preparation run before the export itself. The block
                // then suspends until ExportBlock finishes on the main thread.
                viewModel.showExportProgress()
                viewModel.prepareExport()
                withContext(Dispatchers.Main, ExportBlock(viewModel, exportPair, null, 21))
                Unit
            }
            3 -> {
                // With no classifier, the captured function is never called and the block returns
                // null. Otherwise the block returns the function's result.
                val classifier = subject as TextClassifier?
                if (classifier != null) {
                    (callerHandle as suspend (TextClassifier) -> Any?)(classifier)
                } else {
                    null
                }
            }
            4 -> {
                val sheet = subject as X0.d_2
                val offset = sheet.f
                offset.b(0.0f - offset.b)
                sheet.c.a.value = false
                (callerHandle as Runnable).run()
                Unit
            }
            5 -> {
                // Builds the initializer for the captured migration list and runs it with the
                // argument the invoker passes.
                androidx.datastore.core.DataMigrationInitializer.getInitializer(callerHandle as List<androidx.datastore.core.DataMigration<Any?>>)(value as X1.i_2)
                Unit
            }
            6 -> {
                val transform = subject as suspend (Any?) -> Any?
                transform((callerHandle as X1.d_2).b)
            }
            7 -> {
                X1.A_2.c(callerHandle as X1.A_2, value as X1.N_2)
                Unit
            }
            8 -> {
                // Consumes queued messages until none remain
                val actor = callerHandle as androidx.datastore.core.SimpleActor<*>
                // check throws IllegalStateException unless the count is above zero. Each pass
                // receives and consumes one message, then decrements the count, so a count of 3
                // drains three messages unless more arrive meanwhile. ensureActive throws
                // CancellationException once the actor's scope is cancelled.
                check(((actor.v as A.d_2).s as AtomicInteger).get() > 0)
                do {
                    (actor.s as CoroutineScope).coroutineContext.ensureActive()
                    val consume = actor.t as suspend (Any?) -> Any?
                    val message = (actor.u as ReceiveChannel<Any?>).receive()
                    consume(message)
                } while (((actor.v as A.d_2).s as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            9 -> {
                (subject as ScrollableState).scroll(MutatePriority.UserInput, K9.d_2(2, 2, null))
                ((callerHandle as State<*>).value as (Float) -> Any?).invoke(0.0f)
                Unit
            }
            10 -> {
                (subject as Animatable<Float, AnimationVector1D>).animateTo(1.0f, callerHandle as AnimationSpec<Float>)
                Unit
            }
            11 -> {
                delay(300L)
                // Recording is stopped only if the flag is still false after the 300 ms wait.
                if (!(subject as Ref.BooleanRef).element) {
                    (callerHandle as RecordAudioScreen).viewModel.stopRecording()
                }
                Unit
            }
            12 -> {
                val viewModel = callerHandle as RecordAudioViewModel
                val scope = value as CoroutineScope
                try {
                    val id = UUID.randomUUID().toString()
                    val file = viewModel.createOutputFile()
                    val name = file.name
                    val absolutePath = file.absolutePath
                    val uri = Uri.fromFile(file).toString()
                    // The recording entry is added, and the elapsed time reset, before the
                    // recorder is started on the IO dispatcher.
                    viewModel.addRecording(RecordingItem(id, name, 0L, absolutePath, uri, 0L))
                    viewModel.elapsedTime.value = 0L
                    withContext(Dispatchers.IO, StartRecorderBlock(viewModel, file, null, 0))
                    viewModel.recorder.setPlaybackEnabled(false)
                    viewModel.recorder.isRecordingVisible.set(true)
                    // The recorder starts only after a 250 ms pause that follows the visibility
                    // change.
                    delay(250L)
                    viewModel.recorder.startRecording()
                    viewModel.uiState.set(RecordingStarted)
                    // Any earlier timer job is cancelled before the new one is launched, so this
                    // block leaves at most one timer job stored in timerJob.
                    viewModel.timerJob?.cancel()
                    viewModel.timerJob = scope.launch(block = RecordingTimerBlock(viewModel, null, 16))
                } catch (e: Exception) {
                    Log.e("RecordAudioViewModel", "Error starting recording", e)
                    viewModel.updateState(StateUpdate(12))
                }
                Unit
            }
            13 -> {
                val viewModel = callerHandle as AudioViewModel
                val source = viewModel.soundAudioDraftModel
                // When a download task for the file already exists, playback starts with it.
                // Otherwise the download state is set directly.
                val task = DownloadManager.find(source.fileFolder, source.filePath)
                if (task != null) {
                    viewModel.startPlayback(task)
                } else {
                    val status = viewModel.downloadState
                    // Audio that is not server-hosted counts as success. Server audio counts as
                    // success only when checkFileDownloaded reports the file is present, and as
                    // None otherwise.
                    status.value = if (source.audioType != AudioSourceType.APP_SERVER_AUDIO) {
                        LoadStatus.success
                    } else if (AudioViewModel.checkFileDownloaded(viewModel)) {
                        LoadStatus.success
                    } else {
                        LoadStatus.None
                    }
                }
                try {
                    val available = viewModel.isFavourite
                    // Only server audio can set this flag to true, from runInBackground. Every
                    // other source sets it to false.
                    available.value = when (source.audioType) {
                        AudioSourceType.APP_SERVER_AUDIO -> source.runInBackground()
                        else -> false
                    }
                } catch (e: Exception) {
                    // A failed cache check leaves the previous value in place
                }
                Unit
            }
            // Suspends for as long as the task's progress flow emits, passing each value to the
            // collector built for the captured audio view model.
            14 -> (subject as DownloadTask).progressState.collect(
                DownloadProgressCollector(callerHandle as AudioViewModel, 3)
            )
            15 -> {
                // Sends a close-notify alert record, then completes the session job
                val output = callerHandle as io.ktor.utils.io.H_2
                val session = subject as tls.B_2
                val job = session.t
                // The session job is completed in finally, so it completes even if building or
                // writing the record throws.
                try {
                    val packet = mc.a_2()
                    // The alert body is two bytes: level 1, then description 0.
                    packet.F(1.toByte())
                    packet.F(0.toByte())
                    val alert = tls.I_2(tls.K_2.Alert, packet)
                    val record = if (session.z) (session.x.value as ba.e_2).b(alert) else alert
                    com.bumptech.glide.d_2.Y(output, record)
                    // The output is flushed or closed only after the record is written.
                    output.d()
                } finally {
                    (job as CompletableJob).complete()
                }
                Unit
            }
            16 -> {
                val node = callerHandle as b0.a_2
                node.F.a.collect(E7.e_2(2, node, value as CoroutineScope))
            }
            17 -> {
                ((subject as B0.a_2).c as Animatable<Float, AnimationVector1D>)
                    .animateTo(0.0f, callerHandle as AnimationSpec<Float>)
                Unit
            }
            18 -> {
                (value as PointerInputScope).detectTapGestures(onTap = c0.A_2(1, callerHandle as () -> Unit))
                Unit
            }
            19 -> {
                val state = callerHandle as c0.z0_2
                (value as PointerInputScope).detectTapGestures(
                    onPress = c0.x0_2(state, null, 0),
                    onTap = c0.s0_2(state, 2),
                )
                Unit
            }
            20 -> {
                (subject as Flow<Any?>).collect(f0.N0_2(callerHandle as f0.n0_2, 1))
                Unit
            }
            21 -> {
                (callerHandle as ChannelFlow<Any?>).collectTo(value as ProducerScope<Any?>)
                Unit
            }
            22 -> {
                (callerHandle as ChannelFlowOperator<Any?, Any?>).flowCollect(value as FlowCollector<Any?>)
                Unit
            }
            // Cases 23 to 28 delegate to the private helpers below, which read subject and
            // callerHandle the same way as the inline cases.
            23 -> forwardEmit(value)
            24 -> resolveFilePath()
            25 -> useAndClose()
            26 -> copyChannel(value as ReaderScope)
            27 -> loadImage(value as ImageRequest)
            28 -> writeList()
            else -> {
                // Polls the popup's on-screen location once per frame
                val scope = value as CoroutineScope
                while (scope.isActive) {
                    if (coroutineContext[InfiniteAnimationPolicy] != null) {
                        throw ClassCastException()
                    }
                    // Waits for the next frame before each location check, so the loop polls at
                    // most once per frame and ends when the scope is cancelled.
                    coroutineContext.monotonicFrameClock.withFrameNanos(r1.d_2.u)
                    val popup = callerHandle as r1.v_2
                    val location = popup.R
                    // The old coordinates are saved first, because getLocationOnScreen writes into
                    // the same array in place.
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.C.getLocationOnScreen(location)
                    // The popup's m() runs only when the location actually changed.
                    if (oldX != location[0] || oldY != location[1]) {
                        popup.m()
                    }
                }
                Unit
            }
        }
    }

    // Emits value to the captured collector and suspends until the collector has handled it.
    private suspend fun forwardEmit(value: Any?): Any? {
        val collector = callerHandle as FlowCollector<Any?>
        collector.emit(value)
        return Unit
    }

    private suspend fun resolveFilePath(): Any? {
        val draft = callerHandle as DraftInfo
        val projects = subject as ProjectsViewModel
        // The draft's file name is resolved through the file manager before the open block is
        // switched to the main thread.
        val path = (projects.stickerItems as MediaFileManager).resolvePath(draft.fileName)
        withContext(Dispatchers.Main, OpenDraftBlock(draft, projects, path, null))
        return Unit
    }

    // Closes the captured Closeable after k() returns or throws.
    private suspend fun useAndClose(): Any? {
        val closeable = callerHandle as Closeable
        try {
            (subject as cc.c0_2).k()
        } finally {
            closeable.close()
        }
        return Unit
    }

    // Copies bytes until the source channel ends; the Long.MAX_VALUE limit leaves the amount
    // unbounded. The destination is flushed and closed only when the copy returns normally, so a
    // failed copy skips flushAndClose.
    private suspend fun copyChannel(scope: ReaderScope): Any? {
        val channel = callerHandle as ByteWriteChannel
        scope.channel.copyTo(channel, Long.MAX_VALUE)
        channel.flushAndClose()
        return Unit
    }

    // Fills in the request settings the caller left unset, runs the request on the painter's image
    // loader and turns the result into a painter state.
    private suspend fun loadImage(request: ImageRequest): Any? {
        val painter = callerHandle as AsyncImagePainter
        val imageLoader = painter.imageLoader
        val builder = request.newBuilder().target(androidx.lifecycle.H_2(painter, 13))
        val defined = request.defined
        // The painter's own size resolver is used only when the request defines none.
        if (defined.sizeResolver == null) {
            builder.size(W2.p_2(painter, 26))
        }
        if (defined.scale == null) {
            val contentScale = painter.contentScale
            // Fit and Inside map to Scale.FIT, and every other content scale maps to FILL. For
            // example, ContentScale.Crop gives FILL.
            builder.scale(
                if (contentScale != ContentScale.Fit && contentScale != ContentScale.Inside) Scale.FILL else Scale.FIT
            )
        }
        // Precision is forced to INEXACT unless the request asked for EXACT.
        if (defined.precision != Precision.EXACT) {
            builder.precision(Precision.INEXACT)
        }
        val result = imageLoader.execute(builder.build())
        return when (result) {
            is SuccessResult -> AsyncImagePainter.State.Success(painter.toPainter(result.drawable), result)
            is ErrorResult -> AsyncImagePainter.State.Error(result.drawable?.let { painter.toPainter(it) }, result)
        }
    }

    private suspend fun writeList(): Any? {
        val job = callerHandle as CompletableJob
        // The job is cancelled in finally, whether or not the submit throws.
        try {
            SyncQueue.submitAll((subject as SessionState).pendingItems as ArrayList<*>)
        } finally {
            job.cancel()
        }
        return Unit
    }
}
