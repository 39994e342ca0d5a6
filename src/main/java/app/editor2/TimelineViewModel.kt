package app.editor2

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor3.EditorViewModel
import data.AppDefaults
import app.model.Track
import app.draft2.AudioFileDraftModel
import app.model2.FileConfigModel
import app.model2.ThumbAttributeModel
import app.slider.defaults.DisplayUtils
import app.slider.defaults.MediaFileManager
import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.LoadState
import model.EditorTool
import model.FeatureTimelineType
import model.SelectionMode
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.round
import kotlin.math.roundToInt

class TimelineViewModel(
    val currentPlayerTime: ObservableValue<Long>,
    val isActiveTimeline: ObservableValue<Boolean>,
    val fileDuration: ObservableValue<Long>,
    val playing: ObservableValue<Boolean>,
    val loadingState: ObservableValue<Boolean>,
    val featureTimelineItemTimeStamp: ObservableValue<Pair<Long, Long>>,
    val editor: EditorViewModel,
    val isAudioClipMuted: MutableState<Boolean>,
    val selectedFileConfig: State<FileConfigModel>
) : ViewModel() {
    var timelineDuration = 0L
    var timelineWidth = 0f
    var trackCount = 0
    var isLeftTrimActive = false
    var isRightTrimActive = false
    var isAutoScrolling = false
    var isSnapEnabled = false
    var isFirstLayout = false
    var leftOffsetPx = 0
    var lastTouchTime = 0L

    // Playback-related observable state
    val playbackOffset: ObservableValue<Long> = d_2.b(0L)
    val zoomFactor: ObservableValue<Float> = d_2.b(0f)
    val scrollOffsetPx: ObservableValue<Float> = d_2.b(0f)

    // Trimmer UI state
    val leftHandleX: ObservableValue<Float> = d_2.b(0f)
    val activeHandle: ObservableValue<SelectionMode> = d_2.b(SelectionMode.NONE)

    // Core timeline settings and scales
    val zoomLevel: ObservableValue<Float> = d_2.b(10f)
    val scrollOffset: ObservableValue<Int> = d_2.b(0)

    // Gesture-related state
    val dragPosition: ObservableValue<Offset> = d_2.b(Offset(-1f, -1f))

    // File and feature tracking
    val pendingFileConfig: ObservableValue<FileConfigModel> = d_2.b(AppDefaults.DEFAULT_FILE_CONFIG)
    val playheadPosition: ObservableValue<IntOffset> = d_2.b(IntOffset(0, 0))
    val hoveredFeature: ObservableValue<Track> = d_2.b(AppDefaults.DEFAULT_TRACK)
    val activeFeature: ObservableValue<Track> = d_2.b(AppDefaults.DEFAULT_TRACK)
    val timelineCursor: ObservableValue<Long> = d_2.b(0L)

    // Tool/editor state
    val currentTool: MutableState<EditorTool> = mutableStateOf(EditorTool.ALL)
    val videoFilesState: MutableState<List<FileConfigModel>> = mutableStateOf(emptyList())
    val featuresState: MutableState<List<Track>> = mutableStateOf(emptyList())

    // Thumbnail caching and metadata
    val _fileInfo = ArrayList<FileConfigModel>()
    val _thumbTextures = ArrayList<ThumbAttributeModel>()
    val segmentPositions = ArrayList<Pair<Int, Int>>()
    val MAX_TIMELINE_WIDTH = 22200 + 1020
    var timelineZoom = Pair(0f, 0f)
    /**
     * Time units covered by one thumbnail at zoom 1. getFileWidth uses the same value as 1E07f.
     */
    val timeScale = 10_000_000f

    // Feature and drag state
    var activeFeatureOffset = Offset(-1f, -1f)
    var leftHandleBounds = Pair(Offset(-1f, -1f), Offset(-1f, -1f))
    var rightHandleBounds = Pair(Offset(-1f, -1f), Offset(-1f, -1f))
    var isIdle = true
    var touchPosition = Offset(0f, 0f)
    val leftTrimOffset: ObservableValue<Float> = d_2.b(0f)
    val rightTrimOffset: ObservableValue<Float> = d_2.b(0f)

    /**
     * Half of the leading padding, in px.
     */
    val halfThumbWidth: Float = (contentWidth / 2) * Resources.getSystem().displayMetrics.density

    var viewSize = Rect.Zero

    init {
        viewModelScope.launch {
            updateTrackCount()
        }
        // The ruler's cells (TaskCoroutine kind 1, which nothing started): placeholders, then the timeline is ready.
        cc.z_2.A(viewModelScope, kotlinx.coroutines.Dispatchers.Main, null, app.export.TaskCoroutine(this, null, 1), 2)
        // The feature rows are the list the open tool emits (its overlays, the audio row: TextFlows.listFlow).
        viewModelScope.launch { app.flows.TextFlows.listFlow.collect { featuresState.value = (it as List<*>).filterIsInstance<Track>(); updateTrackCount() } }
        // The selected one follows the id the tool loads (TextFlows.errorFlow: OverlayPresenter.loadItemAsync), or none.
        viewModelScope.launch { app.flows.TextFlows.errorFlow.collect { id -> selectFeature(getFeatures().find { it.label == id } ?: AppDefaults.DEFAULT_TRACK) } }
        // The audio editor's tracks while it is open, else the audio row (EditorFeatureCoroutine kind 0, which nothing started), on the same list;
        // posted (not Main.immediate), so a closing tool's emptied list (OverlayPresenter.resetOverlays) comes before it.
        val audio = editor.audioEditor.axisHelper as app.audio.AudioEditorState
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            androidx.compose.runtime.snapshotFlow { Triple(editor.activeTool.value, editor.projectDuration.value, audio.selectedTrack.value) }.collect { (tool) ->
                if (tool.name.contains("AUDIO")) app.flows.TextFlows.listFlow.emit(ArrayList(audio.tracks)) else app.editor3.EditorFeatureCoroutine(0, editor, Job()).run()
            }
        }
    }

    fun syncFileConfig() {
        if (isBackgroundTool())
            applyFileConfig(editor.transformScale)

    }

    fun hasActiveFeature() = activeFeature.value != AppDefaults.DEFAULT_TRACK

    // The names the editor's timeline drag (EditorContext.onDrag, kind 4's scrollBy) reads and sets:
    // the trim and auto-scroll flags, the handles' bounds, the active handle, the timeline's duration.
    var trimmingStart: Boolean
        get() = isLeftTrimActive
        set(value) { isLeftTrimActive = value }

    var trimmingEnd: Boolean
        get() = isRightTrimActive
        set(value) { isRightTrimActive = value }

    var autoScrolling: Boolean
        @JvmName("isAutoScrollingActive") get() = isAutoScrolling
        @JvmName("setAutoScrollingActive") set(value) {
            isAutoScrolling = value
        }

    val startHandle: Pair<Offset, Offset>
        get() = leftHandleBounds

    val endHandle: Pair<Offset, Offset>
        get() = rightHandleBounds

    /** The picked-up clip (a drag only moves it) and the selected clip (a trim drag scrolls with it), against AppTheme.noSelection. */
    val activeTool: ObservableValue<FileConfigModel>
        get() = pendingFileConfig

    val selectedClip: State<FileConfigModel>
        get() = selectedFileConfig

    fun isDraggingItem() = hasActiveFeature()

    val totalDuration: Long
        get() = timelineDuration

    /** The timeline's scroll along its width, as EditorContext.scrollBy reads it: the playhead's px (getPixelsPerUnit). */
    fun scrollPosition(): Float = getPixelsPerUnit()

    /** The scroll range along the timeline, in px: its whole width (the project's duration), as EditorContext.scrollBy maps a scroll to a time. */
    val maxScroll: ObservableValue<Float>
        get() = zoomFactor

    // The names the clip trim (EditorContext.seekRange, whose piece calls this class timeline.EditorViewModel)
    // reads: a drag of the start handle, the editor, the project's duration, the feature tracks.
    val dragFromStart: Boolean get() = isLeftTrimActive
    val videoViewModel: EditorViewModel get() = editor
    val duration: ObservableValue<Long> get() = fileDuration

    fun tracks(): List<Track> = getFeatures()

    /** The selected clip, else the selected feature as selectFeature sets it (the trim edits it when no sound is selected). */
    val currentTrack: ObservableValue<Track>
        get() = if (selectedFileConfig.value != AppDefaults.DEFAULT_FILE_CONFIG) d_2.b(selectedFileConfig.value) else hoveredFeature

    /** The trimmed range, published as the feature item's time stamp. */
    val rangeChanges: ObservableValue<Pair<Long, Long>> get() = featureTimelineItemTimeStamp

    /**
     * Pixels per [timeScale] time units: one thumbnail's width at the current zoom, kept by updateTimelineScale
     * (seekRange turns drag px into time by it; the timeline's ruler rebuilds when it changes).
     */
    val zoom: ObservableValue<Float> = d_2.b(thumbnailWidth * zoomLevel.value * Resources.getSystem().displayMetrics.density)

    /** The width in px of [duration] at [zoom] pixels per [timeScale]: toPixels over zoomFactor. */
    fun durationToWidth(duration: Long, zoom: Float): Float = duration * zoom / timeScale

    // The names kind 4's scrollBy and the item drag (EditorContext) read: the rows' height, the
    // dragged item kept under the finger, the published playhead.
    /** The feature rows' height in px (36 dp each). */
    val contentHeight: Float
        get() = AppDefaults.scaledDp(trackCount * 36f) * Resources.getSystem().displayMetrics.density

    /** The last horizontal scroll step (0 when the scroll was at its edge). */
    val scrollDeltaEvents: ObservableValue<Float> = d_2.b(0f)

    /** Moves the dragged item by the packed offset, against the scroll, as scrollBy(px) does vertically. */
    fun dispatchScroll(packed: Long) =
        moveDragOffset(Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())))

    val positionEvents: ObservableValue<Long> get() = currentPlayerTime

    /** The playhead's source: the editor's position. */
    val playback: TimelineViewModel get() = this

    fun position(): Long = editor.getCurrentPosition()

    // The names the timeline composables (ColorPickerPanel kind 0) read: the clips, the features, the
    // timeline's width (scale) and leading padding in px, time to px, the ruler's step, play state.
    fun files(): List<FileConfigModel> = getVideoFiles()

    fun features(): List<Track> = getFeatures()

    fun setDuration(duration: Long) = updateTimelineScale(duration)

    val scale: ObservableValue<Float> get() = zoomFactor

    /** The playhead's x in the rows (half the lists' leading padding), where the playhead's time is laid out, as handleDrop's hit tests place it. */
    val leftPadding: Float
        get() = halfThumbWidth

    fun timeToPx(time: Long, cx: Float): Float = toPixels(time, cx)

    fun stepSeconds(): Long = getTickInterval().toLong()

    fun isPlaying(): Boolean = playing.value

    val selectedFeature: ObservableValue<Track> get() = hoveredFeature

    /** The feature being dragged (activeFeature, set when a drag starts) and where it was picked up, packed. */
    val movingFeature: ObservableValue<Track> get() = activeFeature

    fun isMoving() = hasActiveFeature()

    /** Where the picked-up clip (selectedFile) is dragged to: setPlayheadOffset moves it when a clip is picked up. */
    val dragOffset: ObservableValue<IntOffset> get() = playheadPosition

    val dragOrigin: Long
        get() = (activeFeatureOffset.x.toRawBits().toLong() shl 32) or (activeFeatureOffset.y.toRawBits().toLong() and 0xffffffffL)

    val timeStamp: ObservableValue<Pair<Long, Long>> get() = featureTimelineItemTimeStamp

    /** The px width of the whole timeline, which the ruler halves per tick interval (as computeFrameAt does). */
    val stepWidth: Float get() = zoomFactor.value

    fun thumbnailOf(config: FileConfigModel): ThumbAttributeModel = getThumbnailInfo(config)

    fun scrollVertically(px: Int) = scrollBy(px)

    fun canPlace(trackIndex: Int, start: Long, end: Long, skipUUID: String): Boolean = isTrackFree(trackIndex, start, end, skipUUID)

    fun layoutFeature(
        itemHeight: Float, timeStamp: Pair<*, *>, index: Int, totalWidth: Float, scrollX: Float, yOffset: Int, isSelected: Boolean
    ): Pair<Size, Offset> = @Suppress("UNCHECKED_CAST") computeClipBounds(itemHeight, timeStamp as Pair<Long, Long>, index, totalWidth, scrollX, yOffset, isSelected)

    fun updateHandles(itemWidth: Float, xLeft: Float, yTop: Float) = updateHandleBounds(itemWidth, xLeft, yTop)

    /** A trim handle held at a screen edge (EditorContext.onDrag): autoScrollCoroutine moves the trim while it is. */
    var isDragging: Boolean
        get() = edgeScrolling
        set(value) { edgeScrolling = value }

    // More names the timeline composables (ColorPickerPanel kind 0) read.
    /** Whether the timeline is shown (also the thumbnails' scroll reset key) and whether it has loaded. */
    val visible: ObservableValue<Boolean> by this::isActiveTimeline
    val scrollReset: ObservableValue<Boolean> get() = isActiveTimeline
    val loadState: StateFlow<LoadState> = loadingState.map { if (it) LoadState.loading else LoadState.success }
        .stateIn(viewModelScope, SharingStarted.Eagerly, if (loadingState.value) LoadState.loading else LoadState.success)

    /** The playback time the rows are laid out from (the playhead's, as handleDrop's hit tests), and their horizontal scroll since, in px. */
    val startTime: ObservableValue<Long> get() = currentPlayerTime
    val scrollShift: ObservableValue<Float> by this::scrollOffsetPx
    val scrollShiftValue: ObservableValue<Float> get() = scrollOffsetPx

    /** The rows' vertical scroll in px (the drag's row snap is shifted by it). */
    val rowCount: ObservableValue<Int> by this::scrollOffset
    val rowState: ObservableValue<Int> get() = scrollOffset

    /** The playback position the rows follow while playing (the player's time). */
    val scrollPosition: ObservableValue<Long> get() = currentPlayerTime

    /** The picked-up clip (handleDrop's pending one) and the selected clip, whose trim handles show. */
    val selectedFile: ObservableValue<FileConfigModel> get() = pendingFileConfig
    val activeFile: State<FileConfigModel> by this::selectedFileConfig

    /** The feature rows' visible height in px. */
    val trackAreaHeight: Float get() = viewSize.height

    /** The edge scroll's step, and whether it runs (isAutoScrolling) or rests (isIdle). */
    val autoScroll: ObservableValue<Float> by this::scrollDeltaEvents
    var scrolling: Boolean by this::isAutoScrolling
    var settled: Boolean by this::isIdle

    /** The thumbnails (one ruler cell each), the clips' mute state and the player whose duration bounds a drag. */
    val thumbs: List<ThumbAttributeModel> get() = _thumbTextures
    val muted: State<Boolean> get() = isAudioClipMuted
    val player: TimelineViewModel get() = this

    /** The project's duration the timeline is scaled to (updateTimelineScale). */
    fun totalDuration(): Long = timelineDuration

    /** Where the dragged feature is drawn, packed (x high, y low), after its row snap and clamps; the drop reads it. */
    @JvmField var movingOffset = 0L

    fun featureAt(time: Long): Track = createFeatureAt(time)

    /** TaskCoroutine kind 1's names: the thumbnails, the placeholder positions it fills, and the timeline ready once both are (loading over). */
    val uiEventManager: ArrayList<ThumbAttributeModel> get() = _thumbTextures
    val positions = ArrayList<Int>()
    val listState: TimelineViewModel get() = this

    /**
     * Cell [index]'s frame (index 0 is the leading padding): the editor's timeline frame
     * (EditorViewModel.frameCache) at the cell's time, one cell per timeScale / zoom of the project;
     * none past its end. Reading the cache's version redraws the cells when frames arrive.
     */
    fun frameAt(index: Int): androidx.compose.ui.graphics.ImageBitmap? {
        val cache = editor.frameCache
        cache.version.value
        val time = ((index - 1) * (timeScale / zoomLevel.value)).toLong()
        if (index == 0 || time >= timelineDuration) return null
        return synchronized(cache.frames) { cache.frames.floorEntry(time)?.value }?.asImageBitmap()
    }

    fun setReady(ready: Boolean) {
        loadingState.value = !ready
    }

    /** Whether the feature [id] is the selected one. */
    fun isActive(id: String): Boolean = hoveredFeature.value.id() == id

    /** The pointer of a drag with a clip picked up (EditorContext.onDrag): the clip is drawn there (dragOffset), the drop reads it. */
    fun updatePointer(position: Offset) {
        playheadPosition.setValue(IntOffset(position.x.roundToInt(), 0))
    }

    /** The drag gesture's own flags: a drag has just started, it moves horizontally, it scrolls at an edge. */
    var dragStarted = false

    var horizontalDrag = false

    var edgeScrolling = false

    fun isBackgroundTool() = listOf(
        EditorTool.INTERMEDIATE_BACKGROUND, EditorTool.BgIMAGE, EditorTool.BgPATTERN, EditorTool.BgCOLOR,
        EditorTool.LOCAL_ADJUST, EditorTool.LOCAL_FILTER, EditorTool.BASIC
    ).contains(currentTool.value)


    /**
     * Two ranges overlap when each starts before the other ends, and the track's duration field is
     * read as its end time. Features on the same row with level None, or whose label equals
     * skipUUID, are ignored. For example, a feature at 2..5 leaves 5..8 free because touching
     * edges do not count.
     */
    fun isTrackFree(trackIndex: Int, start: Long, end: Long, skipUUID: String): Boolean {
        return getFeatures().none {
            it.index == trackIndex &&
                    it.level != FeatureTimelineType.None &&
                    it.label != skipUUID &&
                    it.position < end &&
                    it.endTime > start
        }
    }

    fun setPlayheadOffset(position: Offset) {
        val halfThumb = AppDefaults.scaledDp(8f) * Resources.getSystem().displayMetrics.density
        val thumbWidth = AppDefaults.scaledDp(44f) * Resources.getSystem().displayMetrics.density
        val x = position.x - halfThumb - thumbWidth / 2
        val y = 0
        playheadPosition.setValue(IntOffset(x.toInt(), y))
    }

    fun reloadFeatures() {
        val job = Job()
        // Runs on its own Main scope, not viewModelScope, so clearing the view model does not
        // cancel it. The 10ms delay lets the current frame's work finish before recounting.
        CoroutineScope(Dispatchers.Main + job).launch {
            delay(10)
            updateTrackCount()
            job.complete()
        }
    }

    /**
     * trackCount becomes the highest track index plus one, not the number of features. Indices 0
     * and 2 give 3, and an empty list gives 0.
     */
    fun updateTrackCount() {
        trackCount = 0
        getFeatures().forEach { track ->
            trackCount = maxOf(trackCount, track.index + 1)
        }
    }

    /**
     * Maps a time to pixels over a width of cx. Until timelineDuration is nonzero, the Float
     * division yields NaN or infinity.
     */
    fun toPixels(time: Long, cx: Float): Float {
        return time.toFloat() / timelineDuration * cx
    }

    /**
     * At zoom 1 there is one thumbnailWidth per timeScale units. The second value is the 80x upper
     * bound that getFileWidth also uses. For example, 30,000,000 units at zoom 10 gives 3
     * thumbnails × 10 = 30 thumbnail widths, which is then converted to px for zoomFactor.
     */
    fun updateTimelineScale(duration: Long) {
        val durationUnits = duration / 1000000
        timelineDuration = duration
        timelineZoom = Pair(
            duration / timeScale * thumbnailWidth,
            (duration / timeScale * thumbnailWidth) * 10 * 8
        )
        val zoom = zoomLevel.value
        timelineWidth = timelineZoom.first * zoom
        zoomFactor.setValue(timelineWidth * Resources.getSystem().displayMetrics.density)
        this.zoom.setValue(thumbnailWidth * zoom * Resources.getSystem().displayMetrics.density)
    }

    /**
     * Despite the name, this returns the pixel x of the current player time on a timeline
     * zoomFactor px wide.
     */
    fun getPixelsPerUnit(): Float {
        val playerTime = currentPlayerTime.value.toFloat()
        return zoomFactor.value * playerTime / timelineDuration
    }


    /**
     * Vertical scroll is kept between 0 and the height of all 36dp rows minus leftOffsetPx.
     */
    fun scrollBy(px: Int) {
        val target = scrollOffset.value
        val maxOffsetDp = max(
            (AppDefaults.scaledDp(trackCount * 36f) * Resources.getSystem().displayMetrics.density - leftOffsetPx).toInt(),
            0
        )
        val maxOffsetEmpty = max(
            (AppDefaults.scaledDp((trackCount + 1) * 36f) * Resources.getSystem().displayMetrics.density - leftOffsetPx).toInt(),
            0
        )
        val newValue = px + target
        scrollOffset.setValue(
            when {
                newValue < 0 -> 0
                // This must be checked before maxOffsetDp. While a feature is active, scrolling
                // may reach one extra empty row, and maxOffsetEmpty is never below maxOffsetDp.
                hasActiveFeature() && newValue > maxOffsetEmpty -> maxOffsetEmpty
                newValue > maxOffsetDp -> maxOffsetDp
                else -> newValue
            }
        )
        // Uses the clamped change, not px, so the dragged feature stays under the finger. If the
        // scroll goes 0 → 30 while 50 was requested, the feature's y moves by -30.
        val actualDelta = target - scrollOffset.value

        moveDragOffset(Offset(0f, actualDelta.toFloat()))
    }

    fun moveDragOffset(delta: Offset) {
        activeFeatureOffset = activeFeatureOffset + delta
    }

    /**
     * Hit-testing only runs when a file or feature is selected and the tool is not a background
     * tool. The left handle wins when both boxes match.
     */
    fun onPointerDrag(
        pointerInput: PointerInputChange,
        itemWidth: Float
    ) {
        val position = pointerInput.position
        if ((selectedFileConfig.value != AppDefaults.DEFAULT_FILE_CONFIG ||
                    hoveredFeature.value != AppDefaults.DEFAULT_TRACK) && !isBackgroundTool()
        ) {
            val shift = AppDefaults.scaledDp(itemWidth) * Resources.getSystem().displayMetrics.density
            val finger = Offset(position.x, position.y - shift)
            // This is half the left hit box width, which is 10dp in px after updateHandleBounds
            // and 0 before it. It is capped at 80px, and each handle's box grows by this much
            // towards the clip.
            val durationSystem =
                (leftHandleBounds.second.x - leftHandleBounds.first.x) / 2.0f
            val adjustments = durationSystem.coerceIn(0f, 80f)

            // Touch areas are widened towards the inside of the clip
            val leftStart = Offset(leftHandleBounds.first.x, leftHandleBounds.first.y)
            val leftEnd = Offset(leftHandleBounds.second.x + adjustments, leftHandleBounds.second.y)
            val rightStart = Offset(rightHandleBounds.first.x - adjustments, rightHandleBounds.first.y)
            val rightEnd = Offset(rightHandleBounds.second.x, rightHandleBounds.second.y)

            // Left trim detection
            if (finger.x in leftStart.x..leftEnd.x &&
                finger.y in leftStart.y..leftEnd.y) {
                isLeftTrimActive = true
                activeHandle.setValue(SelectionMode.LEFT)
                leftHandleX.setValue(leftHandleBounds.second.x)
                return
            }
            // Right trim detection
            if (finger.x in rightStart.x..rightEnd.x &&
                finger.y in rightStart.y..rightEnd.y) {
                isRightTrimActive = true
                activeHandle.setValue(SelectionMode.RIGHT)
                // For the right handle, the inner edge is stored in leftHandleX too.
                leftHandleX.setValue(rightHandleBounds.first.x)
            }
        }
    }

    /**
     * Finds the thumbnail that sits at the left edge when the given time is under the playhead. It
     * returns the index and the negative pixel shift of that thumbnail.
     */
    fun findThumbnailAt(timeInMillis: Long): Pair<Int, Int> {
        val thumbWidth =
            AppDefaults.scaledDp(44f) * Resources.getSystem().displayMetrics.density
        val zoom = timelineWidth / timelineZoom.first
        // The number of time units covered by one thumbnail at the current zoom.
        val secondsPerThumb = timeScale / zoom
        val path = ArrayList<Pair<Int, Int>>()
        var totalWidth = 0f
        var timeSum = 0L
        var xOffset = 0f
        for (file in getVideoFiles()) {
            if (timeInMillis <= getFileDuration(file.videoFileName) + timeSum) {
                xOffset += (timeInMillis - timeSum) / secondsPerThumb
                timeSum = timeInMillis
                break
            }
            timeSum += getFileDuration(file.videoFileName)
            xOffset += getThumbnailCount(file.videoFileName).toFloat()
            val frac = getFileDuration(file.videoFileName) % secondsPerThumb * thumbWidth / secondsPerThumb
            // Records the thumbnail index after each whole file and the pixel width of that file's
            // partly filled last thumbnail.
            path.add(Pair(
                xOffset.toInt(),
                frac.toInt())
            )
        }
        if (timeInMillis > timeSum) {
            val leftover = timeInMillis - timeSum
            xOffset += leftover / secondsPerThumb
        }
        val playheadX = DisplayUtils.dpToPx(DisplayUtils.screenSize().widthDp / 2 - AppDefaults.scaledDp(8f)) -
                (xOffset - floor(xOffset)) * thumbWidth
        var currentIndex = 0
        var thumbIndex: Int
        // Steps back from the playhead's thumbnail, adding widths until they reach the distance
        // from the left edge to the playhead (half the screen minus 8dp). Index 0 is the leading
        // padding of contentWidth.
        do {
            thumbIndex = xOffset.toInt()
            val index = thumbIndex - currentIndex
            if (index < 0) {
                break
            }
            if (path.map { it.first }.contains(index)) {
                val value = path.first { it.first == index }
                totalWidth = value.second.toFloat() + totalWidth
            } else {
                totalWidth = (if (index != 0) thumbnailWidth else contentWidth) *
                        Resources.getSystem().displayMetrics.density + totalWidth
            }
            currentIndex++
        } while (!(totalWidth >= DisplayUtils.screenSize().widthPx / 2 - DisplayUtils.dpToPx(AppDefaults.scaledDp(8f))))
        thumbIndex++
        val safeIndex =
            (thumbIndex - currentIndex).coerceAtMost(_fileInfo.size - 1).coerceAtLeast(0)
        return Pair(safeIndex, -(playheadX - totalWidth).toInt())
    }

    /**
     * Works in segments of half a tick interval. A tick interval of 2 gives intervalTick 1,000,000
     * and halfTick 500,000, so adding halfTick rounds the target to the nearest segment.
     */
    fun computeFrameAt(targetTicks: Long): Pair<Int, Int> {
        val intervalTick = (getTickInterval() * 1_000_000L) / 2
        val pxPerUnit = toPixels(intervalTick, zoomFactor.value)
        val halfTick = intervalTick / 2
        val totalTicks = targetTicks + (halfTick)
        val baseSegment = totalTicks / intervalTick
        // The leading half-screen padding expressed in segments. Subtracting it gives the segment
        // at the left edge.
        val offsetPx = halfThumbWidth / pxPerUnit
        val focusIndex = baseSegment.toInt() - floor(offsetPx).toInt()
        val safeIndex = max(0, focusIndex).toLong()

        // The first segment is positioned directly from the timestamp
        if (safeIndex == 0L) {
            val px = toPixels(targetTicks, zoomFactor.value) + halfThumbWidth
            return Pair(safeIndex.toInt(), px.toInt())
        }
        val thumbRef = (if (safeIndex != 0L)
            (targetTicks - (safeIndex - 1) * intervalTick + halfTick)
            else
            targetTicks) - (if (safeIndex != 0L) (offsetPx * intervalTick).toLong() else 0L)
        val xPosition: Float = thumbRef * pxPerUnit / intervalTick
        // As in findThumbnailAt, an empty segmentPositions yields 0.
        val frameIndex = safeIndex.toInt().coerceAtMost(segmentPositions.size - 1).coerceAtLeast(0)
        return Pair(frameIndex, xPosition.toInt())
    }

    fun selectFeature(
        feature: Track
    ) {
        featureTimelineItemTimeStamp.setValue(Pair(feature.position, feature.endTime))
        hoveredFeature.setValue(feature)
        if (feature is AudioFileDraftModel) (editor.audioEditor.axisHelper as app.audio.AudioEditorState).selectTrack(feature)
    }

    fun applyFileConfig(fileConfig: FileConfigModel) {
        editor.setEffectsList2(fileConfig)

    }

    /**
     * Returns the size and top-left position of a clip in px. x is shifted right by the
     * contentWidth padding and left by scrollX. Unselected rows stack with a 4dp gap, so
     * itemHeight 32 at index 2 starts at 72dp minus yOffset.
     */
    fun computeClipBounds(
        itemHeight: Float,
        timeStamp: Pair<Long, Long>,
        index: Int,
        totalWidth: Float,
        scrollX: Float,
        yOffset: Int,
        isSelected: Boolean
    ): Pair<Size, Offset> {
        val density = Resources.getSystem().displayMetrics.density
        val startOffset = contentWidth * density

        val startTime = timeStamp.first
        val endTime = timeStamp.second

        val startX = toPixels(startTime, totalWidth) + startOffset - scrollX
        val localYOffset = if (isSelected) 0f
        else AppDefaults.scaledDp((4 + itemHeight) * index) * Resources.getSystem().displayMetrics.density - yOffset

        val visiblePx = toPixels(endTime, totalWidth) - toPixels(startTime, totalWidth)
        val heightPx = AppDefaults.scaledDp(itemHeight) * Resources.getSystem().displayMetrics.density
        val shape = Size(visiblePx, heightPx)
        val offset = Offset(startX, localYOffset)
        return Pair(shape, offset)
    }

    /**
     * Each hit box reaches 20dp outside the clip edge, from 8dp above yTop to 40dp below it.
     * onPointerDrag then widens it inwards.
     */
    fun updateHandleBounds(
        itemWidth: Float,
        xLeft: Float,
        yTop: Float
    ) {
        // Left handle: larger hit area on the left
        val leftTop = Offset(
            xLeft - AppDefaults.scaledDp(20f) * Resources.getSystem().displayMetrics.density,
            yTop - AppDefaults.scaledDp(8f) * Resources.getSystem().displayMetrics.density
        )
        val leftBottom = Offset(
            xLeft,
            AppDefaults.scaledDp(40f) * Resources.getSystem().displayMetrics.density + yTop
        )

        // Right handle: larger hit area on the right
        val rightX = xLeft + itemWidth
        val rightTop = Offset(
            rightX,
            yTop - AppDefaults.scaledDp(8f) * Resources.getSystem().displayMetrics.density
        )
        val rightBottom = Offset(
            AppDefaults.scaledDp(20f) * Resources.getSystem().displayMetrics.density + rightX,
            AppDefaults.scaledDp(40f) * Resources.getSystem().displayMetrics.density + yTop
        )

        leftHandleBounds = Pair(leftTop, leftBottom)
        rightHandleBounds = Pair(rightTop, rightBottom)
    }

    /** A tap on the timeline (TimelineEventHandler mode 4): the same hit tests as a drop. */
    fun selectAt(position: Long, isDirectionRight: Boolean) = handleDrop(Offset(position), isDirectionRight)

    /**
     * Tests run in a fixed order: the gap between clips (transition), then the clip under the tap,
     * then a feature row. The first match returns. Any active or hovered feature is cleared before
     * the tests.
     */
    fun handleDrop(dropPosition: Offset, isDirectionRight: Boolean) {
        dragPosition.setValue(activeFeatureOffset)

        val draftPlayer = AppDefaults.DEFAULT_TRACK
        activeFeature.setValue(draftPlayer)
        selectFeature(draftPlayer)
        reloadFeatures()
        // Taps are lifted 40dp to line up with the clip row.
        activeFeatureOffset = Offset(
            dropPosition.x,
            dropPosition.y - AppDefaults.scaledDp(40f) * Resources.getSystem().displayMetrics.density
        )

        // Look for a tap on the gap between two neighbouring clips
        var clipStart = 0L
        // The gap box is 40dp wide and centred on the boundary between clip index-1 and clip
        // index, so the first clip alone never matches.
        val clipPair: Pair<FileConfigModel, FileConfigModel> = run {
            getVideoFiles().forEachIndexed { index, file ->
                if (index > 0) {
                    val bounds = computeClipBounds(
                        32f,
                        Pair(clipStart, file.videoDuration + clipStart),
                        0,
                        zoomFactor.value,
                        toPixels(currentPlayerTime.value, zoomFactor.value) + halfThumbWidth,
                        0,
                        true
                    )
                    val left = bounds.second.x -
                            AppDefaults.scaledDp(20f) * Resources.getSystem().displayMetrics.density
                    val top = bounds.second.y
                    val width = AppDefaults.scaledDp(40f) * Resources.getSystem().displayMetrics.density
                    val height = bounds.first.height
                    if (activeFeatureOffset.x > left &&
                        activeFeatureOffset.x < left + width &&
                        activeFeatureOffset.y > top &&
                        activeFeatureOffset.y < top + height
                    ) {
                        return@run Pair(getVideoFiles()[index - 1], file)
                    }
                }
                clipStart = file.videoDuration + clipStart
            }
            Pair(AppDefaults.DEFAULT_FILE_CONFIG, AppDefaults.DEFAULT_FILE_CONFIG)
        }

        val defaultConfig = AppDefaults.DEFAULT_FILE_CONFIG
        // Transitions are offered only when no file is selected and the drop is not to the right.
        // Both clips must be at least 200000 long.
        if (selectedFileConfig.value == defaultConfig && !isDirectionRight) {
            val first = clipPair.first
            if (first != defaultConfig) {
                val second = clipPair.second
                if (second != defaultConfig) {
                    if (first.videoDuration >= 200000L && second.videoDuration >= 200000L) {
                        editor.setCurrentTool(EditorTool.TRANSITION)
                        editor.transitionClips = Pair(first, second)
                        return
                    }
                    editor.toastMessage.value = "Video is too short, Can not apply transition here."
                    return
                }
            }
        }

        // Look for the clip under the tap
        var elapsed = 0L
        val clip: FileConfigModel = run {
            getVideoFiles().forEach { file ->
                val bounds = computeClipBounds(
                    32f,
                    Pair(elapsed, file.videoDuration + elapsed),
                    0,
                    zoomFactor.value,
                    getPixelsPerUnit() + halfThumbWidth,
                    0,
                    true
                )
                elapsed = file.videoDuration + elapsed
                val position = bounds.second
                val size = bounds.first
                if (activeFeatureOffset.x > position.x &&
                    activeFeatureOffset.x < position.x + size.width &&
                    activeFeatureOffset.y > position.y &&
                    activeFeatureOffset.y < position.y + size.height
                ) {
                    return@run file
                }
            }
            AppDefaults.DEFAULT_FILE_CONFIG
        }

        if (clip == defaultConfig && listOf(
                EditorTool.INTERMEDIATE_EDIT, EditorTool.TRANSFORM, EditorTool.INTERMEDIATE_BACKGROUND
            ).contains(currentTool.value)
        ) {
            editor.setEffectsList2(defaultConfig)
            editor.setCurrentTool(EditorTool.ALL)
            return
        }
        if (clip != defaultConfig || !listOf(EditorTool.BASIC).contains(currentTool.value)) {
            if (clip == defaultConfig) {
                applyFileConfig(defaultConfig)
                // Feature rows sit below the clip row, so the tap is lifted 76dp instead.
                activeFeatureOffset = Offset(
                    dropPosition.x,
                    dropPosition.y - AppDefaults.scaledDp(76f) * Resources.getSystem().displayMetrics.density
                )

                // Look for the feature under the tap
                val feature: Track = run {
                    getFeatures().forEach { track ->
                        val bounds = computeClipBounds(
                            32f,
                            Pair(track.position, track.endTime),
                            track.index,
                            zoomFactor.value,
                            getPixelsPerUnit() + halfThumbWidth,
                            scrollOffset.value,
                            false
                        )
                        val position = bounds.second
                        val size = bounds.first
                        // The top edge skips the 4dp gap above every row but the first. The bottom
                        // edge extends by 8dp, or 16dp on the last row.
                        if (activeFeatureOffset.x > position.x &&
                            activeFeatureOffset.x < position.x + size.width &&
                            activeFeatureOffset.y > (if (track.index != 0)
                                AppDefaults.scaledDp(4f) * Resources.getSystem().displayMetrics.density else 0f) + position.y
                        ) {
                            val bottom = position.y + size.height
                            val rowFactor = if (track.index + 1 != trackCount) 1f else 2f
                            if (activeFeatureOffset.y <
                                AppDefaults.scaledDp(8f) * Resources.getSystem().displayMetrics.density * rowFactor + bottom
                            ) {
                                return@run track
                            }
                        }
                    }
                    AppDefaults.DEFAULT_TRACK
                }

                // Audio features switch the editor to the AUDIO tool instead of being selected. A
                // right drop on any other feature starts dragging it instead of selecting it.
                if (feature.level != FeatureTimelineType.AddAudio && feature.level != FeatureTimelineType.SoundCollection) {
                    if (feature != AppDefaults.DEFAULT_TRACK) {
                        if (isDirectionRight) {
                            dragPosition.setValue(activeFeatureOffset)
                            activeFeature.setValue(feature)
                            return
                        }
                        selectFeature(feature)
                        reloadFeatures()
                        // The overlay panel selects it too (its collector of TextFlows.dragFlow).
                        viewModelScope.launch { app.flows.TextFlows.dragFlow.emit(feature) }
                    }
                    return
                }
                val toolState = editor.activeTool
                if (toolState.value == EditorTool.AUDIO) {
                    return
                }
                toolState.setValue(EditorTool.AUDIO)
                return
            }
            if (!isDirectionRight) {
                applyFileConfig(clip)
                editor.setCurrentTool(EditorTool.INTERMEDIATE_EDIT)
                return
            }
            // A right drop on a clip moves the playhead and stores the clip as pending, but only
            // for these tools.
            if (!isBackgroundTool() && listOf(
                    EditorTool.ALL, EditorTool.INTERMEDIATE_EDIT, EditorTool.TRANSFORM, EditorTool.BASIC
                ).contains(currentTool.value)
            ) {
                setPlayheadOffset(activeFeatureOffset)
                pendingFileConfig.setValue(clip)
                return
            }
        }
    }

    fun getFeatureOffset(uuid: String): Offset {
        val offsetX: Float
        val offsetY: Float
        if (hoveredFeature.value.label == uuid) {
            offsetX = 0f
            offsetY = 0f
        } else {
            offsetX = AppDefaults.scaledDp(4f) * Resources.getSystem().displayMetrics.density
            offsetY = AppDefaults.scaledDp(4f) * Resources.getSystem().displayMetrics.density
        }
        return Offset(offsetX, offsetY)
    }

    /**
     * The cache is keyed by file name alone, so URIs sharing a name share one entry. An entry is
     * created once, at 64x64, and reused afterwards.
     */
    fun getThumbnailInfo(fileConfigModel: FileConfigModel): ThumbAttributeModel {
        val filePath = MediaFileManager.getFilePath(editor.view.context, fileConfigModel.uri)
        val key = MediaFileManager.getFileName(fileConfigModel.uri)
        val model = _thumbTextures.find { it.name == key }
        return model ?: run {
            val created = ThumbAttributeModel().apply {
                path = filePath
                name = key
                dimension = Pair(64, 64)
            }
            _thumbTextures.add(created)
            created
        }
    }

    fun getFeatures(): List<Track> {
        return featuresState.value
    }

    fun getVideoFiles(): List<FileConfigModel> {
        return editor.getFileConfigList()
    }

    /** The clips and the trim handles' hit test under the names the timeline's gesture handlers (TimelineEventHandler) use. */
    @get:JvmName("videoFiles")
    val videoFiles get() = getVideoFiles()

    /** The trim handles' hit test at a drag's start; a picked-up clip is moved (pendingFileConfig), not trimmed. */
    fun checkEdgeScroll(pointerInput: PointerInputChange, itemWidth: Float) {
        if (pendingFileConfig.value == AppDefaults.DEFAULT_FILE_CONFIG) onPointerDrag(pointerInput, itemWidth)
    }

    /**
     * Uses the first file with that name, and returns 0 when none matches.
     */
    fun getFileDuration(videoFileName: String): Long {
        val config = getVideoFiles().firstOrNull { it.videoFileName == videoFileName }
        return config?.videoDuration ?: 0L
    }

    /**
     * Keeps the active feature's length (duration minus position) and moves its start under the
     * touch point. The row is the nearest 36dp step of scroll plus touch y.
     */
    fun createFeatureAt(time: Long): Track {
        val positionPx = toPixels(time, zoomFactor.value) + touchPosition.x - halfThumbWidth
        val startTime = (timelineDuration * positionPx / zoomFactor.value).toLong()
        val endTime =
            activeFeature.value.endTime - activeFeature.value.position + startTime
        val row = round(
            (scrollOffset.value.toFloat() + touchPosition.y) /
                    (AppDefaults.scaledDp(36f) * Resources.getSystem().displayMetrics.density)
        ).toInt()
        val track = activeFeature.value.copy()
        track.update(startTime, endTime, false)
        track.index = row
        return track
    }

    /**
     * Thumbnail indices are shifted by one because index 0 is the leading padding. The first
     * thumbnail of a file holds what the previous file's last thumbnail left unfilled, and the
     * last one holds the remainder. Both are at least 1dp wide, so an exact multiple still gives
     * 1dp.
     */
    fun getOffsetForIndex(
        i: Int,
        videoFileId: String
    ): Offset {
        val thumbnailWidthDp = thumbnailWidth
        val totalWidth: Float
        if (i == 0) {
            totalWidth = contentWidth
        } else if (videoFileId.isNotEmpty()) {
            var count = 0
            for (item in getVideoFiles()) {
                if (item.videoFileName == videoFileId) {
                    break
                }
                count += getThumbnailCount(item.videoFileName)
            }
            if (count + 1 == i) {
                val file = getVideoFiles().find { it.videoFileName == videoFileId }!!
                val fileNameWidth = file.fullDuration / timeScale * thumbnailWidthDp
                totalWidth =
                    maxOf(
                        1f,
                        thumbnailWidthDp - (zoomLevel.value * fileNameWidth)
                            .coerceIn(fileNameWidth, 10 * fileNameWidth * 8) % thumbnailWidthDp
                    )
            } else {
                var countBeforeMax = 0
                for (item in getVideoFiles()) {
                    countBeforeMax += getThumbnailCount(item.videoFileName)
                    if (item.videoFileName == videoFileId) {
                        break
                    }
                }
                if (countBeforeMax == i) {
                    totalWidth =
                        maxOf(getFileWidth(videoFileId) % thumbnailWidthDp, 1f)
                } else {
                    totalWidth = thumbnailWidthDp
                }
            }
        } else {
            totalWidth = thumbnailWidthDp
        }
        return Offset(totalWidth, thumbnailWidthDp)
    }

    /**
     * The ratio equals the zoom level at the last updateTimelineScale call, and lower zoom gives
     * wider tick intervals. If the ratio is NaN or infinite, the result is 1.
     */
    fun getTickInterval(): Int {
        val width = timelineWidth / timelineZoom.first
        return when {
            width <= 1.0f -> 20
            width < 2.0f -> 10
            width < 3.0f -> 5
            width < 5.0f -> 3
            width < 10.0f -> 2
            else -> 1
        }
    }

    fun getTotalThumbnailCount(): Int {
        var count = 0
        getVideoFiles().forEach { count += getThumbnailCount(it.videoFileName) }
        return count
    }

    /**
     * Partial thumbnails count as whole, so a file 2.3 thumbnails wide uses 3.
     */
    fun getThumbnailCount(videoFileId: String): Int {
        return ceil(getFileWidth(videoFileId) / thumbnailWidth).toInt()
    }

    /**
     * Width grows with zoom but is clamped between 1x and 80x the base width. Duration 20,000,000
     * at zoom 10 gives 20 thumbnail widths.
     */
    fun getFileWidth(videoFileId: String): Float {
        val ratio = getFileDuration(videoFileId) / 1E07f
        val minWidth = thumbnailWidth * ratio
        val maxWidth = minWidth * 10 * 8
        return (zoomLevel.value * (thumbnailWidth * ratio)).coerceIn(minWidth, maxWidth)
    }

    /** The selected sound item (AppDefaults.emptySound when none), which the clip trim resizes before the current track. */
    val selectedItem: ObservableValue<Track> = d_2.b(AppDefaults.emptySound)

    /** The audio items on the timeline, in their order (the trim shifts those after the one it resizes). */
    fun soundItems(): List<AudioFileDraftModel> = getFeatures().filterIsInstance<AudioFileDraftModel>()

    /** A trimmed sound item or track: the feature rows are drawn again from the list. */
    fun onSoundItemChanged(item: AudioFileDraftModel) = onTrackChanged(item)

    fun onTrackChanged(track: Track) {
        featuresState.value = getFeatures().toList()
    }

    fun requestUpdate() = reloadFeatures()

    companion object {
        @JvmField
        val thumbnailWidth: Float = AppDefaults.scaledDp(44f)

        @JvmField
        val contentWidth: Float

        @JvmField
        val screenWidthDp: Int

        init {
            DisplayUtils.pxToDp(DisplayUtils.screenSize().widthPx)
            AppDefaults.scaledDp(16f)
            // The screen width in dp minus the scaled 16dp, truncated to Int. This serves as the
            // leading and trailing padding of the timeline.
            contentWidth = (DisplayUtils.pxToDp(DisplayUtils.screenSize().widthPx) -
                    AppDefaults.scaledDp(16f).toInt()).toFloat()
            DisplayUtils.screenSize()
            DisplayUtils.dpToPx(8f)
            DisplayUtils.dpToPx(8f)
            screenWidthDp = DisplayUtils.screenSize().widthDp
        }

        /** The thumbnails' size in dp (44), the feature rows' area's width (the screen's; laid out less 8dp a side), the ruler's first tick centre in px. */
        const val THUMB_SIZE = 44.0f
        val TRACK_HEIGHT: Dp get() = Dp(screenWidthDp.toFloat())
        val CENTER_OFFSET: Float get() = contentWidth * Resources.getSystem().displayMetrics.density

        /** An offset rounded to whole px, packed as an IntOffset, as the drop (TimelineEventHandler mode 2) reads the drag's origin. */
        @JvmStatic
        fun unwrapPacked(offset: Offset): Long = unpackDrag(offset.packedValue)

        /** A packed Offset (float bits) as the packed IntOffset of its rounded coordinates. */
        @JvmStatic
        fun unpackDrag(packed: Long): Long =
            (Float.fromBits((packed shr 32).toInt()).roundToInt().toLong() shl 32) or (Float.fromBits(packed.toInt()).roundToInt().toLong() and 0xffffffffL)

        @JvmStatic
        fun playheadOffsetOf(position: Offset): IntOffset {
            val halfThumb = AppDefaults.scaledDp(8f) * Resources.getSystem().displayMetrics.density
            val thumbWidth = AppDefaults.scaledDp(44f) * Resources.getSystem().displayMetrics.density
            return IntOffset((position.x - halfThumb - thumbWidth / 2).toInt(), 0)
        }
    }
}

// A track's copy (Track.getCopy), as the active feature is copied before it is moved.
private fun Track.copy(): Track = getCopy()

/** A track's id() as the timeline panel (ColorPickerPanel) reads an empty feature's (Theme.emptyFeature.id). */
val Track.id: String get() = id()
