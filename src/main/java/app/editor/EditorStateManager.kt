/*
 * Holds an editor project (a VisualConfigModel) with its undo and redo snapshots and draft card,
 * and applies clip edits (crop, position, flip, rotation, scale) to per-clip tracks found by
 * feature type and file id. The fields are typed Any?, and each of the three constructors fills
 * them with different objects: project state, a drag-scroll pipeline (a ScrollLogic, an event
 * Channel and velocity trackers used by handleScroll), or an executor with an SDK-chosen profile
 * version. Every method casts the fields to what one constructor stored, so a method only works on
 * an instance built by that constructor. Edits change the config's lists in place and assign them
 * back. saveHistoryIfChanged then records a snapshot and persistDraft saves it.
 */
package app.editor

import android.content.res.AssetManager
import android.os.Build
import animation.AnimationStates
import app.model.Track as BrushTrack
import callbacks.ChannelPoll
import callbacks.DragLaunch
import app.callbacks.EventLogger2
import app.callbacks.TaggedWrapper
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.*
import app.session.EditorSession
import app.util.EditorDefaults
import app.draft.DraftHolder
import geometry.PackedFloats
import app.draft2.WatermarkDraftModel
import app.host.ActivityHost
import app.player.PlayerHost
import input.WheelScrollConfig
import app.model2.FileConfigModel
import app.model2.RatioIconModel
import model.FeatureTimelineType
import model.FlipTypes as FlipMode
import model.ScopeType
import profile.ProfileVersions
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback as PromoTask
import profile.reportCompressed
import jsonutil.JsonProvider
import tasks.ResultTask
import app.model.Track
import app.fenberen.DragProcessModel as DragTrack
import app.fenberen.FlipProcessModel as FlipTrack
import app.fenberen.FenbeRenModel as ImageTrack
import app.fenberen.RotateProcessModel as RotateTrack
import app.fenberen.ScaleProcessModel as ScaleTrack
import app.fenberen.ProcessScopeModel as SourceTarget
import app.fenberen.TransitionProcessModel as Transition
import app.fenberen.VolumeProcessModel as VolumeTrack
import transition.TransitionType
import unit.ScreenDensity
import kotlinx.coroutines.channels.Channel
import app.editor3.DraftCardProcessor
import app.editor3.EditorViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlin.Pair

class EditorStateManager {

    /**
     * The project model. The ActivityHost constructor sets a VisualConfigModel here, and every
     * edit method casts it back to one each time it is called.
     */
    @JvmField
    var config: Any? = null
    /**
     * Snapshot history under the ActivityHost constructor. It is a ScrollLogic under the scroll
     * constructor and an Executor under the asset constructor.
     */
    @JvmField
    var snapshots: Any? = null
    /**
     * Redo list under the ActivityHost constructor, a WheelScrollConfig under the scroll
     * constructor, and the PromoTask callback that openAssetStream reports through under the asset
     * constructor.
     */
    @JvmField
    var pendingEdits: Any? = null
    /**
     * The TaggedWrapper that reads and replaces the live project, or a ScreenDensity, or a File,
     * depending on the constructor.
     */
    @JvmField
    var listener: Any? = null
    /**
     * host is the ActivityHost, the scroll event Channel, or the type string. The next field,
     * dragState, is the fallback Track that findOperation returns, or the EventLogger2 velocity
     * trackers under the scroll constructor.
     */
    @JvmField
    val host: Any?
    @JvmField
    var dragState: Any? = null
    /**
     * The DraftCardModel saved by persistDraft, or the StopCallback whose receiver handleScroll
     * launches the fling on, or the profile version chosen by SDK level (possibly null).
     */
    @JvmField
    var draftCard: Any? = null
    /**
     * True only while runDrag's scope is running. saveHistoryIfChanged treats a busy manager as
     * unchanged, so a drag in progress records no snapshots.
     */
    @JvmField
    var isBusy: Boolean = false

    /**
     * Starts with an empty history, so the first saveHistoryIfChanged always records a snapshot.
     */
    constructor(host: ActivityHost) {
        snapshots = ArrayList<VisualConfigModel>()
        pendingEdits = ArrayList<VisualConfigModel>()
        draftCard = DraftCardModel()
        this.host = host
        this.config = VisualConfigModel()
        // EditorSession.emptyFileConfig doubles as the placeholder: its uuid is the id every clip
        // edit ignores, and findOperation returns it when nothing matches.
        dragState = EditorSession.emptyFileConfig
        // notifyConfigChanged, saveHistoryIfChanged and persistDraft all read and replace the
        // project through this wrapper.
        listener = TaggedWrapper(this, 19)
    }

    constructor(scrollLogic: ScrollLogic, wheelConfig: WheelScrollConfig, onStopped: StopCallback, density: ScreenDensity) {
        this.snapshots = scrollLogic
        this.pendingEdits = wheelConfig
        this.draftCard = onStopped
        this.listener = density
        // The capacity of Int.MAX_VALUE lets senders queue events without suspending;
        // collectPending drains them.
        this.host = Channel<DragDelta>(Int.MAX_VALUE)
        // Holds the x and y velocity trackers that trackVelocity feeds and handleScroll reads.
        this.dragState = EventLogger2(3)
    }

    constructor(assetManager: AssetManager, executor: Executor, callback: PromoTask?, type: String, file: File) {
        this.isBusy = false
        this.snapshots = executor
        this.pendingEdits = callback
        this.host = type
        this.listener = file
        // SDK 31 and above map to FOR_API_31, 26 and 27 have their own versions, 28 to 30 share
        // FOR_API_28, and anything below 26 leaves draftCard null. For example, SDK 29 gives
        // FOR_API_28.
        val sdk = Build.VERSION.SDK_INT
        draftCard = if (sdk >= 31) {
            ProfileVersions.FOR_API_31
        } else {
            when (sdk) {
                26 -> ProfileVersions.FOR_API_26
                27 -> ProfileVersions.FOR_API_27
                28, 29, 30 -> ProfileVersions.FOR_API_28
                else -> null
            }
        }
    }

    /**
     * The delta Long packs two float bit patterns: the high 32 bits are x and the low 32 bits are
     * y. Both trackers get the same uptime. For example, 0x3F800000_40000000 feeds x = 1.0f and y
     * = 2.0f.
     */
    fun trackVelocity(event: DragDelta) {
        val trackers = dragState as EventLogger2
        val uptime = event.uptimeMillis
        val delta = event.delta
        trackers.xTracker.addDataPoint(uptime, Float.fromBits((delta shr 32).toInt()))
        trackers.yTracker.addDataPoint(uptime, Float.fromBits((delta and 0xffffffffL).toInt()))
    }

    /**
     * Applies the newest snapshot. A copy of it gets the operation list that the live config
     * derives against it, plus the live player view size, and is then handed to the listener, so
     * undo restores content without resizing the view. Needs at least one snapshot, because last()
     * throws on an empty list.
     */
    fun notifyConfigChanged() {
        val configList = snapshots as ArrayList<VisualConfigModel>
        val config = (listener as TaggedWrapper).getVisualConfigCopy()
        val width = config.playerViewWidth
        val height = config.playerViewHeight
        val configurationList = config.getConfigOperations(configList.last())
        val visualConfig = configList.last().configCopy
        visualConfig.setConfigOperationList(configurationList)
        visualConfig.setPlayerViewDimension(width, height)
        (listener as TaggedWrapper).setVisualConfig(visualConfig)
    }

    /**
     * Marks the manager busy while the drag block runs. coroutineScope suspends until the block
     * and everything it launches have finished, and only then is isBusy cleared.
     */
    suspend fun runDrag(scrollLogic: ScrollLogic, block: DragScrollBlock) {
        isBusy = true
        coroutineScope(DragLaunch(scrollLogic, block, null, 3))
        isBusy = false
    }

    /**
     * Adds a default crop, scale, flip, rotation and position track to the transform list and a
     * volume track to the volume list, each bound to fileConfig's uuid by createDefaultTrack.
     * Nothing checks for existing tracks, so calling it twice for one clip adds a second set.
     */
    fun populateDefaultTracks(fileConfig: FileConfigModel) {
        val config = this.config as VisualConfigModel
        val timelineList = listOf(
            FeatureTimelineType.CROP, FeatureTimelineType.SCALE,
            FeatureTimelineType.FLIP, FeatureTimelineType.ROTATION,
            FeatureTimelineType.POSITION)

        // The list is changed in place and then assigned back, so the setter runs with the updated
        // list.
        val tracks = config.transformList

        timelineList.forEach { timeline ->
            tracks.add(createDefaultTrack(timeline, fileConfig))
        }

        config.transformList = tracks

        val audioTimelines = listOf(
            FeatureTimelineType.VOLUME)

        val volumes = config.volumeList

        audioTimelines.forEach { timeline ->
            volumes.add(createDefaultTrack(timeline, fileConfig))
        }

        config.volumeList = volumes

        // Further default types are listed but not added anywhere
        listOf(FeatureTimelineType.EXTRA)
    }

    /**
     * Removes from all five operation lists every track whose source fileID equals id. Each list
     * is scanned first and then cleared with removeAll, because removing while a for loop iterates
     * would throw ConcurrentModificationException. An unknown id leaves every list as it was.
     */
    fun removeOperationsFor(id: String) {
        val config = this.config as VisualConfigModel
        var operations = config.transformList
        var toRemove = ArrayList<Track>()

        for (t in operations) {
            if (t.source.fileID == id) {
                toRemove.add(t)
            }
        }

        operations.removeAll(toRemove)
        config.transformList = operations

        operations = config.filterAdjustList
        toRemove = ArrayList()

        for (t in operations) {
            if (t.source.fileID == id) {
                toRemove.add(t)
            }
        }

        operations.removeAll(toRemove)
        config.filterAdjustList = operations

        operations = config.backgroundList
        toRemove = ArrayList()

        for (t in operations) {
            if (t.source.fileID == id) {
                toRemove.add(t)
            }
        }

        operations.removeAll(toRemove)
        config.backgroundList = operations

        operations = config.volumeList
        toRemove = ArrayList()

        for (t in operations) {
            if (t.source.fileID == id) {
                toRemove.add(t)
            }
        }

        operations.removeAll(toRemove)
        config.volumeList = operations

        operations = config.effectsList
        toRemove = ArrayList()

        for (t in operations) {
            if (t.source.fileID == id) {
                toRemove.add(t)
            }
        }

        operations.removeAll(toRemove)
        config.effectsList = operations
    }

    /**
     * Runs a raw delta through the scroll logic. It reverses the delta if needed and converts it
     * to an offset, dispatches it through the scope's logic, then reverses and converts the result
     * back, so the returned float is what the dispatch reports. Needs the scroll constructor,
     * because snapshots must be a ScrollLogic.
     */
    fun resolveOffset(scope: ScrollScopeImpl, delta: Float): Float {
        val eventSource = snapshots as ScrollLogic
        return eventSource.floatToOffset(
            eventSource.reverseIfNeeded(delta)
        ).let { range ->
            val logic = scope.scrollLogic

            eventSource.offsetToFloat(
                eventSource.reverseOffsetIfNeeded(logic.dispatchScroll(logic.scrollScope, range, 1))
            )
        }
    }

    /**
     * Gives newId a copy of every track existingId has in each of the five lists.
     * duplicateMatching first drops newId's old tracks in place, so repeating the call replaces
     * copies rather than stacking them. The setter is called again only when copies were added.
     */
    fun duplicateOperations(existingId: String, newId: String) {
        val config = this.config as VisualConfigModel
        var operations = config.transformList
        var duplicates = duplicateMatching(existingId, newId, operations)

        if (duplicates.isNotEmpty()) {
            operations.addAll(duplicates)
            config.transformList = operations
        }

        operations = config.filterAdjustList
        duplicates = duplicateMatching(existingId, newId, operations)

        if (duplicates.isNotEmpty()) {
            operations.addAll(duplicates)
            config.filterAdjustList = operations
        }

        operations = config.backgroundList
        duplicates = duplicateMatching(existingId, newId, operations)

        if (duplicates.isNotEmpty()) {
            operations.addAll(duplicates)
            config.backgroundList = operations
        }

        operations = config.volumeList
        duplicates = duplicateMatching(existingId, newId, operations)

        if (duplicates.isNotEmpty()) {
            operations.addAll(duplicates)
            config.volumeList = operations
        }

        operations = config.effectsList
        duplicates = duplicateMatching(existingId, newId, operations)

        if (duplicates.isNotEmpty()) {
            operations.addAll(duplicates)
            config.effectsList = operations
        }
    }

    /**
     * Returns the first clip whose uuid matches, or null when none does.
     */
    fun findFileConfig(id: String): FileConfigModel? {
        val config = this.config as VisualConfigModel
        return config.fileConfigList.find {
            it.uuid == id
        }
    }

    /**
     * Fits the clip into the player view while keeping its aspect ratio. An unknown uuid gives 1
     * to 1, and a file width or height of 0 makes the integer division throw. For example, a
     * 1920x1080 clip in a 1080x1920 view gives 1080*1080/1920 = 607, so the result is 1080 to 607.
     */
    fun computeFitDimensions(fileUUID: String): Pair<Int, Int> {
        val config = this.config as VisualConfigModel
        val mediaInfo = config.fileConfigList.find {
            it.uuid == fileUUID
        } ?: return 1 to 1

        var containerWidth = config.playerViewWidth
        var containerHeight = config.playerViewHeight
        val mediaWidth = mediaInfo.fileWidth
        val mediaHeight = mediaInfo.fileHeight

        var fitHeight: Int
        val fitWidth: Int
        if (mediaWidth >= mediaHeight) {
            fitHeight = containerWidth * mediaHeight / mediaWidth
            fitWidth = containerWidth
        } else {
            fitWidth = mediaWidth * containerHeight / mediaHeight
            fitHeight = containerHeight
        }

        // Integer division truncates here. This step only shortens the height when the fitted
        // width overflows the view.
        if (containerWidth < fitWidth) {
            fitHeight = containerWidth * mediaHeight / mediaWidth
        } else {
            containerWidth = fitWidth
        }

        // When the fitted height still overflows the view, the width is recomputed from the view
        // height. For example, a 1600x900 clip in a 1000x400 view fits to 1000x562, and because
        // 562 exceeds 400 the width becomes 1600*400/900 = 711, giving 711 to 400.
        if (containerHeight < fitHeight) {
            containerWidth = mediaWidth * containerHeight / mediaHeight
        } else {
            containerHeight = fitHeight
        }

        return containerWidth to containerHeight
    }

    /**
     * The canvas width divided by the player view width, for example 540 / 1080 = 0.5. Float
     * division means a zero view width gives Infinity or NaN rather than throwing.
     */
    fun getPreviewScale(): Float {
        val config = this.config as VisualConfigModel
        return config.canvasWidth.toFloat() / config.playerViewWidth
    }

    /**
     * Looks in the transform list and then the volume list for a track of the given level,
     * LOCAL_SINGULAR scope and fileId, and the first match wins. When nothing matches it returns
     * dragState as a Track, which holds only under the ActivityHost constructor.
     */
    fun findOperation(type: FeatureTimelineType, fileId: String): Track {
        val scope = ScopeType.LOCAL_SINGULAR
        val defaultTrack = dragState as BrushTrack
        val config = this.config as VisualConfigModel

        config.transformList.let {
            for (t in it) {
                if (t.level == type && t.source.scopeType == scope) {
                    if (t.source.fileID == fileId) {
                        return t
                    }
                }
            }
        }

        config.volumeList.let {
            for (t in it) {
                if (t.level == type && t.source.scopeType == scope) {
                    if (t.source.fileID == fileId) {
                        return t
                    }
                }
            }
        }

        return defaultTrack
    }

    /**
     * The last clip has no successor, so its transition is reset to a fresh Transition. Each other
     * clip's transition duration becomes the smallest of three values: half the next clip's
     * duration, its own duration (or 0 if the type is NONE), and half its own duration. For
     * example, a 4000 ms clip followed by a 3000 ms clip with a 2500 ms transition gets min(1500,
     * 2500, 2000) = 1500. An empty list throws at last().
     */
    fun relinkFileTimes() {
        val config = this.config as VisualConfigModel
        val fileConfigs = config.fileConfigList
        fileConfigs.last().transitionProcessModel = Transition()

        fileConfigs.forEachIndexed { index, fileConfig ->
            if (fileConfigs.size > index + 1) {
                val currentStart = fileConfigs[index + 1].getTimelineDuration() / 2
                val previousEnd = if (fileConfig.transitionProcessModel.transitionType != TransitionType.NONE) fileConfig.transitionProcessModel.transitionDuration else 0L

                val diff = min(
                    min(currentStart, previousEnd), fileConfigs[index].getTimelineDuration() / 2)

                fileConfig.transitionProcessModel.transitionDuration = diff
            }
        }
        config.fileConfigList = fileConfigs
    }

    /**
     * Opens an asset through its file descriptor. A FileNotFoundException whose message contains
     * "compressed" is reported through the PromoTask in pendingEdits. Every FileNotFoundException
     * returns null, and any other IOException propagates to the caller.
     */
    @Throws(IOException::class)
    fun openAssetStream(manager: AssetManager, path: String): FileInputStream? {
        try {
            return manager.openFd(path).createInputStream()
        } catch (ex: FileNotFoundException) {
            ex.message?.let {
                if (it.contains("compressed")) {
                    (pendingEdits as PromoTask).reportCompressed()
                }
            }
        }

        return null
    }

    /**
     * Lays the clips end to end, each starting one unit after the previous clip's end. For
     * example, durations 3000 and 2000 give ranges 0 to 3000 and 3001 to 5001.
     */
    fun recalculateFileOffsets() {
        val config = this.config as VisualConfigModel
        val fileConfigs = config.fileConfigList
        var offset = 0L

        fileConfigs.forEach {
            val duration = it.getTimelineDuration()
            it.updateTimeRange(offset, offset + duration, false)

            offset += duration + 1
        }

        config.fileConfigList = fileConfigs
    }

    /**
     * Hands a ResultTask carrying code and data to the Executor from the asset constructor, so the
     * task runs wherever the executor runs it, not on the caller's thread.
     */
    fun runOnExecutor(code: Int, data: Serializable?) {
        (snapshots as Executor).execute(ResultTask(this, code, 2, data))
    }

    /**
     * Records a snapshot only when the live project differs from the newest one in more than view
     * size, canvas size and operation list. An empty history always records, and a busy manager
     * never does. Recording appends a copy, empties the redo stack and saves the draft.
     */
    fun saveHistoryIfChanged() {
        val configList = snapshots as ArrayList<VisualConfigModel>
        var hasChanged = false

        if (!isBusy) {
            if (configList.isNotEmpty()) {
                val lastConfig = (configList.last()).configCopy
                val config = (listener as TaggedWrapper).getVisualConfigCopy()

                // Both copies get the same zeroed sizes and empty operation lists, so resizing
                // alone never counts as a change.
                lastConfig.setPlayerViewDimension(0, 0)
                config.setPlayerViewDimension(0, 0)

                lastConfig.setCanvasDimension(0, 0)
                config.setCanvasDimension(0, 0)

                lastConfig.setConfigOperationList(ArrayList())
                config.setConfigOperationList(ArrayList())

                // Compares the serialized JSON of the two copies, so any field the serializer
                // writes makes the difference.
                val json = JsonProvider.get()
                hasChanged = json.encodeToString(VisualConfigModel.serializer(), lastConfig) !=
                        JsonProvider.get().encodeToString(VisualConfigModel.serializer(), config)
            } else {
                hasChanged = true
            }
        }

        if (!hasChanged) {
            return
        }

        val config = (listener as TaggedWrapper).getVisualConfigCopy()
        configList.add(config)
        (pendingEdits as ArrayList<*>).clear()
        persistDraft()
    }

    /**
     * Serializes the live project and the draft card to JSON and stores both under the card's
     * project id and title through DraftHolder. It runs after each recorded snapshot and after
     * each undo.
     */
    fun persistDraft() {
        val editorConfig = (listener as TaggedWrapper).getVisualConfigCopy()
        val jsonEditorData = JsonProvider.get().encodeToString(VisualConfigModel.serializer(), editorConfig)
        val json = JsonProvider.get()
        val draft = draftCard as DraftCardModel
        val jsonDraftData = json.encodeToString(DraftCardModel.serializer(), draft)
        DraftHolder.saveTempData(
            (draftCard as DraftCardModel).projectId,
            (draftCard as DraftCardModel).projectTitle, jsonDraftData, jsonEditorData)
    }

    /**
     * Converts a crop rectangle from fitted preview coordinates to file pixels by multiplying by
     * file size over fitted size. For example, a 1920x1080 file fitted to 1080x607 gives ratioX of
     * about 1.778, so l = 100 becomes about 177.8. Callers such as setCrop pass a width and height
     * as r and b, and these land in the crop width and height fields.
     */
    fun updateClipBounds(fileId: String, l: Float, t: Float, r: Float, b: Float, rotation: Float, scalex: Float, selectedRatioIconModel: RatioIconModel) {
        // The placeholder clip's id makes every clip edit a no-op.
        if (fileId == EditorSession.emptyFileConfig.uuid) {
            return
        }

        val mediaConfig = findFileConfig(id = fileId)

        // The !! throws NullPointerException when no clip has fileId, so the caller must pass an
        // existing clip.
        val (width, height) = computeFitDimensions(mediaConfig!!.uuid)
        val ratioX = mediaConfig.fileWidth.toFloat() / width
        val ratioY = mediaConfig.fileHeight.toFloat() / height

        val left = l * ratioX
        val top = t * ratioY
        val right = r * ratioX
        val bottom = b * ratioY

        val config = this.config as VisualConfigModel
        val configurationList = config.transformList
        // Takes the first CROP track of this clip, and returns when there is none or it is not an
        // ImageTrack.
        val mediaCrop = configurationList.find {
            it.level == FeatureTimelineType.CROP &&
                    it.source.fileID == (findFileConfig(fileId)?.uuid)
        } as? ImageTrack ?: return

        mediaCrop.cropFrameCoordinateLeft.value = left
        mediaCrop.cropFrameCoordinateTop.value = top
        mediaCrop.cropFrameWidth.value = right
        mediaCrop.cropFrameHeight.value = bottom

        mediaCrop.skewAngle = rotation
        mediaCrop.skewScale = scalex
        mediaCrop.selectedCropIconModel = selectedRatioIconModel

        config.transformList = configurationList
    }

    /**
     * Replaces the clip list, then clamps the transitions and lays out the times in that order.
     * The list must be non-empty because relinkFileTimes calls last().
     */
    fun setFileConfigs(list: ArrayList<FileConfigModel>) {
        val config = this.config as VisualConfigModel
        config.fileConfigList = list
        relinkFileTimes()
        recalculateFileOffsets()
    }

    /**
     * While dragging, x and y are added to the current position; otherwise they set it outright.
     * For example, from (10, 20) a drag of (3, -5) gives (13, 15). Returns silently when the clip
     * has no POSITION track.
     */
    fun updateOffset(fileId: String, x: Float, y: Float, dragging: Boolean) {
        if (fileId == EditorSession.emptyFileConfig.uuid) {
            return
        }
        val config = this.config as VisualConfigModel
        val configurationList = config.transformList
        val mediaOffset = configurationList.find {
            it.level == FeatureTimelineType.POSITION
                    && it.source.fileID == (findFileConfig(fileId)?.uuid)
        } as? DragTrack ?: return

        if (dragging) {
            mediaOffset.frameCoordinateX += x
            mediaOffset.frameCoordinateY += y
        } else {
            mediaOffset.frameCoordinateX = x
            mediaOffset.frameCoordinateY = y
        }

        config.transformList = configurationList
    }

    /**
     * Sets the flip mode on the clip's FLIP track, and does nothing when there is none.
     */
    fun updateTypeOption(fileId: String, b: FlipMode) {
        if (fileId == EditorSession.emptyFileConfig.uuid) {
            return
        }

        val config = this.config as VisualConfigModel
        val configurationList = config.transformList
        val mediaFlip = configurationList.find {
            it.level == FeatureTimelineType.FLIP
                    && it.source.fileID == (findFileConfig(fileId)?.uuid)
        } as? FlipTrack ?: return

        mediaFlip.frameFlip = b

        config.transformList = configurationList
    }

    /**
     * Works on the clip's ROTATION track angle, not on a volume. With increment the value is added
     * (90 + 45 = 135); without it the angle is set. setRotation calls this.
     */
    fun updateVolume(fileId: String, volume: Float, increment: Boolean) {
        if (fileId == EditorSession.emptyFileConfig.uuid) {
            return
        }

        val config = this.config as VisualConfigModel
        val configurationList = config.transformList
        val mediaVolume = configurationList.find {
            it.level == FeatureTimelineType.ROTATION
                    && it.source.fileID == (findFileConfig(fileId)?.uuid)
        } as? RotateTrack ?: return

        if (increment) {
            mediaVolume.rotate += volume
        } else {
            mediaVolume.rotate = volume
        }

        config.transformList = configurationList
    }

    /**
     * Changes the clip's SCALE track. With accumulate the scale is multiplied by zoom, and a
     * product above 16 is dropped so the scale stays as it was: 4 * 2 = 8 is kept, 10 * 2 = 20 is
     * ignored. Without accumulate, zoom is set directly with no cap.
     */
    fun updateStrength(fileId: String, zoom: Float, accumulate: Boolean) {
        if (fileId == EditorSession.emptyFileConfig.uuid) {
            return
        }

        val config = this.config as VisualConfigModel
        val configurationList = config.transformList
        val mediaScale = configurationList.find {
            it.level == FeatureTimelineType.SCALE
                    && it.source.fileID == (findFileConfig(fileId)?.uuid)
        } as? ScaleTrack ?: return

        if (accumulate) {
            val value = mediaScale.scale * zoom

            if (value <= 16.0f) {
                mediaScale.scale = value
            }
        } else {
            mediaScale.scale = zoom
        }

        config.transformList = configurationList
    }

    /**
     * Sets the canvas for a width:height request and rescales position tracks to match. When both
     * values are 0, the canvas is the original ratio fitted into the player view. Otherwise width
     * must not be 0, because integer division would throw.
     */
    fun setCanvasSize(width: Int, height: Int) {
        val config = this.config as VisualConfigModel
        val prevWidth = config.canvasWidth
        val prevHeight = config.canvasHeight

        val ratioModel = config.originalRatioModel

        var playerWidth = config.playerViewWidth
        var playerHeight = config.playerViewHeight

        var unscaledWidth = config.playerViewWidth
        var unscaledHeight = config.playerViewHeight
        val ratioWidth = ratioModel.ratioW.toInt()
        val ratioHeight = ratioModel.ratioH.toInt()

        // Fit the original ratio into the player view
        var fitHeight: Int
        val fitWidth: Int
        if (ratioWidth >= ratioHeight) {
            fitHeight = unscaledWidth * ratioHeight / ratioWidth
            fitWidth = unscaledWidth
        } else {
            fitWidth = ratioWidth * unscaledHeight / ratioHeight
            fitHeight = unscaledHeight
        }

        if (unscaledWidth < fitWidth) {
            fitHeight = unscaledWidth * ratioHeight / ratioWidth
        } else {
            unscaledWidth = fitWidth
        }

        if (unscaledHeight < fitHeight) {
            unscaledWidth = ratioWidth * unscaledHeight / ratioHeight
        } else {
            unscaledHeight = fitHeight
        }

        if (width == 0 && height == 0) {
            playerWidth = unscaledWidth
            playerHeight = unscaledHeight
        } else {
            // The player width is kept and the height derived from it, rounded down to an even
            // number. For example, a 1080x1920 view with a 16:9 request gives 1080*9/16 = 607, so
            // the canvas is 1080x606.
            val targetHeight = (playerWidth * height) / width

            if (playerHeight >= targetHeight) {
                playerHeight = if ((targetHeight % 2) == 1)
                    targetHeight.minus(1) else targetHeight
            } else {
                // When the derived height does not fit, the height is kept and the width derived.
                // For example, a 1080x1080 view with a 9:16 request gives 9*1080/16 = 607, so the
                // canvas is 606x1080.
                playerWidth = (width * playerHeight) / height
                if ((playerWidth % 2) == 1) {
                    playerWidth--
                }
            }
        }

        // The new size is read back from config after it is set, and those values drive the
        // rescaling.
        config.setCanvasDimension(playerWidth, playerHeight)

        val newWidth = config.canvasWidth
        val newHeight = config.canvasHeight

        val configurations = config.transformList

        // Skipped while there is no earlier canvas width. Otherwise each position's x scales by
        // new over old width, for example 200 becomes 100 when the width goes from 1080 to 540.
        // Every POSITION track must be a DragTrack, or the cast throws.
        if (prevWidth != 0) {
            configurations.forEach {
                if (it.level == FeatureTimelineType.POSITION) {
                    (it as DragTrack).frameCoordinateX = newWidth.toFloat() / prevWidth * it.frameCoordinateX
                }
            }
        }

        if (prevHeight != 0) {
            configurations.forEach {
                if (it.level == FeatureTimelineType.POSITION) {
                    (it as DragTrack).frameCoordinateY = newHeight.toFloat() / prevHeight * it.frameCoordinateY
                }
            }
        }

        config.transformList = configurations
    }

    /** The project being edited; TaggedWrapper kind 19 (the listener) reads and swaps it. */
    var visualConfig: VisualConfigModel
        get() = config as VisualConfigModel
        set(value) {
            // Each method reads config again on every call, so a replaced project takes effect on
            // the next edit.
            config = value
        }

    /** The largest frame of [ratio] (width over height; 0 keeps the canvas) inside the project's canvas, as the crop frame editor takes it. */
    fun forAspect(ratio: Float): Pair<Int, Int> {
        val width = visualConfig.canvasWidth
        val height = visualConfig.canvasHeight
        // A non-positive ratio or a zero height returns the canvas unchanged, which also avoids
        // dividing by zero.
        if (ratio <= 0f || height == 0) return Pair(width, height)
        // A wider canvas keeps its height, otherwise its width is kept, and the result is
        // truncated. For example, a 1080x1920 canvas at ratio 1.0 gives 1080 to 1080.
        return if (width.toFloat() / height > ratio) Pair((height * ratio).toInt(), height) else Pair(width, (width / ratio).toInt())
    }

    /** The project, as the editor's screen classes read it (projectState.value). */
    val value: VisualConfigModel
        get() = visualConfig

    /**
     * Works only when draftCard holds a DraftCardModel, as under the ActivityHost constructor.
     */
    var draftCardModel: DraftCardModel
        get() = draftCard as DraftCardModel
        set(value) {
            draftCard = value
        }

    /** The project's snapshots, oldest first (snapshots); undo moves the newest onto redoStack (pendingEdits). */
    val undoStack: ArrayList<VisualConfigModel>
        get() = snapshots as ArrayList<VisualConfigModel>

    /**
     * Filled by undo and emptied whenever saveHistoryIfChanged records a snapshot.
     */
    val redoStack: ArrayList<VisualConfigModel>
        get() = pendingEdits as ArrayList<VisualConfigModel>

    /** The project's watermark, which the preview draws and a tap on it hits. */
    @JvmField
    var watermark = WatermarkDraftModel()

    /** The view model this manager belongs to (it sets itself here), which the draft loader works through. */
    @JvmField
    var editor: EditorViewModel? = null

    /** The project's snapshots under the name the draft loader adds the opened one by. */
    val configHistory: ArrayList<VisualConfigModel>
        get() = undoStack

    /** Opens a draft through DraftCardProcessor: a saved project from the draft store, or a new draft's picked videos as clips. */
    suspend fun loadDraft(draftCardModel: DraftCardModel) {
        // editor must be set first, or the !! throws. coroutineScope returns only after the
        // processor and everything it launches have finished.
        coroutineScope { DraftCardProcessor(editor!!, draftCardModel).invoke(this) }
    }

    /** Moves the newest snapshot onto the redo stack and applies the one before it, as the undo button does. */
    fun undo() {
        // At least one snapshot always stays, so notifyConfigChanged always has a newest one to
        // apply. For example, three snapshots become two and the redo stack gains one.
        if (undoStack.size > 1) {
            redoStack.add(undoStack.last())
            undoStack.removeAt(undoStack.size - 1)
            notifyConfigChanged()
            // Runs after the earlier snapshot has been handed to the listener, so the saved draft
            // is read from the restored project.
            persistDraft()
        }
    }

    fun pushState() = saveHistoryIfChanged()

    /** saveHistoryIfChanged and notifyConfigChanged, as WatermarkPanel's transition panel calls them. */
    fun commit() = saveHistoryIfChanged()

    fun notifyObservers() = notifyConfigChanged()

    /** The renderer takes [config] as the project (the listener's setVisualConfig, as notifyConfigChanged hands it on). */
    fun setProject(config: VisualConfigModel) = (listener as TaggedWrapper).setVisualConfig(config)

    /**
     * An unknown id gives 1 to 1, as computeFitDimensions does.
     */
    fun getDimension(fileId: String): Pair<Int, Int> = computeFitDimensions(fileId)

    fun applyCrop(fileId: String, l: Float, t: Float, r: Float, b: Float, rotation: Float, scale: Float, ratio: RatioIconModel) =
        updateClipBounds(fileId, l, t, r, b, rotation, scale, ratio)

    fun updateScale(fileId: String, scale: Float, accumulate: Boolean) = updateStrength(fileId, scale, accumulate)

    fun getCanvasScale(): Float = getPreviewScale()

    /** Has the player play the clip [fileId] from [path] (its own file or the reversed copy). */
    fun updateFilePath(path: String, fileId: String) {
        // A clip that is not found starts at time 0.
        PlayerHost.host.nativeLib.addVideoPath(path, fileId, findFileConfig(fileId)?.startTime ?: 0L)
    }

    /**
     * Like setItems, this goes through setFileConfigs, so transitions and times are recomputed on
     * every call.
     */
    fun updateFileConfigList(list: ArrayList<FileConfigModel>) = setFileConfigs(list)

    fun setItems(list: ArrayList<FileConfigModel>) = setFileConfigs(list)

    /** A clip's operation of [type] and its preview size, under the names the feature composables (app.core2.EditorContext) use. */
    fun getProcess(type: FeatureTimelineType, fileId: String): Track = findOperation(type, fileId)

    /**
     * Chains through getDimension to computeFitDimensions.
     */
    fun getTrackSize(fileId: String): Pair<Int, Int> = getDimension(fileId)

    // A clip's size, offset, scale, rotation (updateVolume's angle) and flip, under the names the edits'
    // reset (EditorTaskLambda's last case) uses.
    fun getSize(fileId: String): Pair<Int, Int> = computeFitDimensions(fileId)
    fun setPosition(fileId: String, x: Float, y: Float, dragging: Boolean) = updateOffset(fileId, x, y, dragging)
    fun setScale(fileId: String, scale: Float, accumulate: Boolean) = updateStrength(fileId, scale, accumulate)
    /** updateStrength and updateOffset under the names the preview's pinch (CropGestureHandler 0) and the transform sheet's values (TaskAction 1) call them by. */
    fun setSpeed(fileId: String, zoom: Float, accumulate: Boolean) = updateStrength(fileId, zoom, accumulate)
    /**
     * Same as setSpeed and setScale: each accumulating zoom is capped by the 16 limit in
     * updateStrength.
     */
    fun setValue(fileId: String, zoom: Float, accumulate: Boolean) = updateStrength(fileId, zoom, accumulate)
    fun setRange(fileId: String, x: Float, y: Float, dragging: Boolean) = updateOffset(fileId, x, y, dragging)
    /**
     * Goes to updateVolume, which changes the ROTATION track's angle.
     */
    fun setRotation(fileId: String, angle: Float, increment: Boolean) = updateVolume(fileId, angle, increment)
    fun setFlip(fileId: String, flip: FlipMode) = updateTypeOption(fileId, flip)
    /** The canvas on a clip's own width and height (setCanvasSize), as the reset calls it. */
    fun setSourceSize(width: Float, height: Float) = setCanvasSize(width.toInt(), height.toInt())
    /** The clip's crop back to the frame from (l, t) of width by height in the fitted view, unrotated and unscaled, with [ratio]; updateClipBounds scales from the fitted view, so the canvas size the reset passes is not needed. */
    fun setCrop(fileId: String, l: Float, t: Float, width: Int, height: Int, canvasWidth: Float, canvasHeight: Float, ratio: RatioIconModel) =
        updateClipBounds(fileId, l, t, width.toFloat(), height.toFloat(), 0f, 1f, ratio)

    /**
     * Static helpers for the drag-scroll pipeline, plus track building and copying for the
     * operation lists.
     */
    companion object {

        // Handles one drag gesture. It merges the first event with any queued ones and tracks
        // their velocity, then returns early when the distance is negligible. Otherwise it runs
        // the drag block with the manager marked busy, works out a fling velocity and launches the
        // fling.
        @JvmStatic
        suspend fun handleScroll(
            state: EditorStateManager,
            scrollLogic: ScrollLogic,
            firstEvent: DragDelta,
            scrollFactor: Float,
            maxSpeed: Float
        ) {
            val eventRef = Ref.ObjectRef<DragDelta>()
            eventRef.element = firstEvent
            state.trackVelocity(firstEvent)
            // Needs the scroll constructor, because host must be the DragDelta channel.
            val pending = collectPending(state.host as Channel<DragDelta>)
            if (pending != null) {
                state.trackVelocity(pending)
                eventRef.element = eventRef.element.merge(pending)
            }
            val distanceRef = Ref.FloatRef()
            distanceRef.element = scrollLogic.offsetToFloat(scrollLogic.reverseOffsetIfNeeded(eventRef.element.delta))
            // A negligible distance ends the gesture with no drag block and no fling.
            if (ScrollDeltas.isNegligible(distanceRef.element)) {
                return
            }
            val animationRef = Ref.ObjectRef<Any?>()
            animationRef.element = AnimationStates.create(0.0f)
            state.runDrag(
                scrollLogic,
                DragScrollBlock(distanceRef, animationRef, eventRef, scrollFactor, state, maxSpeed, scrollLogic, null)
            )

            val trackers = state.dragState as EventLogger2
            // Velocity comes from both trackers, with Float.MAX_VALUE passed as the limit.
            var velocity = PackedFloats.pack(
                trackers.xTracker.calculateVelocity(Float.MAX_VALUE),
                trackers.yTracker.calculateVelocity(Float.MAX_VALUE)
            )
            // Without tracked velocity, derive one from the scrolled distance
            if (velocity == 0L) {
                // The fallback speed is a hundredth of the distance, capped at maxSpeed and scaled
                // by 1000. For example, a horizontal distance of -250 with maxSpeed 10 gives a
                // speed of 2.5 and a value of -2500 (if the sign is not reversed), packed as
                // (-2500, 0).
                val speed = min(abs(distanceRef.element) / 100, maxSpeed)
                val value = scrollLogic.reverseIfNeeded(sign(distanceRef.element)) * speed * 1000
                // A zero value leaves the velocity at 0.
                velocity = if (value == 0.0f) {
                    0L
                } else if (scrollLogic.orientation == ScrollOrientation.Horizontal) {
                    PackedFloats.pack(value, 0.0f)
                } else {
                    PackedFloats.pack(0.0f, value)
                }
            }

            // The stop callback is bound to a node that launches the fling in its own scope
            val node = (state.draftCard as StopCallback).receiver as ScrollNode
            // The fling runs in the node's own scope, so handleScroll returns without waiting for
            // it.
            node.scopeProvider.getCoroutineScope().launch(block = FlingTask(node, velocity, null, 2))
        }

        @JvmStatic
        suspend fun awaitNextEvent(
            state: EditorStateManager,
            eventRef: Ref.ObjectRef<DragDelta>,
            distanceRef: Ref.FloatRef,
            scrollLogic: ScrollLogic,
            animationRef: Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout returns false at once, without waiting.
            if (timeoutMillis < 0L) {
                return false
            }
            // Waits up to timeoutMillis for the next event; a timeout gives null and leaves every
            // ref unchanged.
            val event = withTimeoutOrNull(timeoutMillis, NextEventTask(state, null, 1))
            val hasDelta: Boolean
            if (event != null) {
                // The previous event's flag is kept while the delta and uptime come from the new
                // event.
                val flag = eventRef.element.flag
                val delta = event.delta
                val uptime = event.uptimeMillis
                eventRef.element = DragDelta(delta, uptime, flag)
                distanceRef.element = scrollLogic.offsetToFloat(scrollLogic.reverseOffsetIfNeeded(delta))
                // The animation state is reset for each new event, and its velocity is tracked as
                // well.
                animationRef.element = AnimationStates.create(0.0f)
                state.trackVelocity(event)
                // True only when the new distance is not negligible.
                hasDelta = !ScrollDeltas.isNegligible(distanceRef.element)
            } else {
                hasDelta = false
            }
            return hasDelta
        }

        @JvmStatic
        fun createDefaultTrack(type: FeatureTimelineType, fileConfig: FileConfigModel): Track {
            val scope = ScopeType.LOCAL_SINGULAR
            val zero = 0.0f
            var track: Track = EditorSession.emptyFileConfig
            // Dispatch is on the enum ordinal, so reordering FeatureTimelineType changes which
            // track is built. An unmatched ordinal yields EditorSession.emptyFileConfig.
            when (type.ordinal) {
                10 -> {
                    // Ordinal 10 gives a scale of 1.0, 11 a rotation of 0, 12 a position at (0,
                    // 0), 14 a volume track, 15 flip NONE, and 16 a crop covering the whole file.
                    val id = UUID.randomUUID().toString()
                    val length = fileConfig.getTimelineDuration()
                    val source = SourceTarget(ScopeType.NONE, "-1")
                    track = ScaleTrack(1.0f, id, FeatureTimelineType.SCALE, 0L, length, 0, "", source)
                }
                11 -> {
                    val id = UUID.randomUUID().toString()
                    val length = fileConfig.getTimelineDuration()
                    val source = SourceTarget(ScopeType.NONE, "-1")
                    track = RotateTrack(0.0f, id, FeatureTimelineType.ROTATION, 0L, length, 0, "", source)
                }
                12 -> {
                    val id = UUID.randomUUID().toString()
                    val length = fileConfig.getTimelineDuration()
                    val source = SourceTarget(ScopeType.NONE, "-1")
                    track = DragTrack(0.0f, 0.0f, id, FeatureTimelineType.POSITION, 0L, length, 0, "", source)
                }
                14 -> {
                    val id = UUID.randomUUID().toString()
                    val length = fileConfig.getTimelineDuration()
                    track = VolumeTrack(id, length)
                }
                15 -> {
                    val id = UUID.randomUUID().toString()
                    val length = fileConfig.getTimelineDuration()
                    val source = SourceTarget(ScopeType.NONE, "-1")
                    track = FlipTrack(FlipMode.NONE, id, FeatureTimelineType.FLIP, 0L, length, 0, "", source)
                }
                16 -> {
                    val id = UUID.randomUUID().toString()
                    val ratio = EditorDefaults.ORIGINAL_RATIO.copy()
                    val left = com.bumptech.glide.d_2.b(zero)
                    val top = com.bumptech.glide.d_2.b(zero)
                    val right = com.bumptech.glide.d_2.b(fileConfig.fileWidth.toFloat())
                    val bottom = com.bumptech.glide.d_2.b(fileConfig.fileHeight.toFloat())
                    val length = fileConfig.getTimelineDuration()
                    track = ImageTrack(left, top, right, bottom, selectedCropIconModel = ratio, uuid = id, endTime = length)
                }
                else -> {
                }
            }
            track.source = SourceTarget(scope, fileConfig.uuid)
            return track
        }

        // Removes the tracks already on newId from the list in place, then returns deep copies of
        // existingId's tracks with new UUIDs and newId as their fileID. The copies are returned,
        // not added. If both ids are equal, the removal empties that clip's tracks and nothing is
        // copied.
        @JvmStatic
        fun duplicateMatching(existingId: String, newId: String, list: ArrayList<Track>): ArrayList<Track> {
            list.removeIf { it.source.fileID == newId }
            val duplicates = ArrayList<Track>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val track = iterator.next()
                if (track.source.fileID == existingId) {
                    // Only the copy's source is changed, which relies on deepCopy giving the copy
                    // its own source.
                    val copy = track.deepCopy()
                    copy.uuid = UUID.randomUUID().toString()
                    val source = copy.source
                    source.fileID = newId
                    duplicates.add(copy)
                }
            }
            return duplicates
        }

        @JvmStatic
        fun collectPending(channel: Channel<DragDelta>): DragDelta? {
            val poll = ChannelPoll(channel, 1)
            var total: DragDelta? = null
            val events = iterator(EventSequence(poll, null, 1))
            while (events.hasNext()) {
                var event = events.next()
                if (total != null) {
                    event = total.merge(event)
                }
                total = event
            }
            return total
        }
    }
}
