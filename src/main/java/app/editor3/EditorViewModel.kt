package app.editor3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.TaggedWrapper
import app.draft.DraftHolder
import app.drafts.DraftRepository
import app.editor.EditorStateManager
import app.state.ObservableValue
import app.events.EditorEvents
import app.host.ActivityHost
import app.media.MediaInfo
import app.model2.FileConfigModel
import app.model2.OverlayFrame
import app.model2.RatioIconModel as RatioModel
import app.model2.ThumbnailRequest
import app.model2.TimeData
import app.player.PlayerController
import jsonutil.JsonProvider
import app.session.EditorSession
import app.thumbnail.FrameCache
import app.thumbnail.FrameExtractor
import app.thumbnail.ThumbnailManager
import app.filter.FilterAction as ButtonItem
import app.util.EditorDefaults
import app.util.FileUtils
import app.slider.defaults.DisplayUtils as UiUtils
import com.bumptech.glide.d_2
import app.model.Track as OverlayModel
import app.model.Track as ProcessModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.*
import app.fenberen.FenbeRenModel
import app.fenberen.VolumeProcessModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.Dispatcher
import model.ExportState
import model.EditorFeature as FeatureTimelineType
import model.LoadState
import model.MediaType
import model.FeatureTimelineType as ProcessType
import model.TrackType
import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.math.min

class EditorViewModel(
    val triggerVibration: () -> Unit,
    val goToExportScreen: (Any?, Any?) -> Unit,
    @JvmField val onCloseScreen: () -> Unit,
    val onTimelineChanged: ((Any?, Any?, Any?) -> Unit)?,
    val onPreviewChanged: ((Any?, Any?, Any?) -> Unit)?,
    val isAudioPermissionGranted: (Any?) -> Boolean,
    draftCardModel: DraftCardModel,
    openEditorFeatureViewType: FeatureTimelineType,
    looping: Boolean,
    val onEditorReady: (() -> Unit)?,
    @JvmField val view: ActivityHost
) : ViewModel() {

    var durationJob: Job? = null

    var isClosing: Boolean = false

    var isReady: Boolean = false

    /** The screen's play state, which its compiled code sets through the delegate's MutableState. */
    @JvmField
    val `_isPlaybackRunning$delegate` = mutableStateOf(false)

    var isPlaybackRunning: Boolean by `_isPlaybackRunning$delegate`

    var isPlaybackCompleted: Boolean = false

    var isPendingInit: Boolean = false

    var isFullscreenFlag: Boolean = false

    var updateJob: Job? = null

    val previewScale = d_2.b(Pair(1.0f, 1.0f))

    val isFullscreen = d_2.b(false)

    @JvmField
    val zoom = d_2.b(1.0f)

    val previewScaleTarget = d_2.b(Pair(1.0f, 0.6f))

    /**
     * Starts at 0.6 of the screen width so that it matches the 0.6 in previewScaleTarget.
     */
    var zoomLevel: Float = UiUtils.getScreenSize().width * 0.6f

    var zoomLimit: Pair<Float, Float> = EditorDefaults.DEFAULT_ZOOM_LIMIT

    val isDragging = d_2.b(false)

    val isAudioMuted = d_2.b(false)

    val isVideoMuted = d_2.b(false)

    val isLooping = d_2.b(looping)

    @JvmField
    var exportState: ExportState = ExportState.INACTIVE

    /** The export settings that the export dialog shows and the export (ExportContinuation kind 2) reads; its watermark is the project's. */
    val exportMetaData by lazy { app.export3.ExportMetaDataModel(watermarkDraftModel = engine.watermark) }

    val mediaType = d_2.b(MediaType.VIDEO)

    val playerController: PlayerController = PlayerController().also { controller ->
        val settings = controller.settings
        settings.host = view
        // prepare runs on IO without being awaited, and isInitialized is set right away.
        // updateOverlayFrame also checks isReady before it uses the settings.
        viewModelScope.launch(Dispatchers.IO) { controller.prepare(this@EditorViewModel) }
        settings.isInitialized = true
        settings.isPremium = view.isProUser()
    }

    val loadingState = d_2.b(LoadState.None)

    val durationRange = d_2.b(Pair(0L, 0L))

    val isSheetVisible = mutableStateOf(false)

    val isDialogVisible = mutableStateOf(false)

    val isPopupVisible = mutableStateOf(false)

    val isProcessing = d_2.b(false)

    val isPlayerLocked = d_2.b(false)

    /** The player lock as the menu actions set it, before an export and before closing. */
    val player
        get() = isPlayerLocked

    val frameExtractor = FrameExtractor(view.context)

    val frameCache = FrameCache()

    val cropState = d_2.b(
        Pair(
            FenbeRenModel(
                selectedCropIconModel = EditorDefaults.ORIGINAL_RATIO,
                uuid = "-1",
                startTime = 0L
            ),
            false
        )
    )

    val isPlaybackActive = d_2.b(false)

    @JvmField
    val playheadPosition = d_2.b(0L)

    val selectedFile = mutableStateOf(EditorSession.emptyFileConfig)

    val defaultRatio = d_2.b(EditorSession.defaultRatio)

    var selectedFilePair = Pair(EditorSession.emptyFileConfig, EditorSession.emptyFileConfig)

    /** The selected item and whether an effect is being edited, as the effects panel's block (app/editor/ui/ComposeLambda kind 11) reads them. */
    val selectionState: app.editor.state.SelectionHolder = object : app.editor.state.SelectionHolder {
        override val selected = androidx.compose.runtime.mutableStateOf<Any?>(null)
    }
    var isEditing: Boolean = false

    val canUndo = d_2.b(false)

    val canRedo = d_2.b(false)

    val isSnapEnabled = d_2.b(true)

    val featureViewType = d_2.b(FeatureTimelineType.ALL)

    val isControlsVisible = d_2.b(true)

    val isDetailMenuVisible = d_2.b(false)

    val isSubMenuVisible = d_2.b(false)

    @JvmField
    val engine = EditorStateManager(view)

    val editorFeatureViewType = d_2.b(openEditorFeatureViewType)

    val isPlayerVisible = d_2.b(true)

    val projectDuration = d_2.b(0L)

    val isLoading = d_2.b(false)

    val isBottomBarVisible = d_2.b(true)

    val isMainMenuVisible = d_2.b(true)

    /** Whether the editor's option menu is open; each of its entries closes it (EditorOptionHandler kind 2). */
    val optionMenuOpen = d_2.b(false)

    val thumbnailRequest = ThumbnailRequest()

    var canRenderOverlay: Boolean = true

    val parentJob = Job()

    val playbackScope = CoroutineScope(Dispatchers.Default + parentJob)

    val updateScope = CoroutineScope(Dispatchers.Default)

    val durationScope = CoroutineScope(Dispatchers.Default)

    val playbackLoadState = d_2.b(LoadState.None)

    var isFirstLayout: Boolean = true

    val isVolumePanelVisible = d_2.b(false)

    val isAllMuted = mutableStateOf(false)

    @JvmField
    val draftTitle = mutableStateOf("")

    val totalVideoDuration = d_2.b(0L)

    var threadType: Dispatcher = Dispatcher.MAIN

    init {
        // The manager's loadDraft hands the draft on to DraftCardProcessor with this view model.
        engine.editor = this
        // The draft loads on viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { engine.loadDraft(draftCardModel) }
    }

    fun togglePlayback(forcePlay: Boolean = false, forcePause: Boolean = false) {
        // Toggle requests are ignored while playback is loading.
        if (playbackLoadState.value == LoadState.loading) {
            return
        }
        if (forcePlay) {
            play()
            return
        }
        if (forcePause) {
            pause()
            return
        }
        // With neither force flag set, this flips between play and pause.
        if (isPlaying()) {
            pause()
            return
        }
        play()
    }

    fun notifyPositionChanged() {
        // Each event gets its own short-lived scope, and cancelling the job after the call ends
        // that scope.
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch {
            EditorEvents.onPositionChanged()
            job.cancel()
        }
    }

    // Extracts frames for each file's part on the timeline, offsetting each one by the timeline lengths of the files before it.
    private suspend fun generateFrames(files: ArrayList<FileConfigModel>) {
        var offset = 0L
        for (file in files) {
            val start = offset
            val uri = file.fileUri
            // When the model has no path, it is resolved from the uri.
            val path = file.compressedUri ?: FileUtils.getPath(view.context, file.fileUri)
            val id = file.uuid
            withContext(Dispatchers.IO) { frameExtractor.extract(path, id, start, uri, file.seekTime, file.getTimelineDuration()) }
            // Start of the next file. For example, timeline lengths of 4000 and 2500 give starts of 0 and
            // 4000.
            offset += file.getTimelineDuration()
        }
    }

    private suspend fun prepareFrames() {
        // Frames are extracted first and preloaded into the cache afterwards.
        withContext(Dispatchers.IO) { generateFrames(getFileConfigList()) }
        withContext(Dispatchers.IO) { frameExtractor.preload(frameCache) }
    }

    /**
     * Order matters here. Playback and pending preview work are cancelled, and isClosing then
     * stops updatePreview from starting new work before the draft is saved.
     */
    private suspend fun release() {
        parentJob.cancel()
        updateJob?.cancel()
        isClosing = true
        withContext(Dispatchers.Default) { saveDraft() }
    }

    private suspend fun createFileConfig(info: MediaInfo, source: FileConfigModel): FileConfigModel {
        val fileConfig = FileConfigModel()
        withContext(Dispatchers.Default) { fileConfig.initialize(info, source, view.context) }
        return fileConfig
    }

    fun getCropValues(): Pair<Float, Float> {
        val cropModel = engine.visualConfig.transformList.firstOrNull {
            it.uuid == selectedFile.value.uuid && it.featureTimelineType == ProcessType.CROP
        }
        if (cropModel != null) {
            // CROP entries must be FenbeRenModel, otherwise this cast throws
            // ClassCastException.
            val crop = cropModel as FenbeRenModel
            return Pair(crop.skewAngle, crop.skewScale)
        }
        // With no crop for the selected file, this returns rotation 0 and scale 1.
        return Pair(0.0f, 1.0f)
    }

    fun getFileConfigList(): ArrayList<FileConfigModel> {
        return engine.visualConfig.fileConfigList
    }

    fun refreshProjectDuration(): Long {
        updateProjectDuration()
        return projectDuration.value
    }

    fun getTimeData(): TimeData {
        return TimeData(playheadPosition.value, totalVideoDuration.value, projectDuration.value)
    }

    fun getVideoDuration(): Long {
        return totalVideoDuration.value
    }

    fun trimEffects() {
        val effectsList = engine.visualConfig.effectsList
        val removedIds = ArrayList<String>()
        for (effect in effectsList) {
            // Clamps each effect to the video length and drops any that then start after they end.
            // With a 10000 video, 8000–12000 becomes 8000–10000, while 12000–15000 is removed. A
            // zero-length result is kept.
            effect.endTime = min(effect.endTime, getVideoDuration())
            if (effect.startTime > effect.endTime) {
                removedIds.add(effect.uuid)
            }
        }
        // Removal runs after the loop, because removing from an ArrayList during for-each throws
        // ConcurrentModificationException.
        for (id in removedIds) {
            effectsList.removeAll { it.uuid == id }
        }
        setEffectsList(effectsList)
    }

    fun trimFilterAdjustments() {
        val filterAdjustList = engine.visualConfig.filterAdjustList
        val removedIds = ArrayList<String>()
        for (adjustment in filterAdjustList) {
            adjustment.endTime = min(adjustment.endTime, getVideoDuration())
            if (adjustment.startTime > adjustment.endTime) {
                removedIds.add(adjustment.uuid)
            }
        }
        for (id in removedIds) {
            filterAdjustList.removeAll { it.uuid == id }
        }
        engine.visualConfig.filterAdjustList = filterAdjustList
        updatePreview {}
    }

    fun isVolumeEnabled(): Boolean {
        val file = getFileAtPlayhead()
        val volumeModel = engine.visualConfig.volumeList.firstOrNull {
            it.featureTimelineType == ProcessType.VOLUME && it.source.fileID == file.uuid
        } as? VolumeProcessModel
        if (volumeModel == null) {
            return false
        }
        return volumeModel.volume > 0.0f
    }

    fun isPlaying(): Boolean {
        return isPlaybackActive.value
    }

    fun hasSelectedFile(): Boolean {
        // Compares ids only, so any file sharing the empty config's id counts as unselected.
        return selectedFile.value.uuid != EditorSession.emptyFileConfig.uuid
    }

    fun setEffectsList(list: ArrayList<ProcessModel>) {
        engine.visualConfig.effectsList = list
        updatePreview {}
    }

    fun applyScale(value: Float, isFinal: Boolean) {
        if (isTransformFeature()) {
            engine.updateScale(getCurrentFileId(), value, isFinal)
            updatePreview {}
        }
    }

    fun applyCrop(cropModel: FenbeRenModel, selectedRatioModel: RatioModel) {
        val id = selectedFile.value.uuid
        val size = engine.getDimension(id)
        engine.applyCrop(
            selectedFile.value.uuid,
            0.0f,
            0.0f,
            size.first.toFloat(),
            size.second.toFloat(),
            cropModel.skewAngle,
            cropModel.skewScale,
            selectedRatioModel
        )
        updatePreview {}
    }

    fun onButtonItemClicked(buttonItem: ButtonItem) {
        val action = { EditorActionHandler(buttonItem, this, 0).invoke() }
        // Ignores clicks while a previous click is still within the 250 ms window.
        synchronized(UiUtils.clickLock) {
            if (UiUtils.isClickLocked) {
                return
            }
            UiUtils.isClickLocked = true
        }
        // The action runs outside the synchronized block, so a slow handler does not hold the
        // lock. The lock still clears 250 ms after the click.
        action()
        Handler(Looper.getMainLooper()).postDelayed({
            synchronized(UiUtils.clickLock) { UiUtils.isClickLocked = false }
        }, 250L)
    }

    fun toggleFullscreen() {
        isFullscreen.value = !isFullscreen.value
        if (isFullscreen.value) {
            previewScaleTarget.value = Pair(1.0f, 1.0f)
            return
        }
        // The zoom level is converted to a fraction of the screen width. The starting level of 0.6
        // of the width gives 0.6, which matches the initial previewScaleTarget.
        previewScaleTarget.value = Pair(1.0f, zoomLevel / UiUtils.getScreenSize().width)
    }

    fun onPlayerViewSizeChanged(width: Int, height: Int) {
        engine.visualConfig.setPlayerViewDimension(width, height)
        // Needs at least one file; first() throws NoSuchElementException on an empty list.
        val id = getFileConfigList().first().uuid
        // Read before setCanvasSize so the crop can be rescaled from the old dimensions to the new
        // ones.
        val oldSize = engine.getDimension(id)
        val isCropActive = cropState.value.second
        engine.setCanvasSize(
            engine.visualConfig.canvasRatioModel.ratioW.toInt(),
            engine.visualConfig.canvasRatioModel.ratioH.toInt()
        )
        zoom.value = engine.getCanvasScale()
        updatePreviewScale()
        MainScope().launch { updateOverlayFrame() }
        updatePreview {}
        // Pushes the initial state once per layout cycle. resetEditor sets the flag again so the
        // next layout records a new baseline.
        if (isFirstLayout) {
            engine.pushState()
            isFirstLayout = false
        }
        if (isCropActive) {
            // Rescales the crop area to the new canvas size.
            val newSize = engine.getDimension(id)
            // For example, going from 1000x500 to 800x400 gives 0.8 on both axes, so a 500-wide
            // crop becomes 400.
            val scaleX = newSize.first.toFloat() / oldSize.first
            val scaleY = newSize.second.toFloat() / oldSize.second
            val crop = cropState.value.first
            crop.cropFrameWidth.value = crop.cropFrameWidth.value * scaleX
            crop.cropFrameHeight.value = crop.cropFrameHeight.value * scaleY
            crop.cropFrameCoordinateLeft.value = crop.cropFrameCoordinateLeft.value * scaleX
            crop.cropFrameCoordinateTop.value = crop.cropFrameCoordinateTop.value * scaleY
        }
    }

    fun replaceFile(fileConfigModel: FileConfigModel) {
        val fileConfigList = engine.visualConfig.fileConfigList
        fileConfigList.replaceAll { if (it.uuid == selectedFile.value.uuid) fileConfigModel else it }
        // The processed path is used only when useProcessedFile is set. A null path leaves the
        // engine's path unchanged.
        val path = if (!fileConfigModel.isVideoReversed) fileConfigModel.fileUri else fileConfigModel.reversedFilePath
        if (path != null) {
            engine.updateFilePath(path, fileConfigModel.uuid)
        }
        selectedFile.value = fileConfigModel
        engine.updateFileConfigList(fileConfigList)
        commitChanges()
        updatePreview {}
    }

    fun undo() {
        // The engine only undoes when there is history, but the UI state is refreshed either way.
        if (engine.undoStack.isNotEmpty()) {
            engine.undo()
            updatePreview {}
        }
        refreshAll()
        updateProjectDuration()
        updateOverlayFrame()
    }

    fun commitChanges() {
        saveState()
        updateOverlayFrame()
    }

    fun setEditorFeatureViewType(editorFeatureViewType: FeatureTimelineType) {
        this.editorFeatureViewType.value = editorFeatureViewType
        val ordinal = this.editorFeatureViewType.value.ordinal
        // Only these feature view types turn snapping on.
        if (ordinal != 1 && ordinal != 8 && ordinal != 12 && ordinal != 16 && ordinal != 34 && ordinal != 35) {
            setSnapEnabled(false)
            return
        }
        setSnapEnabled(true)
    }

    fun setPlayerVisible(visible: Boolean) {
        isPlayerVisible.value = visible
    }

    fun selectFile(fileConfigModel: FileConfigModel) {
        // Selecting the file that is already selected does nothing. Selecting the empty config
        // clears the selection without loading a thumbnail or sending an event.
        if (selectedFile.value != fileConfigModel) {
            selectedFile.value = fileConfigModel
            if (selectedFile.value != EditorSession.emptyFileConfig) {
                val fileName = FileUtils.getFileName(selectedFile.value.fileUri)
                thumbnailRequest.fileName = fileName
                thumbnailRequest.uri = selectedFile.value.fileUri
                thumbnailRequest.size = Pair(128, 128)
                ThumbnailManager.instance.load(FileUtils.getPath(view.context, thumbnailRequest.uri), thumbnailRequest)
                val job = Job()
                CoroutineScope(Dispatchers.Main + job).launch {
                    EditorEvents.onFileSelected()
                    job.cancel()
                }
            }
        }
    }

    fun updateProjectDuration(minDuration: Long = 0L) {
        var duration = minDuration
        engine.visualConfig.audioList.forEach { duration = max(duration, it.endTime) }
        engine.visualConfig.overlayList.forEach { duration = max(duration, it.endTime) }
        engine.visualConfig.pipConfigList.forEach { duration = max(duration, it.endTime) }
        var videoDuration = 0L
        for (file in getFileConfigList()) {
            videoDuration += file.getTimelineDuration()
        }
        // The project length is the largest of minDuration, the end times of audio, overlay and
        // picture-in-picture items, and the summed file durations, and never below 1. For example,
        // files of 3000 and 2000 with audio ending at 6500 give 6500; with nothing loaded it is 1.
        projectDuration.value = max(max(duration, videoDuration), 1L)
        engine.visualConfig.projectDuration = projectDuration.value
        // The setDuration job from an earlier call is cancelled before one is launched with the
        // latest length.
        durationJob?.cancel()
        durationJob = durationScope.launch { playerController.setDuration(projectDuration.value) }
        totalVideoDuration.value = videoDuration
        // Keeps the playhead inside the project after it shrinks, and tells listeners about the
        // move.
        if (playheadPosition.value > projectDuration.value) {
            playheadPosition.value = projectDuration.value
            notifyPositionChanged()
        }
        // Every duration update also regenerates the timeline frames.
        refreshTimeline()
    }

    fun pause() {
        // A locked player ignores pause; play is not gated by the lock.
        if (isPlayerLocked.value) {
            return
        }
        isPlaybackActive.value = false
        playbackScope.launch { playerController.pause() }
    }

    fun play() {
        // Once playback has completed, play restarts from the beginning.
        if (isPlaybackCompleted) {
            seekTo(0L, false)
        }
        isPlaybackCompleted = false
        isPlaybackActive.value = true
        playbackScope.launch { playerController.play() }
    }

    fun setBottomBarVisible(visible: Boolean) {
        isBottomBarVisible.value = visible
    }

    fun refreshTimeline() {
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch {
            prepareFrames()
            job.cancel()
        }
    }

    fun refreshDraftTitle() {
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch {
            draftTitle.value = engine.draftCardModel.projectTitle
            job.cancel()
        }
    }

    /** The config store, as WatermarkPanel's transition panel reads it (commit, then notifyObservers). */
    val configManager: EditorStateManager
        get() = engine

    /** play or pause, as WatermarkPanel's transition panel asks. */
    fun setPlaying(playing: Boolean) = if (playing) play() else pause()

    /** refreshAll under the name WatermarkPanel's transition panel calls. */
    fun refresh() = refreshAll()

    fun refreshAll() {
        updateUndoRedoState()
        updatePreviewScale()
        refreshDraftTitle()
        updateOverlayFrame()
        updateProjectDuration()
        updateMuteState()
    }

    fun updateOverlayFrame() {
        val position = playheadPosition.value
        val visibleOverlays = engine.visualConfig.overlayList.filter {
            // An overlay is visible at both its start and end times.
            it.startTime <= position && position <= it.endTime
        }
        val frame = OverlayFrame(position, visibleOverlays.map { it as OverlayModel })
        // The overlays' view over the player draws them at the view's size (canvas pixels at its width).
        data.AppDefaults.overlayView?.apply { stickers = ArrayList(visibleOverlays.map { it as app.model.Timing }); currentPts = position; scale = width.toFloat() / engine.visualConfig.canvasWidth; postInvalidate() }
        val settings = playerController.settings
        // A render state is only passed when the player is initialized and ready and overlays are
        // allowed; otherwise listeners receive null.
        val renderState = if (settings.isInitialized && settings.isReady && canRenderOverlay) {
            val canvasWidth = engine.visualConfig.canvasWidth
            val canvasHeight = engine.visualConfig.canvasHeight
            val projectDuration = engine.visualConfig.projectDuration
            val scale = engine.getCanvasScale()
            val state = settings.renderState
            state.scale.value = scale
            state.size.value = settings.computeSize(scale, canvasWidth, canvasHeight)
            // Keeps the previous duration before overwriting it, so listeners can compare the old
            // and new values.
            state.previousDuration = state.duration
            state.duration = projectDuration
            state
        } else {
            null
        }
        MainScope().launch { EditorEvents.onOverlayFrame(frame, renderState) }
    }

    fun resetEditor() {
        engine.undoStack.clear()
        engine.redoStack.clear()
        engine.isBusy = true
        DraftHolder.jniWrapper.removeTempData()
        isFirstLayout = true
        setEditorFeatureViewType(FeatureTimelineType.ALL)
        EditorSession.timelineCache?.items?.clear()
    }

    fun saveState() {
        updateProjectDuration()
        engine.pushState()
        updateUndoRedoState()
    }

    fun updateZoomLimit(limit: Pair<Float, Float>) {
        zoomLimit = limit
        // coerceIn throws IllegalArgumentException when the limit's first value is greater than
        // its second.
        zoomLevel = zoomLevel.coerceIn(limit.first, zoomLimit.second)
        previewScaleTarget.value = Pair(1.0f, zoomLevel / UiUtils.getScreenSize().width)
    }

    /** The draft keeper and the open project's id, as ExportContinuation kind 1 saves the draft on IO (SaveDraftBlock). */
    val draftRepository: EditorStateManager
        get() = engine

    val projectId: ObservableValue<String>
        get() = ObservableValue(engine.draftCardModel.projectId)

    fun saveDraft() {
        val model = (engine.listener as TaggedWrapper).getVisualConfigCopy()
        // Needs a non-empty file list; index 0 throws otherwise.
        engine.draftCardModel.thumbUri = model.fileConfigList[0].fileUri
        engine.draftCardModel.projectDuration = EditorDefaults.formatDuration(model.projectDuration)
        val jniWrapper = DraftHolder.jniWrapper
        engine.draftCardModel.date = jniWrapper.getDate()
        engine.draftCardModel.time = jniWrapper.getTime()
        // The config is serialized from getConfigCopy() rather than from the live model.
        val configJson = JsonProvider.json.encodeToString(VisualConfigModel.serializer(), model.getConfigCopy())
        val draftJson = JsonProvider.json.encodeToString(DraftCardModel.serializer(), engine.draftCardModel)
        val projectId = engine.draftCardModel.projectId
        val projectTitle = engine.draftCardModel.projectTitle
        jniWrapper.saveConfigState(projectId, projectTitle, draftJson, configJson)
    }

    fun updatePreview(onUpdated: () -> Unit) {
        // No preview updates are started once closing has begun.
        if (isClosing) {
            return
        }
        // A newer request cancels the pending one, so only the latest launch gets to apply its
        // config.
        updateJob?.cancel()
        updateJob = updateScope.launch {
            playerController.update(engine.visualConfig)
            onUpdated()
        }
    }

    @JvmOverloads
    fun seekTo(position: Long, keepPlaying: Boolean = false) {
        // Seeks are dropped while the player is locked.
        if (isPlayerLocked.value) {
            return
        }
        playbackScope.launch { playerController.seekTo(position, keepPlaying) }
    }

    fun recalculateVideoDuration() {
        totalVideoDuration.value = 0L
        for (file in getFileConfigList()) {
            totalVideoDuration.value = totalVideoDuration.value + file.getTimelineDuration()
        }
    }

    /**
     * The player is moved and paused first, then the playhead state and overlay are updated, and
     * listeners are notified last.
     */
    fun seekAndPause(position: Long) {
        seekTo(position, false)
        pause()
        setPlayheadPosition(position)
        notifyPositionChanged()
    }

    fun isTransformFeature(): Boolean {
        return editorFeatureViewType.value == FeatureTimelineType.INTERMEDIATE_BACKGROUND ||
            editorFeatureViewType.value == FeatureTimelineType.RATIO ||
            editorFeatureViewType.value == FeatureTimelineType.INTERMEDIATE_EDIT ||
            editorFeatureViewType.value == FeatureTimelineType.BASIC ||
            editorFeatureViewType.value == FeatureTimelineType.TRANSFORM
    }

    fun setFeatureViewType(editorFeatureViewType: FeatureTimelineType) {
        featureViewType.value = editorFeatureViewType
    }

    fun updateMuteState() {
        var allMuted = true
        for (process in engine.visualConfig.volumeList) {
            // A volume of exactly 0 counts as muted. An empty volume list leaves everything marked
            // muted.
            if ((process as VolumeProcessModel).volume == 0.0f) {
                continue
            }
            allMuted = false
        }
        isAllMuted.value = allMuted
    }

    fun setSnapEnabled(enabled: Boolean) {
        isSnapEnabled.value = enabled
    }

    fun hideMenus() {
        isMainMenuVisible.value = false
        isSubMenuVisible.value = false
        isDetailMenuVisible.value = false
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setTrackMuted(type: TrackType, muted: Boolean) {
        when (type) {
            TrackType.AUDIO -> isAudioMuted.value = muted
            TrackType.VIDEO -> isVideoMuted.value = muted
        }
    }

    fun updatePreviewScale() {
        previewScale.value = Pair(
            engine.visualConfig.canvasWidth.toFloat() / engine.visualConfig.playerViewWidth,
            engine.visualConfig.canvasHeight.toFloat() / engine.visualConfig.playerViewHeight
        )
    }

    fun showMainMenu() {
        isMainMenuVisible.value = true
        isSubMenuVisible.value = false
        isDetailMenuVisible.value = false
    }

    fun setPlayheadPosition(position: Long) {
        playheadPosition.value = position
        updateOverlayFrame()
    }

    fun updateUndoRedoState() {
        // The bottom entry of the undo stack is the initial state pushed on first layout, so undo
        // needs at least two entries.
        canUndo.value = engine.undoStack.size > 1
        canRedo.value = engine.redoStack.size > 0
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch {
            EditorEvents.onHistoryChanged()
            job.cancel()
        }
    }

    fun getCurrentFileConfig(): FileConfigModel {
        return engine.visualConfig.fileConfigList.firstOrNull { it.uuid == getCurrentFileId() }
            ?: EditorSession.emptyFileConfig
    }

    fun getFileAtPlayhead(): FileConfigModel {
        for (file in getFileConfigList()) {
            // Both bounds are inclusive, so on the boundary between two files the earlier one in
            // the list wins.
            if (file.startTime <= playheadPosition.value && file.endTime >= playheadPosition.value) {
                return file
            }
        }
        return EditorSession.emptyFileConfig
    }

    /** The clip at the playhead, as the background panel's view model scopes a new background to it. */
    fun currentItem(): FileConfigModel = getCurrentFileConfig()

    fun getCurrentFileId(): String {
        for (file in engine.visualConfig.fileConfigList) {
            if (file.startTime <= playheadPosition.value && file.endTime >= playheadPosition.value) {
                return file.uuid
            }
        }
        return EditorSession.emptyFileConfig.uuid
    }

    fun getCurrentPosition(): Long {
        return playheadPosition.value
    }

    fun getSelectedFileConfig(): FileConfigModel {
        return selectedFile.value
    }

    /** The selected clip, as the speed panel's state (RefreshProgress; as TaggedWrapper's form of it does) and its slider (media()) read it. */
    fun getProject(): FileConfigModel = getSelectedFileConfig()

    fun media(): FileConfigModel = getSelectedFileConfig()

    /**
     * The speed panel's reset (FeatureToggleAction 0): the selected clip back to normal speed, so its
     * timeline length is the length of source it plays (a 2x clip's doubles), the clips after it moved.
     */
    fun resetSpeed() {
        val file = engine.findFileConfig(selectedFile.value.uuid) ?: return
        val speed = file.speedProcessModel.normalSpeed
        file.speedProcessModel.syncToFile()
        file.endTime = file.startTime + ((file.endTime - file.startTime) * speed.toDouble()).roundToLong()
        engine.recalculateFileOffsets()
        updatePreview {}
        saveState()
    }

    /** The speed panel's Confirm: the selected clip at [speed], its timeline length the source it plays over [speed] (resetSpeed's inverse). */
    fun applySpeed(speed: Float) {
        val file = engine.findFileConfig(selectedFile.value.uuid) ?: return
        val source = (file.endTime - file.startTime) * file.speedProcessModel.normalSpeed.toDouble()
        file.speedProcessModel.normalSpeed = speed
        file.endTime = file.startTime + (source / speed).roundToLong()
        engine.recalculateFileOffsets()
        updatePreview {}
        saveState()
    }

    // The members below hand on to the ones above under the names that the editor's other
    // classes call them by.

    /** The selected clip, as Kotlin callers read it (as a property). */
    @get:JvmName("selectedFileConfigValue")
    val selectedFileConfig: FileConfigModel
        get() = selectedFile.value

    /** The project's state manager; its config is the project. */
    @JvmField
    val projectState: EditorStateManager = engine

    /** The open feature view (opened on openEditorFeatureViewType), as the load's selection and the audio row read it. */
    @JvmField
    val openEditorFeature = editorFeatureViewType

    @JvmField
    val `_loadingState$delegate` = loadingState

    val loadState
        get() = loadingState

    val playhead: Long
        get() = playheadPosition.value

    val projectDurationMs: Long
        get() = projectDuration.value

    fun getFileConfigs(): ArrayList<FileConfigModel> = getFileConfigList()

    fun setPlayhead(position: Long) = setPlayheadPosition(position)

    fun seekPlayer(position: Long, keepPlaying: Boolean) = seekTo(position, keepPlaying)

    fun pausePlayback() = pause()

    fun pausePlayer() = pause()

    fun updateOverlays() = updateOverlayFrame()

    fun setSelectedFile(fileConfigModel: FileConfigModel) = selectFile(fileConfigModel)

    fun findFileAtPlayhead(): FileConfigModel = getFileAtPlayhead()

    /** The clip at the playhead, whose span a new global filter or adjust draft takes (AdjustFilterController.findOrCreateDraft). */
    fun findSelectedFile(): FileConfigModel = getFileAtPlayhead()

    fun setEditorFeatureView(feature: FeatureTimelineType) = setEditorFeatureViewType(feature)

    /** The effect screen's type switch (EffectSelectionViewModel.changeType): its intermediate effects view, or back to all features. */
    fun setIntermediateEffects(on: Boolean) = setEditorFeatureView(if (on) FeatureTimelineType.INTERMEDIATE_EFFECTS else FeatureTimelineType.ALL)

    fun setFeatureView(feature: FeatureTimelineType) = setFeatureViewType(feature)

    /** getVideoDuration under the name BackgroundPanel's waveform sums read it by. */
    fun duration(): Long = getVideoDuration()

    @get:JvmName("fileConfigsValue")
    val fileConfigs: ArrayList<FileConfigModel>
        get() = getFileConfigList()

    /** The state manager under the names other classes read it by. */
    val editorState: EditorStateManager
        get() = engine

    val configStore: EditorStateManager
        get() = engine

    val configHolder: EditorStateManager
        get() = engine

    val fullscreen
        get() = isFullscreen

    var playbackEnded: Boolean
        get() = isPlaybackCompleted
        set(value) {
            isPlaybackCompleted = value
        }

    /** Playback ran to its end, as the preview waiters (PlaybackSettleWaiter) stop on it. */
    val wasPlaying: Boolean
        get() = isPlaybackCompleted

    val pendingUpdateJob: Job?
        get() = updateJob

    /** Set while an export runs. */
    @JvmField
    var isExporting: Boolean = false

    /** Set when a tap hits the watermark (OverlayHitTestJob kind 1); nothing reads it yet. */
    @JvmField
    var isSeeking: Boolean = false

    /** Cleared when a timeline drag ends (TimelineEventHandler). */
    @JvmField
    var isRendering: Boolean = false

    @JvmField
    val playerState = playbackLoadState

    /** Whether the watermark sheet shows: a tap on the watermark sets it (OverlayHitTestJob kind 1), its back clears it (EditorActionCallback kind 3). */
    @JvmField
    val `_isLooping$delegate` = isLooping

    @JvmField
    val `_isDragging$delegate` = isDragging

    /** Whether the screen is saving the draft, and whether a trim is being dragged: states the screen's code sets. */
    @JvmField
    val `_isSaving$delegate` = mutableStateOf(false)

    val isSaving
        get() = `_isSaving$delegate`

    @JvmField
    val `_isTrimmingActive$delegate` = mutableStateOf(false)

    /** The same state under the name the main track's add button (DispatchCallable kind 11) posts it by. */
    val playbackEvents get() = `_isTrimmingActive$delegate`

    /** The same state, the engine, updateOverlayFrame under the names the PiP panel (PipEditor) uses. */
    val isTrimmingActive get() = `_isTrimmingActive$delegate`
    val editorStateManager: EditorStateManager get() = engine
    fun refreshCurrentFrame() = updateOverlayFrame()

    fun isPlayingNow(): Boolean = isPlaying()

    fun updateVolumeState() = updateMuteState()

    fun currentFileConfig(): FileConfigModel = getCurrentFileConfig()

    /** The playhead and durations, as the overlay timeline reads them (ModelGetter modes 0, 4, 15). */
    fun getTimelineSnapshot(): TimeData = getTimeData()

    fun recalculateDuration() = recalculateVideoDuration()

    fun clampEffectDurations() = trimEffects()

    /** After the clips change (reorder, insert, transitions): effects clamped to the new length. */
    fun refreshEffectsPreview() = trimEffects()

    /** A touch on the timeline (TimelineEventHandler mode 0) stops playback. */
    fun onTimelineTouched() = pause()

    fun clampFilterDurations() = trimFilterAdjustments()

    fun refreshPreview() = updatePreview {}

    /** The history's length as the transition panel opened (showTransition). */
    var transitionMark = 0

    /** The preview redrawn from the project as it stands; the transition panel's cancel (TransitionAction kind 3, the panel still open) first undoes the panel's steps. */
    fun resetPreview() {
        while (editorFeatureViewType.value == FeatureTimelineType.TRANSITION && engine.undoStack.size > maxOf(transitionMark, 1)) undo()
        refreshPreview()
    }

    /** onTimelineChanged (the audio extraction: source, output, callback), as the audio editor (AudioEditorCallback) calls it. */
    val onTimelineChanged2: ((Any?, Any?, Any?) -> Unit)? get() = onTimelineChanged

    /** The audio editor: the panel (BackgroundPanel kind 4) over its state, through which the audio features act; its recorder is this view model. */
    val audioEditor by lazy { app.chart.ui.BackgroundPanel(4).also { it.host = this; it.first = this; it.axisHelper = app.audio.AudioEditorState(this) } }

    /** The clip whose audio Extract Audio is making: its track spans the clip (EditorController); null for a picked video's. */
    var extractingClip: FileConfigModel? = null

    /** Extract Audio on a clip (its menu): the clip's audio into a new audio track, as the audio editor extracts a picked video's. */
    fun extractAudio(file: FileConfigModel) = app.audio.editor.AudioEditorCallback(audioEditor, 8).also { extractingClip = file }(listOf(
        filemodels.VideoFileModel(file.id, file.fileName, file.fileUri, null, 0, filemodels.VideoMetaData(duration = file.duration), null)))

    fun saveDraftConfig() = saveDraft()

    /** The export (ExportContinuation kind 2) has made its project: the editor is processing until the export screen shows. */
    fun showExportProgress() {
        isProcessing.value = true
    }

    /** Before the export screen: the draft is saved, as the project stands. */
    fun prepareExport() = saveDraft()

    /** A picked media's clip in place of [config] (ExportContinuation kind 0), then replaceFile and the feature view under its callers' names. */
    suspend fun applyMediaItem(item: MediaInfo, config: FileConfigModel): FileConfigModel = createFileConfig(item, config)

    fun updateFileConfig(fileConfigModel: FileConfigModel) = replaceFile(fileConfigModel)

    fun setEditStage(feature: FeatureTimelineType) = setEditorFeatureViewType(feature)

    /** Before the editor closes: history and autosave cleared (resetEditor). */
    fun clearProject() = resetEditor()

    /** After an undo or redo: the screen's state follows the project (refreshAll). */
    fun resetEditorState() = refreshAll()

    @JvmName("applyZoomLimit")
    fun setZoomLimit(limit: Pair<Float, Float>) = updateZoomLimit(limit)

    /** The canvas size in pixels. */
    fun getCanvasSize(): Pair<Int, Int> = Pair(engine.visualConfig.canvasWidth, engine.visualConfig.canvasHeight)

    /** Runs [action] on the main thread after the current work. */
    fun scheduleUiUpdate(action: () -> Any?) {
        Handler(Looper.getMainLooper()).post { action() }
    }

    /** Runs a state [action] (an EditorAction) on the view model on the main thread after the current work. */
    fun scheduleUiUpdate(action: (EditorViewModel) -> Unit) {
        Handler(Looper.getMainLooper()).post { dispatch(action) }
    }

    /** The preview's gestures and the transform sheet (CropGestureHandler, TaskAction) edit the clip at the playhead while a transform feature is open. */
    fun canEditCurrentFeature(): Boolean = isTransformFeature()

    fun getFileIdAtPlayhead(): String = getCurrentFileId()

    /** The preview's turn gesture and the transform sheet's angle (CropGestureHandler 1, TaskAction 1): the clip at the playhead rotated by (increment) or to [angle], into the history. */
    fun applyVolume(angle: Float, increment: Boolean) {
        if (canEditCurrentFeature()) {
            projectState.setRotation(getFileIdAtPlayhead(), angle, increment)
            scheduleUiUpdate(app.callbacks.RefreshCallback(12))
        }
    }

    fun openNoiseReducerApp(context: Context) = Companion.openNoiseReducerApp(context)

    /** What the draft loader (DraftCardProcessor) reads and calls on the view model. */
    val repository: ActivityHost
        get() = view

    /** The native player, which knows each opened file's length, size and rotation by its uuid (ProcessingCoroutine's new clips). */
    val mediaRepository: com.draranor.iPlayer.jni.JniWrapper
        get() = app.player.PlayerHost.host.nativeLib

    /** False once a saved project has been opened. */
    var isNewProject: Boolean = true

    val thumbnailGenerator: FrameExtractor
        get() = frameExtractor

    /** The loaded clips become the project's, end to end. */
    fun applyFileConfigs(list: ArrayList<FileConfigModel>) = engine.updateFileConfigList(list)

    fun updateCanvas() = updatePreviewScale()

    /** Before the editor closes (the session task): playback and preview work stop, then the draft is saved. */
    suspend fun runNativeProcessing() = release()

    /** The clip list, as the tool menu writes an edited clip back (StickerViewModel.updateSticker: setItems). */
    val videoList: EditorStateManager
        get() = engine

    /** Runs an editor state action (RefreshCallback) on this view model. */
    fun dispatch(action: (EditorViewModel) -> Unit) = action(this)

    /** dispatch under the name ExportContinuation kind 0 calls it by (its StateUpdate is RefreshCallback). */
    fun updateState(action: (EditorViewModel) -> Unit) = dispatch(action)

    /** The config store (kind 2 of ExportContinuation reads its listener), which hands a rebuilt project to the renderer (kind 0). */
    val editorController: EditorStateManager
        get() = engine

    /** A copy of the project, as saveDraft serializes it. */
    fun buildProject(): VisualConfigModel = engine.visualConfig.getConfigCopy()

    /** Whether the project is being edited as audio (the tool menu swaps its mode button and turns video-only tools off). */
    fun isAudioMode(): Boolean = mediaType.value == MediaType.AUDIO

    /** Hands [event] to the screen. */
    fun postEvent(event: EditorEvents.Event) {
        MainScope().launch { EditorEvents.post(event) }
    }

    /** After loading: duration, title, history buttons and overlays follow the project (refreshAll). */
    fun onProjectLoaded() = refreshAll()

    /** Names the feature views (AnnotationLoader) use: the project (its `value`), the open feature and its state. */
    val visualConfigState: EditorStateManager
        get() = engine

    val featureState
        get() = editorFeatureViewType

    fun openFeature(feature: FeatureTimelineType) = setEditorFeatureViewType(feature)

    fun clearSelection() = selectFile(EditorSession.emptyFileConfig)

    fun setBusy(busy: Boolean) = setLoading(busy)

    fun setToolbarVisible(visible: Boolean) = setBottomBarVisible(visible)

    /** The project's config loaded into the player again (after its clips, volumes or trims change). */
    fun reloadProject() = refreshPreview()

    fun setSheetExpanded(expanded: Boolean) {
        isSheetVisible.value = expanded
    }

    /** Names the editor's merged feature composables (app.core2.EditorContext) call it by. */
    val stateManager: EditorStateManager
        get() = engine

    fun switchFeature(feature: FeatureTimelineType) = setEditorFeatureViewType(feature)

    fun selectFeature(feature: FeatureTimelineType) = setEditorFeatureViewType(feature)

    /** The feature a feature screen opens on (as renderFeatureOpened sets it through setFeatureView). */
    fun setActiveFeature(feature: FeatureTimelineType) = setFeatureViewType(feature)

    fun hideToolbar() = setBottomBarVisible(false)

    fun setExpanded(expanded: Boolean) = setSheetExpanded(expanded)

    fun setPlaybackVisible(visible: Boolean) = setPlayerVisible(visible)

    val isLocked
        get() = isPlayerLocked

    val duration
        get() = projectDuration

    /** The selected clip and the project's clips. */
    val selectedTrack
        get() = selectedFile

    fun allTracks(): ArrayList<FileConfigModel> = getFileConfigList()

    fun resizePlayer(width: Int, height: Int) = onPlayerViewSizeChanged(width, height)

    /** The two clips around the selected transition, as the transition feature reads them. */
    val canvasRatioPair
        get() = selectedFilePair

    /** The names the timeline (app.editor2.TimelineViewModel) uses: the open tool, the clip pair of a transition, the selection. */
    val activeTool
        get() = editorFeatureViewType

    fun setCurrentTool(tool: FeatureTimelineType) = setEditorFeatureViewType(tool)

    var transitionClips: Pair<FileConfigModel, FileConfigModel>
        get() = selectedFilePair
        set(value) {
            selectedFilePair = value
        }

    fun setEffectsList2(fileConfigModel: FileConfigModel) = selectFile(fileConfigModel)

    val transformScale: FileConfigModel
        get() = selectedFile.value

    /** A message the screen shows as a toast (the timeline's "too short for a transition"). */
    val toastMessage = mutableStateOf("")

    /** A notice from a feature screen (EditorContext's transform and crop screens), shown as the toast. */
    fun setNotice(text: String) {
        toastMessage.value = text
    }

    /** An error's text as a toast (MediaTaskCallback kind 0: the audio extraction failed), when [show]. */
    fun showError(error: model.RelativeArcSegment, show: Boolean) {
        if (show) app.handlers.HandlerUtils.showToast(view, error.message, 0)
    }

    /** What the feature screens set as they open (EditorContext.renderFeatureOptions, renderVolumeControls): tracking off, then a trim or (stickers) a fade pending. */
    val isTracking = d_2.b(false)
    val isTrimPending = d_2.b(false)
    val isFadeActive = d_2.b(false)

    /** The sticker panel the editor screen's restart (MultiLambda kind 17) draws; what it draws no caller tells, and nothing sets it: nothing. */
    var stickerPanel: app.editor.panels.Sink = app.editor.panels.Sink { _, _ -> }

    /** The project's duration, at least [minDuration] (the timeline's trim when a clip's end passes it). */
    fun updateDuration(minDuration: Long) = updateProjectDuration(minDuration)

    /** The editor's controls shown again (a feature screen opening, EditorContext.renderFeatureOpened). */
    fun showControls() {
        isControlsVisible.value = true
    }

    /** Whether the timeline shows (off while a feature edits over it: OverlayPresenter, AdjustFilterController). */
    val isTimelineVisible = d_2.b(true)

    /** Cleared as a feature screen opens over the timeline, set as it closes (with the snap and the zoom limit). */
    val isDirty = d_2.b(true)

    fun setDirty(dirty: Boolean) {
        isDirty.value = dirty
    }

    /** Set as an edit is applied (the speed panel's apply). */
    val isModified = d_2.b(false)

    fun setModified(modified: Boolean) {
        isModified.value = modified
    }

    /** The editor's controls shown or hidden (feature screens hide them while they are open). */
    fun setUiVisible(visible: Boolean) {
        isControlsVisible.value = visible
    }

    /** The playhead and the project's duration, as Kotlin callers ask for them (the effect picker's range). */
    @JvmName("playheadNow")
    fun getPlayhead(): Long = playhead

    fun getTotalDuration(): Long = projectDuration.value

    /** The selected clip, called as a function (the effect picker's local scope). */
    fun selectedFileConfig(): FileConfigModel = getSelectedFileConfig()

    /** What the effect picker hid and cleared as it opened, back as it closes. */
    fun restoreEditorState() {
        setUiVisible(true)
        setDirty(true)
    }

    /** The clip at the playhead (the volume panel's track). */
    fun currentClip(): FileConfigModel = getCurrentFileConfig()

    /** The watermark was switched on or off: the overlays follow (as after its position changes). */
    fun onWatermarkChanged() = updateOverlayFrame()

    // The player area's names (EditorTimelineView): the project, the crop's ratio, the canvas gestures and the controls.
    val visualConfigHolder: EditorStateManager
        get() = engine

    val projectSettings get() = defaultRatio

    /** The selected overlay (its id "-1" when none), as the overlays' layer selects it (OverlayPresenter.selectOverlay). */
    val selectedOverlay = d_2.b<app.model.Timing>(app.draft2.DefaultOverlayModel())

    /** A pinch's step: outside the clip's transform tool the selected overlay's (the overlays' layer moves it by [pan] in the video's pixels, sizes it by [zoom]), else [zoom] multiplies the clip's scale (as CropGestureHandler's pinch does). */
    fun onCanvasTransform(pan: androidx.compose.ui.geometry.Offset, zoom: Float) {
        if (isTransformFeature() || selectedOverlay.value.overlayId == "-1") return applyScale(zoom, true)
        val move = pan / this.zoom.value
        viewModelScope.launch { app.flows.EmitFlows.scrollFlow.emit(move); if (zoom != 1f) app.flows.EmitFlows.zoomFlow.emit(zoom) }
    }

    fun onCanvasTap(offset: androidx.compose.ui.geometry.Offset) = togglePlayback()

    fun onCanvasDoubleTap(offset: androidx.compose.ui.geometry.Offset) = toggleFullscreen()

    /** A press, as its offset from the canvas centre, to the overlays' layer's hit test (as CropGestureHandler's release). */
    fun onCanvasPress(offset: androidx.compose.ui.geometry.Offset, canvasSize: Pair<Float, Float>) {
        val centred = androidx.compose.ui.geometry.Offset(offset.x - canvasSize.first / 2f, offset.y - canvasSize.second / 2f)
        viewModelScope.launch { app.editor.player.PointerOffsetTask(centred.x.toRawBits().toLong() shl 32 or (centred.y.toRawBits().toLong() and 0xFFFFFFFFL), 1).run() }
    }

    /** The preview's trailing control leaves the full-screen preview. */
    fun onTrailingControlClick() = toggleFullscreen()

    fun seekBy(offset: Long) = seekTo((playheadPosition.value + offset).coerceIn(0L, projectDuration.value))

    fun onPlayerSizeChanged(size: androidx.compose.ui.unit.IntSize) = onPlayerViewSizeChanged(size.width, size.height)

    /** The panel's handle dragged by [delta]: the player's share of the screen follows, within the zoom limits. */
    fun onPanelDrag(delta: androidx.compose.ui.unit.Dp) {
        val screen = UiUtils.getScreenSize().width
        zoomLevel = (zoomLevel + delta.value * view.context.resources.displayMetrics.density)
            .coerceIn(zoomLimit.first, zoomLimit.second)
        previewScaleTarget.value = Pair(1.0f, zoomLevel / screen)
    }

    /**
     * A tap on the export settings' watermark row (ExportDialog.renderWatermark): the watermark sheet
     * (WatermarkPanel kind 7) shows, as after a tap on the watermark (OverlayHitTestJob kind 1).
     */
    fun onWatermarkClicked() {
        `_isLooping$delegate`.value = true
    }

    /** Whether clips are being picked as a group; off as a feature view opens (AnnotationLoader.featureView). */
    val isSelectionMode = d_2.b(false)

    fun setSelectionMode(enabled: Boolean) {
        isSelectionMode.value = enabled
    }

    /** What a feature view clears as it opens (AnnotationLoader.FeatureView, app.core2.EditorContext's clip edit menu, transform and crop): selection mode and the feature toggles off; the clip stays selected, as those work on it. */
    fun reset() {
        setSelectionMode(false)
        resetToggles()
    }

    /** The names app.core2.EditorContext's feature screens and editor sheets call. */
    fun update() = refreshAll()

    fun refreshFeatures() = refreshAll()

    /** The feature toggles renderFeatureOptions sets, all off (as another feature screen opens). */
    fun resetToggles() {
        isTracking.value = false
        isTrimPending.value = false
        isFadeActive.value = false
    }

    /** Off while the transform sheet is shown. */
    val isGestureEnabled = d_2.b(true)

    fun setGestureEnabled(enabled: Boolean) {
        isGestureEnabled.value = enabled
    }

    /** The player view's size in the project's config (the crop screen rescales the player from it). */
    val playerSize
        get() = d_2.b(Pair(engine.visualConfig.playerViewWidth, engine.visualConfig.playerViewHeight))

    /** The screen band (px from the top) the crop panel takes. */
    val panelBounds = d_2.b(Pair(0.0f, 0.0f))

    fun setPanelBounds(bounds: Pair<Float, Float>) {
        panelBounds.value = bounds
    }

    /** The crop screen's state and its callbacks (applyCrop). */
    val cropController
        get() = cropState

    val cropCallbacks: EditorViewModel
        get() = this

    /** The editor's option sheet, annotation, confirm and preview dialogs and media picker (EditorContext type 22). */
    val showSheetState = d_2.b(false)
    val annotationVisible = d_2.b(false)
    val confirmDialogVisible = d_2.b(false)
    val previewDialogVisible = d_2.b(false)
    val pickerState = d_2.b(false)

    fun dismissAnnotation() {
        annotationVisible.value = false
    }

    fun dismissConfirmDialog() {
        confirmDialogVisible.value = false
    }

    fun onPicked(result: Any?) {
        pickerState.value = false
    }

    inner class VideoSource {
        fun currentPath(): String = getCurrentFileConfig().fileUri
    }

    /** The clip the annotation loader reads its path from. */
    val videoSource
        get() = VideoSource()

    /** The preview's source as the timeline panel (ColorPickerPanel kind 0, its PreviewState) keeps it. */
    val source
        get() = videoSource

    /** What the editor's feature screen launches as it composes (EditorContext.renderContent); no caller tells more than that its job ends. */
    suspend fun syncState(job: Job) {
        job.cancel()
    }

    fun cancelAllJobs() {
        updateJob?.cancel()
    }

    val status
        get() = loadingState

    var isEdited: Boolean
        get() = isModified.value
        set(value) = setModified(value)

    val isFeatureOpen = d_2.b(false)

    fun setFeatureOpen(open: Boolean) {
        isFeatureOpen.value = open
    }

    fun onSeek(time: Long, forward: Boolean) = notifyPositionChanged()

    /** updateState under the name the background panel hands its list change by (BackgroundPanel.applyBackgroundList). */
    fun update(action: (EditorViewModel) -> Unit) = updateState(action)

    /** The background panel's cancel (BackgroundPanel.cancelBackground): the last applied change is undone. */
    fun revertChanges() = undo()

    /** duration under the name the speed curve's weights (BackgroundPanel.computeScale) read it by. */
    fun totalLength(): Long = duration()

    /** openFeature under the name the audio recorder (BackgroundPanel.renderAudioRecorder) opens its view by. */
    fun navigate(feature: FeatureTimelineType) = openFeature(feature)

    /** The microphone's permission as the editor page made it; the voice-over's sheet (CompositeScreen) asks through it. */
    var audioPermission: permission.PermissionHandler? = null

    /** Whether the voice-over recorder is open (BackgroundPanel.renderAudioRecorder sets it). */
    val isRecording = d_2.b(false)

    fun setRecording(recording: Boolean) {
        isRecording.value = recording
    }

    /** Whether the background panel is open and whether it shows its intermediate view (BackgroundPanel.renderContent sets them on each draw). */
    val isBackgroundActive = d_2.b(false)
    val isIntermediateBackground = d_2.b(false)

    fun setActive(active: Boolean) {
        isBackgroundActive.value = active
    }

    fun setIntermediateBackground(intermediate: Boolean) {
        isIntermediateBackground.value = intermediate
    }

    /** setEditorFeatureView under the name the background view's back (BackgroundActions 7/8) returns to the default panel by. */
    fun showPanel(feature: FeatureTimelineType) = setEditorFeatureView(feature)

    /** setZoomLimit under the name the background view's draw sets the timeline's zoom range by (BackgroundPanel.renderContent), as other panels do on opening. */
    fun applySetting(limit: Pair<Float, Float>) = setZoomLimit(limit)

    // The editor page's list effects (VideoListHandler): the picker's videos and the player's flows.
    /** Picked videos as clips at the playhead (ClipSeekCoroutine, which nothing else starts). */
    suspend fun addVideoFiles(files: List<filemodels.VideoFileModel?>) = ClipSeekCoroutine(this, files.filterNotNull()).run()

    /** Picked videos as picture-in-picture clips (DraftCardProcessor's list form), then the preview redrawn. */
    suspend fun addOverlayFiles(files: List<filemodels.VideoFileModel?>) {
        kotlinx.coroutines.coroutineScope { DraftCardProcessor(this@EditorViewModel, files.filterNotNull()).invoke(this) }
        reloadProject()
    }

    /** The selected clip replaced by a picked video (ProcessingCoroutine.replaceFileConfig), then the preview redrawn. */
    suspend fun loadFile(video: filemodels.VideoFileModel) {
        app.editor.ProcessingCoroutine.replaceFileConfig(FileConfigModel(), video, this, currentFileConfig())
        reloadProject()
    }

    /** The player's end (state 4): the playhead at the end and the player paused, as the preview's player (EffectCoroutine kind 1). */
    fun onPlaybackEnded() {
        playheadPosition.value = projectDuration.value
        pause()
    }

    /** The player's click and event flows (ClickFlows.clickFlow, EmitFlows.eventFlow), which nothing emits; no file tells what they do. */
    fun onClick(click: Any?) = Unit
    fun onEvent(event: Any?) = Unit

    companion object {
        @JvmStatic
        fun deleteFiles(list: ArrayList<String>) {
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch {
                DraftRepository.delete(list)
                job.cancel()
            }
        }

        @JvmStatic
        fun deleteFileByUuid(uuid: String) {
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch {
                DraftRepository.delete(uuid)
                job.cancel()
            }
        }

        fun openNoiseReducerApp(context: Context) {
            val launchIntentForPackage = context.packageManager
                .getLaunchIntentForPackage("com.draranor.noise_reducer_v3")
            // Opens the app if it is installed; otherwise it falls back to a VIEW intent for its store
            // listing, restricted to the store package.
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntentForPackage)
                return
            }
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.draranor.noise_reducer_v3")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.android.vending")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No store app to open the listing with.
            }
        }

        /** The preview redrawn on the project as it stands (refreshPreview), as the PiP panel's reload (PipEditor) calls it; no caller tells what [defaults] picks. */
        @JvmStatic
        fun drawEditorContent(editor: EditorViewModel, defaults: Int) = editor.refreshPreview()

        /** Timeline items in the order they start (the draft loader sorts picture-in-picture clips). */
        @JvmStatic
        fun sortTimelineItems(items: ArrayList<OverlayModel>) = items.sortBy { it.startTime }

        /**
         * togglePlayback with its defaults, as compiled callers reach it: a flag whose mask bit is clear was
         * given, set (mask 3: neither flag given; mask 6, PlaybackSettleWaiter's: forcePlay).
         */
        @JvmStatic
        fun togglePlayback(editor: EditorViewModel, defaults: Int) =
            editor.togglePlayback(forcePlay = defaults and 1 == 0, forcePause = defaults and 2 == 0)
    }
}
