/*
 * Keeps the state of the filter and adjust panel for the editor: a working list of Track drafts
 * loaded from getFilterAdjustList, plus the selected track, the view type and the current filter
 * and adjust drafts, each held in an ObservableValue. Edits go through findOrCreateDraft into
 * filterAdjustList. commitFilterAdjust writes that list into the project config and sets
 * initialized. applyCurrentEdit or refreshFilterList then leave the panel, either saving the list
 * or reloading it. View changes end in applyEditState, which sets the editor's zoom limit,
 * snapping, dirty flag, timeline visibility and export flag together, and the companion saves the
 * list and the selected uuid in fire-and-forget coroutines.
 */
package filter.adjust

import android.os.Handler
import android.os.Looper
import app.filter.FilterAction as ButtonItem
import app.callbacks.LambdaFactory
import app.canvas.MenuItems
import app.fenberen.ProcessScopeModel
import data.AppDefaults
import app.draft2.AdjustmentDraftModel
import app.draft2.FilterDraftModel
import app.editor.actions.EditorActionTask
import app.editor.overlay.PageBatchJob
import app.editor.overlay.PageLoadJob
import app.editor3.EditorViewModel
import model.FeatureTimelineType
import model.ScopeType
import model.EditorFeature as ViewWrapper
import app.state.ObservableValue
import app.model.Track
import com.draranor.editor.data.models.VisualConfigModel
import app.slider.defaults.DisplayUtils
import app.slider.defaults.MediaConstants as TimelineZoom
import app.util.setDraftList
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdjustFilterController(
    val getTimeData: () -> Any?,
    val getFilterAdjustList: () -> ArrayList<Track>,
    val getCurrentPlayingTime: () -> Long,
    val listener: EditorViewModel
) {

    /**
     * True only between commitFilterAdjust and the next exit through applyCurrentEdit or
     * refreshFilterList; while it is false, applyCurrentEdit falls back to a full
     * refreshFilterList.
     */
    var initialized = false

    /** The editor's view model under the name TaskCoroutine kind 24 toasts over (its view). */
    val editorListener: EditorViewModel get() = listener

    /**
     * Zoom limits used outside the filter-adjust view, set to 30% and 55% of the screen width and
     * read once at construction: a 1080 px width gives (324, 594).
     */
    val filterWidths: Pair<Float, Float> =
        Pair(
            DisplayUtils.getScreenSize().width * 0.3f,
            DisplayUtils.getScreenSize().width * 0.55f
        )

    /**
     * Starts on AppDefaults.defaultBlurStore, the same item that refreshFilterList and
     * FilterCheckCoroutine fall back to when there is no usable selection.
     */
    val selectedItemState: ObservableValue<Track> =
        ObservableValue(AppDefaults.defaultBlurStore)

    val viewTypeState: ObservableValue<ViewWrapper> =
        ObservableValue(ViewWrapper.INTERMEDIATE_FILTER_ADJUST)

    val filterDraftState: ObservableValue<FilterDraftModel> =
        ObservableValue(FilterDraftModel())

    val adjustDraftState: ObservableValue<AdjustmentDraftModel> =
        ObservableValue(AdjustmentDraftModel())

    /**
     * Working list shared by lookup, draft creation and saving; init, refreshFilterList and
     * FilterCheckCoroutine replace it with a new instance rather than editing it, so a reference
     * held to an old list goes stale.
     */
    var filterAdjustList: ArrayList<Track> = arrayListOf()

    val filterTools = arrayListOf(
        MenuItems.filterButton(),
        MenuItems.adjustButton()
    )

    val adjustTools = arrayListOf(
        MenuItems.back(),
        MenuItems.done(),
        MenuItems.cancel(),
        MenuItems.splitAudio()
    )

    init {
        // Loads the list from the supplier and saves it at once, so the stored list matches the
        // controller's list from construction on.
        filterAdjustList = getFilterAdjustList.invoke()
        persistFilterList(filterAdjustList)
    }

    /**
     * Switches the editor view and zoom only; viewTypeState is left unchanged and applyEditState
     * is not run.
     */
    fun resetFilterView() {
        listener.setFeatureView(ViewWrapper.INTERMEDIATE_FILTER_ADJUST)
        listener.setZoomLimit(TimelineZoom.fullRange)
    }

    /**
     * Returns the first track matching type and scope, and also fileID unless the scope is
     * GLOBAL_SINGULAR; for either MULTIPLE scope any match is discarded, so a new draft is always
     * made. A new draft gets a random uuid and is a FilterDraftModel only for Filter. It is
     * appended to filterAdjustList but not saved.
     */
    fun findOrCreateDraft(
        type: FeatureTimelineType,
        scope: ScopeType,
        id: String
    ): Track {

        val existing = filterAdjustList.firstOrNull {
            it.featureTimelineType == type &&
                    it.source.scopeType == scope &&
                    (scope == ScopeType.GLOBAL_SINGULAR || it.source.fileID == id)
        }?.let { if (scope == ScopeType.GLOBAL_MULTIPLE || scope == ScopeType.LOCAL_MULTIPLE) null else it }

        if (existing != null) {
            return existing
        }

        val draft: Track = when (type) {
            FeatureTimelineType.Filter -> FilterDraftModel(uuid = UUID.randomUUID().toString())
            else -> AdjustmentDraftModel(uuid = UUID.randomUUID().toString())
        }

        // Local drafts take the selected file's label as their source id, and every other scope
        // gets "-1".
        when (scope) {
            ScopeType.LOCAL_SINGULAR, ScopeType.LOCAL_MULTIPLE ->
                draft.source =
                    ProcessScopeModel(scope, listener.selectedFileConfig.label)
            else ->
                draft.source = ProcessScopeModel(scope, "-1")
        }

        // Local drafts get duration 0 and setStart with the selected file's duration; global
        // Filter and Adjust drafts take the found file's startTime as duration and its endTime for
        // setStart.
        when (scope) {
            ScopeType.LOCAL_SINGULAR, ScopeType.LOCAL_MULTIPLE -> {
                draft.duration = 0L
                draft.setStart(listener.selectedFileConfig.duration)
            }

            else -> when (type) {
                FeatureTimelineType.Filter, FeatureTimelineType.Adjust -> {
                    val file = listener.findSelectedFile()
                    draft.duration = file.startTime
                    draft.setStart(file.endTime)
                }
                else -> {
                    // Other types get a window of 5000000 around the playhead, clamped to the
                    // project: with projectDurationMs 12000000 and playhead 3000000, duration =
                    // min(max(0, 7000000), 3000000) = 3000000 and setStart gets min(8000000,
                    // 12000000) = 8000000.
                    draft.duration =
                        min(
                            max(
                                0L,
                                listener.projectDurationMs - 5000000L
                            ),
                            listener.playhead
                        )
                    draft.setStart(
                        min(
                            listener.playhead + 5000000L,
                            listener.projectDurationMs
                        )
                    )
                }
            }
        }

        filterAdjustList.add(draft)
        return draft
    }

    /**
     * In the filter-adjust view, or when forced, this sets full zoom, snapping on, dirty on, a
     * visible timeline and isExporting false. Otherwise it sets the filterWidths zoom, snapping
     * off, dirty off, a hidden timeline and isExporting true.
     */
    fun applyEditState(forced: Boolean) {
        if (viewTypeState.value == ViewWrapper.INTERMEDIATE_FILTER_ADJUST || forced) {
            listener.setZoomLimit(TimelineZoom.fullRange)
            listener.setSnapEnabled(true)
            listener.setDirty(true)
            listener.isTimelineVisible.setValue(true)
            listener.isExporting = false
        } else {
            listener.setZoomLimit(filterWidths)
            listener.setSnapEnabled(false)
            listener.setDirty(false)
            listener.isTimelineVisible.setValue(false)
            listener.isExporting = true
        }
    }

    fun onButtonItemClicked(buttonItem: ButtonItem) {
        // The task is built before the lock check, so a rejected click still constructs one but
        // never invokes it.
        val action = EditorActionTask(19, buttonItem, this)
        // Ignore clicks while a previous click is still being handled
        synchronized(DisplayUtils.clickLock) {
            if (DisplayUtils.isClickLocked) {
                return
            }
            DisplayUtils.isClickLocked = true
        }
        action.invoke()
        // Unlocks 250 ms after the action returns, on the main looper; clicks in that window are
        // dropped.
        Handler(Looper.getMainLooper()).postDelayed({ DisplayUtils.isClickLocked = false }, 250L)
    }

    /**
     * Marks the session as committed, so a following applyCurrentEdit takes its save path. It then
     * writes the working list into the project config, which must be a VisualConfigModel for the
     * cast to succeed, and schedules a UI update.
     */
    fun commitFilterAdjust() {
        initialized = true
        (listener.projectState.config as VisualConfigModel).setFilterAdjustList(filterAdjustList)
        listener.scheduleUiUpdate(LambdaFactory(12))
    }

    /**
     * Exit path used when nothing was committed. Changes are committed first; with a selected file
     * the editor moves to INTERMEDIATE_EDIT. Otherwise the list is reloaded and saved, the view
     * becomes ALL when the list is empty and filter-adjust when it is not, and the selection
     * resets to the default item.
     */
    fun refreshFilterList() {

        listener.commitChanges()

        if (listener.hasSelectedFile()) {

            listener.setEditorFeatureView(ViewWrapper.INTERMEDIATE_EDIT)
            applyEditState(forced = true)

        } else {

            val updatedList = getFilterAdjustList.invoke()

            filterAdjustList = updatedList

            persistFilterList(
                updatedList
            )

            when (filterAdjustList.isEmpty()) {

                true ->

                    listener.setEditorFeatureView(
                        ViewWrapper.ALL
                    )

                false ->

                    setFeatureViewType(
                        ViewWrapper.INTERMEDIATE_FILTER_ADJUST
                    )
            }

            val defaultItem = AppDefaults.defaultBlurStore

            setSelectedItem(defaultItem)

            saveSelectedUuid(defaultItem.uuid)

            initialized = false

            // Runs forced, so the editor ends in the full-zoom, visible-timeline state even after
            // the unforced call inside setFeatureViewType.
            applyEditState(forced = true)
        }
    }

    /**
     * Exit path after a commit, so call commitFilterAdjust first; otherwise this defers to
     * refreshFilterList. With no selected file it saves the working list and the selected uuid,
     * then clears initialized.
     */
    fun applyCurrentEdit() {

        if (!initialized) {

            refreshFilterList()

            return
        }

        listener.refreshPreview()

        if (listener.hasSelectedFile()) {

            listener.setEditorFeatureView(ViewWrapper.INTERMEDIATE_EDIT)
            applyEditState(forced = true)

        } else {

            // Even unforced, applyEditState picks the full-zoom state here, because the view has
            // just become INTERMEDIATE_FILTER_ADJUST.
            setFeatureViewType(ViewWrapper.INTERMEDIATE_FILTER_ADJUST)

            persistFilterList(filterAdjustList)

            saveSelectedUuid(
                selectedItemState.value.uuid
            )

            initialized = false
        }
    }

    /**
     * In edit mode the draft is the list entry whose label equals the selection's, and that entry
     * must exist as an AdjustmentDraftModel or the cast throws. Otherwise a LOCAL_SINGULAR draft
     * for the selected file is reused or created. With no selected file, a new GLOBAL_MULTIPLE
     * draft is always created and becomes the selection.
     */
    fun updateAdjustDraft(isEdit: Boolean) {

        val model: AdjustmentDraftModel = if (isEdit) {

            filterAdjustList.firstOrNull {
                it.label == selectedItemState.value.label
            } as AdjustmentDraftModel

        } else {

            when (listener.hasSelectedFile()) {
                true -> {
                    findOrCreateDraft(
                        FeatureTimelineType.Adjust,
                        ScopeType.LOCAL_SINGULAR,
                        listener.selectedFileConfig.label
                    ) as AdjustmentDraftModel
                }
                false -> {

                    val global = findOrCreateDraft(
                        FeatureTimelineType.Adjust,
                        ScopeType.GLOBAL_MULTIPLE,
                        listener.selectedFileConfig.label
                    ) as AdjustmentDraftModel

                    global.setDraftList(filterAdjustList)

                    setSelectedItem(global)

                    global
                }
            }
        }

        adjustDraftState.setValue(model)
    }

    /**
     * Same flow as updateAdjustDraft, but for FilterDraftModel, publishing the result into
     * filterDraftState.
     */
    fun updateFilterDraft(isEdit: Boolean) {

        val model = if (isEdit) {
            filterAdjustList.firstOrNull {
                it.label == selectedItemState.value.label
            } as FilterDraftModel
        } else {

            if (listener.hasSelectedFile()) {

                findOrCreateDraft(
                    FeatureTimelineType.Filter,
                    ScopeType.LOCAL_SINGULAR,
                    listener.selectedFileConfig.label
                ) as FilterDraftModel

            } else {

                val global = findOrCreateDraft(
                    FeatureTimelineType.Filter,
                    ScopeType.GLOBAL_MULTIPLE,
                    listener.selectedFileConfig.label
                ) as FilterDraftModel

                global.setDraftList(filterAdjustList)

                setSelectedItem(global)

                global
            }
        }

        filterDraftState.setValue(model)
    }

    fun setSelectedItem(item: Track) {
        selectedItemState.setValue(item)
    }

    /** The timeline's selected filter or adjust track (EditorTaskLambda kind 18) becomes the selection. */
    fun applyFilter(track: Track) = setSelectedItem(track)

    /**
     * Publishes the new view type and sets UI visibility from its ordinal. It then runs
     * applyEditState unforced, which reads the value just set.
     */
    fun setFeatureViewType(featureViewType: ViewWrapper) {

        viewTypeState.setValue(featureViewType)

        // View types with ordinals 12 to 15 hide the UI
        when (viewTypeState.value.ordinal) {
            12, 13, 14, 15 ->
                listener.setUiVisible(false)

            else ->
                listener.setUiVisible(true)
        }

        applyEditState(forced = false)
    }

    companion object {

        /**
         * Launches the save on the main dispatcher in a new scope whose Job is also passed to the
         * block; nothing keeps the scope, so the call returns at once and the save can't be
         * awaited or cancelled from here.
         */
        fun persistFilterList(list: ArrayList<Track>) {

            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch(block = PageBatchJob(list, job))
        }

        /**
         * Same launch pattern for the selected uuid, through PageLoadJob.
         */
        fun saveSelectedUuid(uuid: String) {

            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch(block = PageLoadJob(uuid, job))
        }
    }
}
