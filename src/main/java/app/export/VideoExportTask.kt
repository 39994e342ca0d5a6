/*
 * Builds one export job for the native export engine from the saved draft, then reports analytics
 * about it. runExport reads output names from the launching Intent and decodes the draft's output
 * configuration. It then pushes settings to a single JniExportWrapper in a fixed order: encoder
 * type, frame rate and bitrate, source clips, output file and canvas, transitions and trims,
 * volume, transforms, backgrounds, overlays, filters and adjustments, audio, and finally refresh.
 * It returns a negative code as soon as a video or audio source cannot be added; otherwise it
 * returns 0 after refresh, a duration-bucket event and one event per detected feature.
 */
package app.export

import android.content.Context
import android.content.Intent
import analytics.Analytics as AnalyticsLogger
import app.draft.DraftHolder
import app.canvas.DefaultRatios
import app.fenberen.BackgroundProcessModel
import app.fenberen.FenbeRenModel
import app.fenberen.DragProcessModel
import app.fenberen.FlipProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import app.fenberen.VolumeProcessModel
import app.draft2.AdjustmentDraftModel
import app.draft2.AudioFileDraftModel
import app.draft2.FilterDraftModel
import app.draft2.StickerDraftModel
import app.draft2.TextDraftModel
import app.engine.ExportEngine
import app.export.task.ExportEventListener
import app.model2.OutputFileConfigModel
import jsonutil.JsonProvider
import app.slider.defaults.MediaFileManager
import app.slider.defaults.TrackListUtils
import app.state.ObservableValue
import transition.TransitionType as TransitionId
import model.BackgroundType as BackgroundId
import model.BlurType
import model.StickerType as ClipType
import app.types.ExportFeature
import model.FlipTypes as FlipType
import model.FeatureTimelineType as TrackType
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.iPlayer.jni.export.JniExportWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds per-export state: the output names from the Intent, the decoded config and the project
 * duration. All of it is filled by runExport, so read these fields only after that call has
 * started.
 */
class VideoExportTask {
    /**
     * Each of these three is set from the Intent extra of the same name in runExport and is an
     * empty string until then.
     */
    var outputFileUri: String = ""
    var outputFileName: String = ""
    var outputFilePath: String = ""
    /**
     * Taken from ExportEngine when the task is constructed; every engine call in runExport goes to
     * this one wrapper, and exportEngine returns the same reference to outside callers such as the
     * event listener.
     */
    private val exportWrapper: JniExportWrapper = ExportEngine.exportWrapper
    val exportEngine: JniExportWrapper get() = exportWrapper
    /**
     * Assigned in runExport before any use, like outputFileConfigModel below; reading either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var exportConfig: VisualConfigModel
    private lateinit var outputFileConfigModel: OutputFileConfigModel
    /**
     * Set as the first step of runExport; used to resolve media URIs and to locate filesDir for
     * pattern, gradient and filter assets.
     */
    lateinit var context: Context
    /**
     * Copied from the config and read only for the duration bucket after refresh; 0 until
     * runExport sets it.
     */
    private var projectDuration: Long = 0L

    /**
     * Returns 0 on success. Returns -100001 when a video or audio source resolves to an empty
     * path, the engine's own negative code when addExportVideoPath fails, and -1 when
     * addExportAudioPath fails. On an early return the listener has already received
     * onExportStarted, and none of the later settings reach the engine.
     */
    suspend fun runExport(
        context: Context,
        callbackPayload: Intent,
        eventListener: ExportEventListener
    ): Int {
        // Holds the result of the last addExportVideoPath call; it stays 0 when the clip list is
        // empty, so the check after the loop passes.
        var ret = 0
        // Timeline offset sent with each clip; it grows at the end of every loop pass.
        var trackId = 0L
        this.context = context
        // The listener runs on the main dispatcher and this coroutine waits for it; all later
        // engine calls run on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            eventListener.onExportStarted(this@VideoExportTask)
        }
        // The companion flag is read once per run, so changing it affects the next export, not one
        // already past this point.
        exportWrapper.encoderType(encoderType)
        // The !! makes a missing extra throw NullPointerException before any clip or output
        // setting is sent.
        outputFileName = callbackPayload.getStringExtra("outputFileName")!!
        outputFileUri = callbackPayload.getStringExtra("outputFileUri")!!
        outputFilePath = callbackPayload.getStringExtra("outputFilePath")!!
        // Both the !! on the stored string and the kotlinx.serialization decode can throw, the
        // latter on a malformed string.
        outputFileConfigModel = JsonProvider.json.decodeFromString(
            OutputFileConfigModel.serializer(),
            DraftHolder.draftWrapper.getOutputFileConfigModel()!!
        )
        exportConfig = outputFileConfigModel.visualConfigModel
        projectDuration = exportConfig.getProjectDuration()

        // Frame rate and bitrate are set before any clip is added.
        exportWrapper.setOutputVideoFrameRate(outputFileConfigModel.videoFrameRate)
        exportWrapper.setOutputVideoBitRate(outputFileConfigModel.videoBitrate)

        for (videoFile in exportConfig.getFileConfigList()) {
            // Reversed clips always use reversedFilePath. Otherwise compressedUri is used whenever
            // it is non-null, even if empty, and only a null compressedUri falls back to resolving
            // fileUri through MediaFileManager.
            val videoPath = if (videoFile.isVideoReversed) videoFile.reversedFilePath else (videoFile.compressedUri
                ?: MediaFileManager.resolveVideoPath(this.context, videoFile.fileUri))

            // -100001: the video file could not be resolved to a path
            ret = if (videoPath.isNullOrEmpty())
                -100001
            else
                exportWrapper.addExportVideoPath(videoPath, videoFile.getActiveUuid(), trackId)
            // Stops at the first failure so no later clips are added; ret keeps that failure code
            // for the return below.
            if (ret < 0) break

            // Sends the play window from seekTime to seekTime plus the timeline duration; the same
            // range is sent again as trim pointers in the next loop.
            exportWrapper.updatePlayStartTime(
                videoFile.getActiveUuid(),
                videoFile.seekTime, (videoFile.seekTime + videoFile.getTimelineDuration()), trackId
            )

            // Example: clips with timeline durations 5000 and 3000 get offsets 0 and 5001, and a
            // third clip would get 8002. Each offset lies one past the previous clip's end.
            trackId += (videoFile.getTimelineDuration() + 1)
        }

        if (ret < 0) return ret


        // The output target, canvas size and duration are set only after every clip has been
        // accepted; the duration is read from the config again here.
        exportWrapper.setOutputPath(outputFilePath)
        exportWrapper.setOutputFileName(outputFileName)
        exportWrapper.setOutputFileDimension(exportConfig.getCanvasWidth(), exportConfig.getCanvasHeight())
        exportWrapper.setOutputDuration(exportConfig.getProjectDuration())

        for (videoModel in exportConfig.getFileConfigList()) {
            val transition = videoModel.transitionProcessModel
            // A transition is centred on the clip's endTime: with endTime 10000 and
            // transitionDuration 1000 it runs from 9500 to 10500. The type is sent as its typeName
            // string.
            if (transition.transitionType != TransitionId.NONE) {
                exportWrapper.addTransition(
                    videoModel.endTime - transition.transitionDuration / 2,
                    videoModel.endTime + transition.transitionDuration / 2,
                    transition.transitionType.typeName
                )
            }

            // Trim pointers use the same seekTime-based range as updatePlayStartTime, keyed by the
            // clip's active uuid.
            exportWrapper.setExportTrimPointers(
                videoModel.getActiveUuid(),
                videoModel.seekTime,
                videoModel.seekTime + videoModel.getTimelineDuration()
            )

        }

        // volume configuration

        for (volumeConfig in exportConfig.getVolumeList()) {
            // The cast throws ClassCastException if an entry is not a VolumeProcessModel, because
            // there is no type check before it.
            volumeConfig as VolumeProcessModel
            // A clip whose audio was extracted is sent at 0.0f over its range, whatever its stored
            // volume.
            exportWrapper.setVolume(
                volumeConfig.scopeModel.fileID,
                if (volumeConfig.audioExtracted) 0.0f else volumeConfig.volume,
                volumeConfig.startTime,
                volumeConfig.endTime
            )
        }

        // Each entry is cast according to its featureTimelineType, so that field and the concrete
        // class must agree or the cast throws. Other timeline types are skipped.
        for (transformModel in exportConfig.getTransformList()) {
            when (transformModel.featureTimelineType) {
                TrackType.SCALE -> {
                    transformModel as ScaleProcessModel
                    exportWrapper.setOutputFrameScale(
                        transformModel.scale,
                        transformModel.startTime,
                        transformModel.endTime,
                        transformModel.scopeModel.fileID
                    )
                }

                TrackType.ROTATION -> {
                    transformModel as RotateProcessModel
                    exportWrapper.setOutputFrameRotation(
                        transformModel.rotate,
                        transformModel.startTime,
                        transformModel.endTime,
                        transformModel.scopeModel.fileID
                    )
                }

                TrackType.DRAG -> {
                    transformModel as DragProcessModel
                    exportWrapper.setOutputFrameCoordinates(
                        transformModel.frameCoordinateX,
                        transformModel.frameCoordinateY,
                        transformModel.startTime,
                        transformModel.endTime,
                        transformModel.scopeModel.fileID
                    )
                }

                TrackType.FLIP -> {
                    transformModel as FlipProcessModel
                    // The flip is sent as the value field of frameFlip.
                    exportWrapper.setOutputFrameFlip(
                        transformModel.frameFlip.value,
                        transformModel.startTime,
                        transformModel.endTime,
                        transformModel.scopeModel.fileID
                    )
                }

                TrackType.CROP -> {
                    transformModel as FenbeRenModel

                    // Crop rectangle values are read from their observables at this moment and
                    // sent together with the skew settings, the time range and the target file id.
                    exportWrapper.setOutputCroppedFrameDimension(
                        transformModel.cropFrameCoordinateLeft.get(),
                        transformModel.cropFrameCoordinateTop.get(),
                        transformModel.cropFrameWidth.get(),
                        transformModel.cropFrameHeight.get(),
                        transformModel.skewAngle,
                        transformModel.skewScale,
                        transformModel.startTime,
                        transformModel.endTime,
                        transformModel.scopeModel.fileID
                    )
                }

                else -> {}
            }
        }

        for (background in exportConfig.getBackgroundList()) {
            // Only BACKGROUND entries are handled; within them, each background type calls its own
            // engine setter.
            when (background.featureTimelineType) {
                TrackType.BACKGROUND -> {
                    background as BackgroundProcessModel
                    when (background.type) {
                        BackgroundId.BG_COLOR -> {
                            // Colour channels are passed as stored, together with the range and
                            // file id.
                            exportWrapper.setOutputBackgroundColor(
                                background.color.colorR,
                                background.color.colorG,
                                background.color.colorB,
                                background.color.colorA,
                                background.startTime,
                                background.endTime,
                                background.scopeModel.fileID
                            )
                        }

                        BackgroundId.BG_FRAME -> {
                            // The blur type is sent as its enum ordinal, so reordering BlurType
                            // changes the values the engine receives.
                            exportWrapper.setOutputBackgroundAvFrame(
                                background.startTime,
                                background.endTime,
                                background.blur.strength,
                                background.blur.type.ordinal,
                                background.blur.surfaceRadius,
                                background.blur.redStrength,
                                background.blur.greenStrength,
                                background.blur.blueStrength,
                                background.blur.motionDistance,
                                background.scopeModel.fileID
                            )
                        }

                        BackgroundId.BG_IMAGE -> {
                            // The !! requires an image URI; only the file name derived from it is
                            // passed to the engine, not a full path.
                            val galleryBgImgUri = background.image.fileUri!!
                            val imgFileName = MediaFileManager.getFileNameFromUri(galleryBgImgUri)
                            exportWrapper.setOutputBackgroundImage(
                                imgFileName,
                                background.startTime,
                                background.endTime,
                                background.blur.strength,
                                background.blur.type.ordinal,
                                background.blur.surfaceRadius,
                                background.blur.redStrength,
                                background.blur.greenStrength,
                                background.blur.blueStrength,
                                background.blur.motionDistance,
                                background.scopeModel.fileID
                            )
                        }

                        BackgroundId.BG_PATTERN -> {
                            // Creates the pattern folder under filesDir if it is missing, then
                            // checks for the pattern file. When the file is absent, the code sends
                            // a fully transparent colour (all four channels 0) over the same range
                            // and file id.
                            val dirPath =
                                File(this.context.filesDir, background.pattern.folderPath).let { dirPath ->
                                    if (!dirPath.exists()) dirPath.mkdirs()
                                    dirPath.toString()
                                }
                            val imgPath =
                                MediaFileManager.joinPath(dirPath, background.pattern.filePath)
                            val fileExists = MediaFileManager.fileExists(dirPath, background.pattern.filePath)
                            if (fileExists) {
                                exportWrapper.setOutputBackgroundImage(
                                    imgPath,
                                    background.startTime,
                                    background.endTime,
                                    background.blur.strength,
                                    background.blur.type.ordinal,
                                    background.blur.surfaceRadius,
                                    background.blur.redStrength,
                                    background.blur.greenStrength,
                                    background.blur.blueStrength,
                                    background.blur.motionDistance,
                                    background.scopeModel.fileID
                                )
                            } else {
                                exportWrapper.setOutputBackgroundColor(
                                    0,
                                    0,
                                    0,
                                    0,
                                    background.startTime,
                                    background.endTime,
                                    background.scopeModel.fileID
                                )
                            }
                        }

                        BackgroundId.BG_GRADIENT -> {
                            // Works like the pattern case, but existence is checked on filePath
                            // under the local folder while the engine receives gradient.fileURL,
                            // which must be non-null.
                            val dirPath =
                                File(this.context.filesDir, background.gradient.folderPath).let { dirPath ->
                                    if (!dirPath.exists()) dirPath.mkdirs()
                                    dirPath.toString()
                                }
                            val fileExists =
                                File(dirPath, background.gradient.filePath).exists()
                            if (fileExists) {
                                exportWrapper.setOutputBackgroundImage(
                                    background.gradient.fileURL!!,
                                    background.startTime,
                                    background.endTime,
                                    background.blur.strength,
                                    background.blur.type.ordinal,
                                    background.blur.surfaceRadius,
                                    background.blur.redStrength,
                                    background.blur.greenStrength,
                                    background.blur.blueStrength,
                                    background.blur.motionDistance,
                                    background.scopeModel.fileID
                                )
                            } else {
                                exportWrapper.setOutputBackgroundColor(
                                    0,
                                    0,
                                    0,
                                    0,
                                    background.startTime,
                                    background.endTime,
                                    background.scopeModel.fileID
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        // Overlay ids start at 1 and count text and sticker entries in list order, so text,
        // sticker, text get 1, 2, 3. A sticker whose type is neither static nor animated still
        // uses up an id; other timeline types do not.
        var overlayId = 0
        for (overlay in exportConfig.getOverlayList()) {
            when (overlay.featureTimelineType) {
                TrackType.TEXT -> {
                    overlay as TextDraftModel
                    val textRect = overlay.size
                    // Text sends fixed values in the slots where stickers pass their own: offset 0
                    // and 0, then 0.0f, 1.0f and false.
                    exportWrapper.setOutputOverlay(
                        ++overlayId,
                        overlay.fileURL,
                        textRect.get().first,
                        textRect.get().second,
                        0,
                        0,
                        0.0f,
                        1.0f,
                        false,
                        overlay.startTime,
                        overlay.endTime
                    )
                }

                TrackType.Sticker -> {
                    overlayId++
                    overlay as StickerDraftModel
                    // The local names differ from the properties they read: alpha holds
                    // overlay.scale, scale holds overlay.rotation, rotation holds overlay.offset
                    // and isBgEnabled holds overlay.isFlipped. Both calls below therefore send the
                    // offset pair, then overlay.rotation, then overlay.scale, then the flip flag.
                    val alpha: ObservableValue<Float> = overlay.scale
                    val scale: ObservableValue<Float> = overlay.rotation
                    val rotation: ObservableValue<Pair<Int, Int>> = overlay.offset
                    val stickerRect = overlay.size
                    val isBgEnabled = overlay.isFlipped

                    when (overlay.type) {
                        ClipType.STATIC_STICKER -> {
                            exportWrapper.setOutputOverlay(
                                overlayId,
                                overlay.fileURL,
                                stickerRect.get().first,
                                stickerRect.get().second,
                                rotation.get().first,
                                rotation.get().second,
                                scale.get(),
                                alpha.get(),
                                isBgEnabled.get(),
                                overlay.startTime,
                                overlay.endTime
                            )
                        }

                        ClipType.ANIMATED_STICKER -> {
                            // Takes the same arguments as the static case; only the engine method
                            // differs.
                            exportWrapper.setOutputAnimatedOverlay(
                                overlayId,
                                overlay.fileURL,
                                stickerRect.get().first,
                                stickerRect.get().second,
                                rotation.get().first,
                                rotation.get().second,
                                scale.get(),
                                alpha.get(),
                                isBgEnabled.get(),
                                overlay.startTime,
                                overlay.endTime
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

        for (aFilterAdjustConfig in exportConfig.getFilterAdjustList()) {
            when (aFilterAdjustConfig.featureTimelineType) {
                TrackType.Adjust -> {
                    aFilterAdjustConfig as AdjustmentDraftModel

                    val toneCurve = aFilterAdjustConfig.toneCurveModel
                    // All adjustment values are read from their observables at this point and
                    // keyed by uuid, which setToneCurve and setHsl reuse for the same adjustment.
                    exportWrapper.setOutputAdjustment(
                        aFilterAdjustConfig.uuid,
                        aFilterAdjustConfig.brightness.get(),
                        aFilterAdjustConfig.contrast.get(),
                        aFilterAdjustConfig.hue.get(),
                        aFilterAdjustConfig.saturation.get(),
                        aFilterAdjustConfig.sharpness.get(),
                        aFilterAdjustConfig.temperature.get(),
                        aFilterAdjustConfig.vignette.get(),
                        aFilterAdjustConfig.grain.get(),
                        aFilterAdjustConfig.startTime,
                        aFilterAdjustConfig.endTime,
                        aFilterAdjustConfig.scopeModel.fileID
                    )

                    // Each channel's x and y lists are converted element by element with toInt and
                    // sent as separate arrays, in the order rgb, red, green, blue.
                    exportWrapper.setToneCurve(
                        aFilterAdjustConfig.uuid,

                        toneCurve.get().rgbCurvex.map { it.toInt() }.toIntArray(),
                        toneCurve.get().rgbCurvey.map { it.toInt() }.toIntArray(),
                        toneCurve.get().redCurvex.map { it.toInt() }.toIntArray(),
                        toneCurve.get().redCurvey.map { it.toInt() }.toIntArray(),
                        toneCurve.get().greenCurvex.map { it.toInt() }.toIntArray(),
                        toneCurve.get().greenCurvey.map { it.toInt() }.toIntArray(),
                        toneCurve.get().blueCurvex.map { it.toInt() }.toIntArray(),
                        toneCurve.get().blueCurvey.map { it.toInt() }.toIntArray()
                    )

                    // setHsl is called once per entry of hsl.hsl under the same uuid, in list
                    // order; an empty list sends no HSL values.
                    val hsl = aFilterAdjustConfig.hslModel.get()
                    for (colorSeparator in hsl.hsl) {
                        exportWrapper.setHsl(
                            aFilterAdjustConfig.uuid,
                            colorSeparator.hue.floatValue,
                            colorSeparator.saturation.floatValue,
                            colorSeparator.luminance.floatValue
                        )
                    }
                }

                TrackType.Filter -> {
                    aFilterAdjustConfig as FilterDraftModel

                    // Builds the path filesDir/folderPath/filePath and creates the folder if it is
                    // missing; the file itself is passed without an existence check.
                    val lutPath = File(this.context.filesDir, aFilterAdjustConfig.folderPath).let {
                        if (!it.exists()) it.mkdirs()
                        File(it.toString(), aFilterAdjustConfig.filePath).toString()
                    }
                    exportWrapper.setOutputFilter(
                        aFilterAdjustConfig.uuid,
                        lutPath,
                        aFilterAdjustConfig.filterIntensity,
                        aFilterAdjustConfig.startTime,
                        aFilterAdjustConfig.endTime,
                        aFilterAdjustConfig.scopeModel.fileID
                    )
                }

                else -> {}
            }
        }

        for (audioModel in exportConfig.getAudioList()) {
            when (audioModel.featureTimelineType) {
                TrackType.Audio -> {
                    audioModel as AudioFileDraftModel
                    // Audio URIs go through the same resolveVideoPath helper as video, and the !!
                    // requires fileUri to be set.
                    val audioPath =
                        MediaFileManager.resolveVideoPath(this.context, audioModel.fileModel.fileUri!!)
                    // -100001: the audio file could not be resolved to a path
                    if (audioPath.isEmpty()) return -100001

                    // A negative engine result is returned as -1 rather than as the engine's own
                    // code, unlike the video loop.
                    if (exportWrapper.addExportAudioPath(
                            audioPath,
                            audioModel.uuid,
                            audioModel.startTime
                        ) < 0
                    ) {
                        return -1
                    }
                    // Seek and duration come from getSeekAndDuration, which is called twice; they
                    // are sent with startTime and the volume converted to Float.
                    exportWrapper.updateAudioFileTimeStamp(
                        audioModel.uuid,
                        audioModel.getSeekAndDuration().first, audioModel.getSeekAndDuration().second, audioModel.startTime,
                        audioModel.volume.toFloat()
                    )
                }

                else -> {}
            }
        }

        // Called after every setting has been sent; the analytics code below sends nothing more to
        // the engine.
        exportWrapper.refresh()

        // duration bucket in steps of five minutes
        var durationBucket = "<=_"
        // The threshold for step n is n times 5 minutes times 60 times 1,000,000, so
        // projectDuration is compared as microseconds. Example: 7 minutes is 420,000,000, which is
        // above 300,000,000 at step 1 and within 600,000,000 at step 2, giving <=_10_MINUTES.
        // Durations beyond 995 minutes, the last step, keep the initial value.
        for (step in 1 until 200) {
            val minutes = step * 5L
            if (projectDuration <= 60 * minutes * 1000000) {
                durationBucket = "<=_${minutes}_MINUTES"
                break
            }
        }
        AnalyticsLogger.logEvent("export_video_duration_event", durationBucket, true)

        // Features are collected in a list, so a tag can repeat: BgCOLOR is added for both colour
        // and gradient backgrounds, BgIMAGE for both image and frame, and each entry is logged
        // separately.
        val usedFeatures = ArrayList<ExportFeature>()
        // Any canvas ratio that is not equal to DefaultRatios.unsetRatio counts as the ratio
        // feature.
        if (exportConfig.getCanvasRatioModel() != DefaultRatios.unsetRatio) {
            usedFeatures.add(ExportFeature.RATIO)
        }
        // these checks are evaluated but not reported
        exportConfig.getTransformList().any {
            it.featureTimelineType == TrackType.ROTATION && (it as RotateProcessModel).rotate != 0.0f
        }
        exportConfig.getTransformList().any {
            it.featureTimelineType == TrackType.SCALE && (it as ScaleProcessModel).scale != 1.0f
        }
        exportConfig.getTransformList().any {
            it.featureTimelineType == TrackType.FLIP && (it as FlipProcessModel).frameFlip != FlipType.NONE
        }
        // Crop is counted once, at the first crop entry whose width or height differs from its
        // clip's file size; for example, a 1920x1080 clip cropped to 1920x800 counts. A crop whose
        // file id matches no clip is skipped.
        for (transform in exportConfig.getTransformList()) {
            if (transform.featureTimelineType == TrackType.CROP) {
                val crop = transform as FenbeRenModel
                val videoFile = exportConfig.getFileConfigList().firstOrNull { it.getActiveUuid() == crop.scopeModel.fileID }
                if (videoFile != null && (videoFile.fileWidth.toFloat() != crop.cropFrameWidth.get()
                            || videoFile.fileHeight.toFloat() != crop.cropFrameHeight.get())
                ) {
                    usedFeatures.add(ExportFeature.CROP)
                    break
                }
            }
        }
        val backgroundList = exportConfig.getBackgroundList()
        if (TrackListUtils.hasBackgroundType(backgroundList, BackgroundId.BG_COLOR)) {
            usedFeatures.add(ExportFeature.BgCOLOR)
        }
        if (TrackListUtils.hasBackgroundType(backgroundList, BackgroundId.BG_GRADIENT)) {
            usedFeatures.add(ExportFeature.BgCOLOR)
        }
        if (TrackListUtils.hasBackgroundType(backgroundList, BackgroundId.BG_PATTERN)) {
            usedFeatures.add(ExportFeature.BgPATTERN)
        }
        if (TrackListUtils.hasBackgroundType(backgroundList, BackgroundId.BG_IMAGE)) {
            usedFeatures.add(ExportFeature.BgIMAGE)
        }
        if (TrackListUtils.hasBackgroundType(backgroundList, BackgroundId.BG_FRAME)) {
            usedFeatures.add(ExportFeature.BgIMAGE)
        }
        // This cast applies to every background entry without a timeline-type check, so each entry
        // must be a BackgroundProcessModel.
        if (backgroundList.any { (it as BackgroundProcessModel).blur.type != BlurType.NoBlur }) {
            usedFeatures.add(ExportFeature.BgBLUR)
        }
        if (TrackListUtils.hasTrackType(exportConfig.getAudioList(), TrackType.Audio)) {
            usedFeatures.add(ExportFeature.AUDIO)
        }
        val overlayList = exportConfig.getOverlayList()
        if (TrackListUtils.hasTrackType(overlayList, TrackType.TEXT)) {
            usedFeatures.add(ExportFeature.TEXT)
        }
        if (TrackListUtils.hasTrackType(overlayList, TrackType.Sticker)) {
            usedFeatures.add(ExportFeature.STICKER)
        }
        val filterAdjustList = exportConfig.getFilterAdjustList()
        if (TrackListUtils.hasTrackType(filterAdjustList, TrackType.Filter)) {
            usedFeatures.add(ExportFeature.FILTER)
        }
        if (TrackListUtils.hasTrackType(filterAdjustList, TrackType.Adjust)) {
            usedFeatures.add(ExportFeature.ADJUST)
        }
        // Compares the stored volume against 100 and ignores audioExtracted. A muted track at full volume
        // does not count.
        if (exportConfig.getVolumeList().any { (it as VolumeProcessModel).volume != 100.0f }) {
            usedFeatures.add(ExportFeature.VOLUME)
        }
        // Transition is counted when any clip has a transition type other than NONE.
        if (exportConfig.getFileConfigList().any { it.transitionProcessModel.transitionType != TransitionId.NONE }) {
            usedFeatures.add(ExportFeature.TRANSITION)
        }
        // Each event's value is the feature tag with _by appended.
        for (feature in usedFeatures) {
            AnalyticsLogger.logEvent("export_video_features_event", feature.tag + "_by", true)
        }

        // 0 is returned after refresh and logging; the engine calls above give no further status
        // at this point.
        return 0
    }

    companion object {
        /**
         * Shared by all instances and read at the start of each runExport.
         */
        var encoderType: Boolean = true
    }
}
