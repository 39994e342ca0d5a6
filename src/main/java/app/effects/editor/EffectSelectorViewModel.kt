/*
 * Holds the state of an effect picker that opens over the editor's timeline. Construction fixes a
 * time range from the selected track, or from the playhead when the track carries the none
 * preset's id, and sets the editor's playback, visibility, dirty flag and zoom limit. Categories
 * arrive through effectItems, and refreshItemsFor turns one category into draft items spanning
 * that range, with defaultItem appended last. findOrCreateItem gives the editor either an existing
 * item or a new one scoped to that range or to the selected file. dismiss seeks back to the range
 * start and restores the editor before calling onDismiss.
 */
package app.effects.editor

import actions.Callback
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import catalog.EffectCategory
import com.bumptech.glide.d_2
import app.asset.loader.DownloadViewModel
import app.draft2.EffectsDraftModel
import app.editor3.EditorViewModel
import effects.EffectsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Track
import presets.EffectPresets
import app.fenberen.ProcessScopeModel
import app.editor.actions.EditorActionTask
import model.FeatureTimelineType
import model.LoadState
import model.ScopeType
import app.slider.defaults.DisplayUtils
import wrapper.ViewWrapper
import java.util.Locale
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

class EffectSelectorViewModel(
    val currentEffectList: ArrayList<EffectsDraftModel>,
    val listener: EditorViewModel,
    _timelineSelectedFeatureModel: Track,
    val publishNewSelectedItem: (EffectsDraftModel) -> Unit,
    val onDismiss: () -> Unit
) : ViewModel() {
    val selectedItems = d_2.b(ArrayList<EffectsDraftModel>())
    /**
     * Empty until assigned through effectItems; the init coroutine and refreshItemsFor read only
     * this list.
     */
    var pendingItems: ArrayList<EffectCategory> = arrayListOf()
    /**
     * dismiss cancels and clears this job; nothing in this class assigns it.
     */
    var pendingJob: Job? = null
    val searchQuery = d_2.b("")
    val mode = d_2.b(EffectsType.NONE)

    /** The picked effect, as the picker's cells (WatermarkPanel.EffectItemView) read it. */
    val selectedEffect get() = mode

    /** A cell's tap: its effect becomes the picked one and the item is handed to the editor (publishNewSelectedItem). */
    fun select(item: EffectsDraftModel) {
        // mode doubles as selectedEffect, so the cells see the new type as soon as it is set here.
        mode.value = item.effectsType
        publishNewSelectedItem(item)
    }
    val timelineItems = d_2.b(ArrayList<EffectsDraftModel>())
    val category = d_2.b(LoadState.None)
    val defaultItem: EffectsDraftModel
    val effectCache = DownloadViewModel()
    val itemPool: ViewWrapper = ViewWrapper(10)
    var placeholderItem = EffectsDraftModel()
    val timelineFeature: Track
    val rangeStartUs: Long
    val rangeEndUs: Long

    init {
        // Both bounds are fractions of the screen width; on a 1080-pixel-wide screen this gives
        // (324, 540).
        val initialZoomRange = Pair(
            DisplayUtils.getScreenSize().width * 0.3f,
            DisplayUtils.getScreenSize().width * 0.5f
        )
        val noneEffect = EffectPresets.none
        // This none-preset item ends every list built by refreshItemsFor, so each category offers
        // a way to pick no effect.
        defaultItem = EffectsDraftModel().copy(id = noneEffect.id)
        timelineFeature = _timelineSelectedFeatureModel.snapshot()

        // Without a selected feature the range spans three seconds around the playhead
        if (timelineFeature.label == noneEffect.id) {
            // Both bounds are clamped to the timeline. With the playhead at 1.5 s of a 10 s
            // timeline, the range is max(-1.5 s, 0) = 0 to min(4.5 s, 10 s) = 4.5 s.
            rangeStartUs = max(listener.getPlayhead() - 3_000_000L, 0L)
            rangeEndUs = min(listener.getPlayhead() + 3_000_000L, listener.getTotalDuration())
        } else {
            // A real feature keeps its own span, so new items line up with it.
            rangeStartUs = timelineFeature.position
            rangeEndUs = timelineFeature.endTime
        }

        listener.pausePlayback()
        listener.setUiVisible(false)
        listener.setDirty(false)
        listener.setZoomLimit(initialZoomRange)

        // Dispatchers.Main posts this block instead of running it inline. Categories assigned on
        // the main thread right after construction are therefore seen here, and with none the
        // block returns without loading.
        viewModelScope.launch(Dispatchers.Main) {
            val firstCategory = pendingItems.firstOrNull() ?: return@launch
            refreshItemsFor(firstCategory.name)
        }
    }

    fun findOrCreateItem(
        featureType: FeatureTimelineType,
        scopeType: ScopeType,
        fileId: String
    ): EffectsDraftModel {
        // Only singular scopes reuse an item that already exists for the feature
        val shouldSearch = scopeType != ScopeType.GLOBAL_MULTIPLE && scopeType != ScopeType.LOCAL_MULTIPLE
        // GLOBAL_SINGULAR matches on feature type and scope alone. LOCAL_SINGULAR also needs the
        // same fileID. The MULTIPLE scopes never match, so each of their calls yields a fresh
        // item.
        val match = if (shouldSearch) {
            currentEffectList.firstOrNull { item ->
                item.featureTimelineType == featureType &&
                        item.scopeModel.scopeType == scopeType &&
                        (scopeType == ScopeType.GLOBAL_SINGULAR ||
                                item.scopeModel.fileID == fileId)
            }
        } else null

        // A new item gets a random id. Local scopes take the selected file's id and span 0 to that
        // file's duration. Other scopes get "-1" as the file id and span rangeStartUs to
        // rangeEndUs.
        return match ?: EffectsDraftModel(id = UUID.randomUUID().toString()).apply {
            scopeModel = ProcessScopeModel(
                scopeType,
                if (scopeType == ScopeType.LOCAL_SINGULAR || scopeType == ScopeType.LOCAL_MULTIPLE)
                    listener.selectedFileConfig().id
                else "-1"
            )
            if (scopeType == ScopeType.LOCAL_SINGULAR || scopeType == ScopeType.LOCAL_MULTIPLE) {
                startTime = 0L
                endTime = listener.selectedFileConfig().duration
            } else {
                startTime = rangeStartUs
                endTime = rangeEndUs
            }
        }
    }

    /**
     * The task is built even when the throttle then drops the call. The flag lives in
     * DisplayUtils, so one accepted call blocks every instance for 250 ms.
     */
    fun runOnceWithDelay(action: Callback) {
        val task = EditorActionTask(
            16,
            action,
            this
        )
        // Ignores further calls until 250 ms after the last accepted one
        synchronized(DisplayUtils.lock) {
            if (DisplayUtils.isThrottled) return
            DisplayUtils.isThrottled = true
        }
        task.invoke()
        // The reset is posted to the main looper and runs outside the lock.
        Handler(Looper.getMainLooper()).postDelayed({ DisplayUtils.isThrottled = false }, 250L)
    }

    fun dismiss() {
        // Seeking happens before the editor state is restored, and onDismiss runs last, after the
        // job is cancelled.
        listener.seekTo(rangeStartUs)
        pendingJob?.cancel()
        pendingJob = null
        listener.restoreEditorState()
        onDismiss()
    }

    /**
     * The categories, their names (held in selectedItems), the load state and refreshItemsFor under the
     * names the categories' apply (EditorTaskLambda 16, 17) uses; the open category is searchQuery.
     */
    var effectItems: ArrayList<EffectCategory>
        get() = pendingItems
        set(value) { pendingItems = value }
    @Suppress("UNCHECKED_CAST")
    val effectNames get() = selectedItems as app.state.ObservableValue<List<String>>
    val loadState get() = category
    fun loadEffects(categoryName: String) = refreshItemsFor(categoryName)

    fun refreshItemsFor(categoryName: String) {
        // An unknown name, or a category without effects, returns early and leaves timelineItems
        // as it was.
        val category = pendingItems.firstOrNull { it.name == categoryName } ?: return
        val options = category.effects ?: return
        val defItems = options.map {
            // Locale.ROOT keeps the uppercase lookup independent of the device language. Names
            // missing from byName become NONE.
            val type: EffectsType = EffectsType.byName[it.name.uppercase(Locale.ROOT)] ?: EffectsType.NONE
            EffectsDraftModel(
                categoryName,
                type,
                it.path,
                id = UUID.randomUUID().toString(),
                startTime = rangeStartUs,
                endTime = rangeEndUs,
                key = "Effects  ${it.name}"
            )
        } + defaultItem
        // A new list is stored each time instead of the existing one being changed in place.
        timelineItems.set(ArrayList(defItems))
    }

}
