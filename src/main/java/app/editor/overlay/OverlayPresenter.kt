/*
 * Holds the editor's text and sticker overlay tracks, which it reads from getOverlayList, and
 * tracks which one is selected through selectedId, hasSelection and itemTypeState. Each selection
 * change goes through selectOverlay, which also pushes the chosen item or a default style to the
 * listener's selectedOverlay. setFeatureType stores the feature and switches the listener between
 * editing and timeline mode. applyOverlayLayout writes the list into the project config and
 * measures every text item. The companion's async launches run on the main dispatcher.
 */
package app.editor.overlay

import app.filter.FilterAction
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import com.draranor.editor.data.models.VisualConfigModel
import data.AppDefaults
import app.slider.defaults.DisplayUtils
import display.EditorInsets
import app.draft2.StickerDraftModel
import app.draft2.TextDraftModel
import editing.EditorContext
import app.model.Timing
import app.model.Track
import app.timeline.TrackPlacement as AndroidInterfaceHolder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import measure.SizeHolder
import app.canvas.MenuItems
import model.EditorFeature
import model.FeatureTimelineType
import model.ObjectLongMap
import app.codec.RemoteConfigSetup
import app.debug.DebugFlags
import app.state.ObservableValue
import app.model2.TimeData
import app.text.render.CurvedTextRenderer
import app.handlers.HandlerUtils
import app.editor3.EditorViewModel

/**
 * selectedFeature is read only by init. getOverlayList is called again by refreshOverlays, which
 * replaces the overlays list.
 */
class OverlayPresenter(
    selectedFeature: EditorFeature,
    val listener: EditorViewModel,
    private val getTimeData: () -> TimeData,
    private val getOverlayList: () -> ArrayList<Track>
) {

    companion object {
        /**
         * Computed once, when the companion is first used, as 0.3 and 0.47 of the screen width: a
         * 1080 px width gives (324f, 507.6f). setEditingMode passes it to setZoomLimit when
         * editing starts.
         */
        @JvmField
        val defaultSize = Pair(
            (DisplayUtils.getScreenSize().width * 0.3f), (DisplayUtils.getScreenSize().width * 0.47f)
        )
        /**
         * These companion lists are shared by every presenter, so items that init adds to
         * advancedButtons remain for later instances; the contains checks stop them from being
         * added twice.
         */
        @JvmField
        val blankItems = ArrayList<FilterAction>()
        @JvmField
        val basicButtons = arrayListOf(MenuItems.addText())
        @JvmField
        val advancedButtons = arrayListOf(MenuItems.addSticker())

        @JvmStatic
        fun updateOverlaysAsync(items: ArrayList<Track>) {
            // The new Job is handed only to PageBatchJob. The presenter keeps no reference to it,
            // so it cannot cancel this work.
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch(block = PageBatchJob(items, job, null, 0))
        }

        @JvmStatic
        fun loadItemAsync(id: String) {
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch(block = PageLoadJob(id, job, null, 0))
        }
    }

    @JvmField
    var overlays: ArrayList<Track> = ArrayList()
    /**
     * Set to the current playback position each time setEditingMode(true) runs.
     */
    var lastTime = 0L
    /**
     * defaultBlurStore.uuid marks an empty selection; selectOverlay sets hasSelection to false for
     * this id.
     */
    var selectedId = AppDefaults.defaultBlurStore.uuid

    /** listener and getTimeData, under the names its menu actions read them by (EditorActionLambda kind 0). */
    val editor: EditorViewModel get() = listener
    val timeSource: () -> TimeData get() = getTimeData
    val featureState: ObservableValue<EditorFeature> =
        com.bumptech.glide.d_2.b(EditorFeature.INTERMEDIATE_TEXT_STICKER)
    val hasSelection: ObservableValue<Boolean> = com.bumptech.glide.d_2.b(false)
    val itemTypeState = com.bumptech.glide.d_2.b(FeatureTimelineType.None)
    val draftManager = MutableStateFlow(TextDraftModel())

    /**
     * Holds the waiter started by setLoading(true); each later call cancels it and clears it
     * first.
     */
    var job: Job? = null

    private val primaryButtons = arrayListOf<FilterAction>(
        MenuItems.addText(), MenuItems.addSticker()
    )

    private val secondaryButtons = arrayListOf(
        MenuItems.splitAudio(), MenuItems.textToSpeech(), MenuItems.editBold(),
        MenuItems.deleteAction(), MenuItems.duplicate()
    )
    private val tertiaryButtons = arrayListOf(
        MenuItems.splitAudio(), MenuItems.duplicate(), MenuItems.namedToolOne(),
        MenuItems.deleteAction()
    )

    /**
     * The order matters: button lists are extended first, then overlays are loaded and pushed,
     * then a feature is chosen. A non-empty list overrides selectedFeature, and TEXT creates a new
     * text overlay before switching.
     */
    init {
        if ((DebugFlags.firebaseService.target as RemoteConfigSetup).settings.extraToolsEnabled) {
            if (!primaryButtons.contains(MenuItems.textToAudio()))
                primaryButtons.add(MenuItems.textToAudio())

            if (!secondaryButtons.contains(MenuItems.animations()))
                secondaryButtons.add(MenuItems.animations())

            if (!secondaryButtons.contains(MenuItems.extraTool()))
                secondaryButtons.add(MenuItems.extraTool())

            if (!advancedButtons.contains(MenuItems.animations()))
                advancedButtons.add(MenuItems.animations())
        }

        this.overlays = getOverlayList.invoke()
        updateOverlaysAsync(this.overlays)

        val hasOverlays = this.overlays.isNotEmpty()
        val targetFeature = EditorFeature.STICKER
        val textFeature = EditorFeature.TEXT

        when {
            hasOverlays -> setFeatureType(EditorFeature.INTERMEDIATE_TEXT_STICKER)
            selectedFeature == targetFeature -> setFeatureType(targetFeature)
            selectedFeature == textFeature -> {
                addTextOverlay(false)
                setFeatureType(textFeature)
            }
            else -> {}
        }
    }

    fun addOverlay(value: Track) {
        AndroidInterfaceHolder.prepareForInsert(value, overlays)
        overlays.add(value)
        selectOverlay(value)
    }

    /**
     * A false argument toggles playback at once; a true one launches PlaybackSettleWaiter on the
     * main dispatcher instead.
     */
    fun setLoading(isActive: Boolean) {

        job?.cancel(null)
        job = null
        if (!isActive) {
            listener.togglePlayback()
            return
        }

        job = CoroutineScope(Dispatchers.Main).launch(
            block = PlaybackSettleWaiter(this, null, 0)
        )
    }

    /** setLoading under the name the preview toggle's collector (ScreenStateCoroutine case 0) calls. */
    fun ready(enabled: Boolean) = setLoading(enabled)

    /** The sticker menu's Flip (EventHandlerCoroutine's EditAction.Flip), as EditorActionLambda kind 0 runs it. */
    fun flipSelected() = toggleStickerVisibility()

    /** The selected overlay's item loaded again after a selection (EventHandlerCoroutine), as a tap on the canvas loads it. */
    fun refreshSelection() = loadItemAsync(selectedId)

    /**
     * The choice depends on EditorFeature's declaration order: ordinals 9 and 10 hide the UI, all
     * others show it, so reordering the enum changes which features hide it.
     */
    fun updateToolbarVisibility() {
        when (featureState.getValue().ordinal) {
            9, 10 ->
                listener.setUiVisible(false)
            else -> listener.setUiVisible(true)
        }
    }

    /** featureState, updateToolbarVisibility and the button lists under the names the overlay panel (WatermarkPanel FeatureSwitch, CurveSlider) reads them by. */
    val currentFeature: ObservableValue<EditorFeature> get() = featureState
    fun refresh() = updateToolbarVisibility()
    fun items(level: ObjectLongMap) = getButtonItems(level)
    fun selectedItems(level: ObjectLongMap) = getFeatureItems(level)

    /**
     * Never returns null: with no matching label it returns defaultBlurStore, which selectOverlay
     * compares against to detect the miss.
     */
    fun findOverlayById(id: String): Track {
        val storeItem = AppDefaults.defaultBlurStore
        return overlays.find { it.label == id }
            ?: storeItem
    }

    /**
     * Returns the live lists rather than copies, so a caller that edits the result changes the
     * presenter's menus. Ordinals above 2 get a new empty list.
     */
    fun getButtonItems(type: ObjectLongMap): ArrayList<FilterAction> {
        return when (type.ordinal) {
            0 -> primaryButtons
            1 -> basicButtons
            2 -> advancedButtons
            else -> ArrayList()
        }
    }

    fun getFeatureItems(type: ObjectLongMap): ArrayList<FilterAction> {
        return when (type.ordinal) {
            0 -> blankItems
            1 -> secondaryButtons
            2 -> tertiaryButtons
            else -> ArrayList()
        }
    }

    /**
     * The selected id is looked up in the new list before it replaces overlays. If that item is
     * gone, the selection falls back to defaultBlurStore and that item is loaded.
     */
    fun refreshOverlays() {
        val updated = getOverlayList.invoke()
        val current = updated.find { it.label == selectedId }

        overlays = updated
        updateOverlaysAsync(overlays)

        if (current == null) {
            selectOverlay(AppDefaults.defaultBlurStore)
            loadItemAsync(AppDefaults.defaultBlurStore.uuid)
            return
        }
        selectOverlay(current)
        loadItemAsync(current.label)
    }

    fun isSelectedActiveAt(time: Long): Boolean {
        // True when position <= time <= endTime, inclusive at both ends. No match gives false.
        return overlays.find { it.label == selectedId }
            ?.let { it.position <= time && it.endTime >= time }
            ?: false
    }


    /**
     * Entering editing picks TEXT only when the item type's name is "Text"; Sticker, None and
     * anything else give STICKER. Leaving reverses each listener setting.
     */
    fun setEditingMode(isEditing: Boolean) {
        if (isEditing) {
            val isTextFocused = itemTypeState.getValue().name == "Text"
            val newFocus = if (isTextFocused) EditorFeature.TEXT else EditorFeature.STICKER
            listener.setFeatureView(newFocus)
            listener.setZoomLimit(defaultSize)
            listener.setSnapEnabled(false)
            listener.setDirty(false)
            listener.isTimelineVisible.setValue(false)
            listener.isExporting = true
            lastTime = getTimeData.invoke().currentPosition
            loadItemAsync(AppDefaults.defaultBlurStore.uuid)
        } else {
            listener.setFeatureView(EditorFeature.INTERMEDIATE_TEXT_STICKER)
            listener.setZoomLimit(EditorInsets.gutterPadding)
            listener.setSnapEnabled(true)
            listener.setDirty(true)
            listener.isTimelineVisible.setValue(true)
            listener.isExporting = false
        }
    }

    /**
     * Only an empty list is sent to the batch job; the overlays field itself is left unchanged.
     */
    fun resetOverlays() {
        val config = AppDefaults.defaultItemStyle
        val viewModel = listener

        viewModel.selectedOverlay.setValue(config)
        updateOverlaysAsync(ArrayList())
        loadItemAsync(AppDefaults.defaultBlurStore.uuid)
        setEditingMode(false)
        viewModel.setEditorFeatureView(EditorFeature.ALL)
    }

    /**
     * The check and set run under clickLock, so a second click arriving while the lock is held
     * returns without running. The lock is released 250 ms later through the main looper.
     */
    fun onButtonClicked(action: FilterAction) {
        val clickAction = EditorActionLambda(
            0, action, this
        )
        synchronized(DisplayUtils.clickLock) {
            if (DisplayUtils.isClickLocked) return
            DisplayUtils.isClickLocked = true
        }
        clickAction.invoke()
        HandlerUtils.releaseClickLockDelayed(
            Handler(Looper.getMainLooper()),
            250L
        )
    }

    /**
     * Runs only for a real selection whose type is not Sticker, and casts it as text. An item
     * whose text is empty is removed, and the selection moves to a new TextDraftModel built with
     * uuid "-1".
     */
    fun removeEmptyText() {
        if (itemTypeState.getValue().name != "Sticker" && selectedId != AppDefaults.defaultBlurStore.uuid) {
            val textModel = findOverlayById(selectedId) as TextDraftModel
            if (textModel.textUiModel.text.getValue().isEmpty()) {
                overlays.remove(textModel)
                selectOverlay(TextDraftModel(uuid = "-1"))
            }
        }
    }

    /**
     * Only a selected Sticker is affected; its isFlipped value is inverted. When no label matches,
     * nothing happens.
     */
    fun toggleStickerVisibility() {
        val feature = itemTypeState.getValue().name
        if (feature != "Sticker") return

        val selectedTrack = overlays.firstOrNull { it.label == selectedId }
        if (selectedTrack != null) {
            val sticker = selectedTrack as StickerDraftModel
            sticker.isFlipped.setValue(!sticker.isFlipped.getValue())
        }
    }

    /**
     * The config receives the same list object as overlays. For each non-sticker item, the
     * typeface cached under its uuid in sharedState is reused unless it is missing or
     * typefaceChanged is set, in which case it is rebuilt and appended.
     */
    fun applyOverlayLayout() {
        val overlayList = overlays
        listener.apply {
            val config = projectState.config as VisualConfigModel
            config.setOverlayList(overlayList)
            updateOverlays()
        }

        overlayList.forEach { item ->
            if (item.level != FeatureTimelineType.Sticker) {
                val textItem = item as TextDraftModel

                val typeface = AppDefaults.sharedState?.typefaces?.let { typefaces ->
                    val existing = typefaces.firstOrNull {
                        it.first == textItem.uuid
                    }
                    if (existing == null || textItem.textUiModel.typefaceChanged) {
                        typefaces.remove(existing)
                        typefaces.add(textItem.uuid to EditorContext.createTypeface(textItem))
                        typefaces.last()
                    } else {
                        existing
                    }
                }

                val result = typeface?.let {
                    val renderer = CurvedTextRenderer(textItem, typeface.second as Typeface)
                    renderer.measure()
                    // packedSize holds the width in the high 32 bits and the height in the low 32 bits
                    val measuredHeight = Float.fromBits((renderer.packedSize and 0xffffffffL).toInt())
                    val totalHeight = textItem.textUiModel.padding.vertical.getValue().toFloat() +
                        (renderer.paddingY * 2 + measuredHeight)
                    val measuredWidth = Float.fromBits((renderer.packedSize shr 32).toInt())
                    val totalWidth = textItem.textUiModel.padding.horizontal.getValue().toFloat() +
                        (renderer.paddingX * 2 + measuredWidth)
                    SizeHolder().apply {
                        // toInt truncates, so 126.9f becomes 126.
                        width = totalWidth.toInt()
                        height = totalHeight.toInt()
                        val m = Resources.getSystem().displayMetrics.density
                        val m2 = Resources.getSystem().displayMetrics.density
                    }
                }

                // When sharedState is null, no typeface exists and the item's size falls back to
                // (1, 1).
                val width = result?.width ?: 1
                val height = result?.height ?: 1
                textItem.size.setValue(Pair(width, height))
            }
        }
    }

    /**
     * refreshOverlays may reselect the previous item, but the selectOverlay call that follows
     * always forces the default selection before the feature is reset.
     */
    fun restoreDefaultState() {
        listener.togglePlayback()
        listener.refreshPreview()
        refreshOverlays()
        updateOverlaysAsync(this.overlays)
        selectOverlay(AppDefaults.defaultBlurStore)
        loadItemAsync(AppDefaults.defaultBlurStore.uuid)
        setFeatureType(EditorFeature.INTERMEDIATE_TEXT_STICKER)
        updateToolbarVisibility()
    }

    /**
     * Unlike restoreDefaultState, this keeps selectedId and the current list and reloads the
     * selected item as it is.
     */
    fun restoreSelection() {
        listener.apply {
            togglePlayback()
            showControls()
        }

        updateOverlaysAsync(this.overlays)
        loadItemAsync(this.selectedId)
        setFeatureType(EditorFeature.INTERMEDIATE_TEXT_STICKER)
        updateToolbarVisibility()
    }

    /**
     * The listener's value comes from a lookup in overlays by label. A track that is not in the
     * list, such as the "-1" draft, therefore resolves to defaultBlurStore and gets
     * defaultItemStyle.
     */
    fun selectOverlay(track: Track) {
        hasSelection.setValue(
            track.label != AppDefaults.defaultBlurStore.uuid
        )
        itemTypeState.setValue(track.level)
        this.selectedId = track.label

        findOverlayById(track.label).also { item ->
            when (item == AppDefaults.defaultBlurStore) {
                true -> {
                    val config = AppDefaults.defaultItemStyle
                    listener.selectedOverlay.setValue(config)
                }
                else -> listener.selectedOverlay.setValue(item as Timing)
            }
        }
    }

    /**
     * Moves the selected item to the end of the list, where addOverlay also appends new items; the
     * list is unchanged when nothing matches.
     */
    fun bringSelectedToFront() {
        val targetId = selectedId
        val target = overlays.find { it.label == targetId }

        target?.let {
            overlays.remove(it)
            overlays.add(it)
        }
    }

    /**
     * A new item runs from the current position for 4_000_000 units: starting at 1_000_000, it
     * ends at 5_000_000. addOverlay appends it and selects it before draftManager receives it.
     */
    fun addTextOverlay(updateExisting: Boolean) {
        val result = if (updateExisting) overlays.find { it.label == selectedId } as TextDraftModel
        else {
            val label = UUID.randomUUID().toString()
            TextDraftModel(uuid = label).apply {
                offset.setValue(Pair(0, 0))
                startTime = getTimeData.invoke().currentPosition
                endTime = getTimeData.invoke().currentPosition + 4_000_000L
                data = textUiModel.text.getValue()
                addOverlay(this)
            }
            overlays.last() as TextDraftModel
        }
        draftManager.value = result
    }

    /**
     * Any feature other than INTERMEDIATE_TEXT_STICKER switches the editor into editing mode.
     */
    fun setFeatureType(newType: EditorFeature) {
        featureState.setValue(newType)
        setEditingMode(newType != EditorFeature.INTERMEDIATE_TEXT_STICKER)
    }
}

/** The edited text's flow takes [draft] (OverlayPositionTask's tapped text), as the presenter's own text loading sets it. */
fun MutableStateFlow<TextDraftModel>.resumeDraft(state: Any?, draft: TextDraftModel) {
    // Replacing value emits draft to the flow's collectors.
    value = draft
}
