/*
 * Runs one of several coroutine task bodies picked by the integer case, using the receiver and
 * input fixed at construction plus the value passed to invoke. Most cases cast those values to the
 * types that case expects and push the result into view-model or editor state, such as audio and
 * category lists, load states, crop rectangles, selected effects and layers. A few cases run work
 * instead: case 3 runs a blocking call, case 20 builds a video thumbnail, and case 21 starts case
 * 23 on the main dispatcher. The last branch resets the selected clip's transform and clears
 * filters, transitions and overlays.
 */
package app.audio.picker

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import app.callbacks.RefreshCallback as EditorAction
import app.android.AndroidContextProvider
import app.assets.AssetPathHelper
import app.chart.ui.BackgroundPanel
import app.commands.CommandRunner
import presets.EffectPresets as EffectConstants
import app.ui4.ScreenHolder as CropScreen
import app.fenberen.FenbeRenModel
import app.fenberen.TransitionProcessModel as TransformModel
import app.editor.EditorStateManager
import app.editor.timeline.EditorTimelineView
import data.AppDefaults
import app.editor3.EditorViewModel
import catalog.EffectCategory as EffectItem
import app.draft2.EffectsDraftModel as EffectInfo
import app.effects.editor.EffectSelectorViewModel
import app.filter.FilterViewModel
import app.filters.FilterGroup
import app.grid.SelectionUpdater
import app.input.CropState
import app.pip.PipEditor as LayerController
import app.slider.defaults.MediaConstants
import app.slider.defaults.MediaFileManager
import sound.model.SoundAudioListModel
import sound.model.SoundAudioModel
import app.model.Track
import app.model2.FileConfigModel
import app.model2.RatioIconModel
import app.model2.SoundAudioDraftModel
import app.model2.ThumbAttributeModel
import app.output.OutputFileState
import app.pattern.PatternCategory as CategoryItem
import app.platform.AndroidInterface
import app.state.ObservableValue
import app.surface.PlayerSurface
import media.MediaModel as PhotoTemplate
import app.coroutine.ThumbnailStore as ThumbnailLoader
import app.media.StickerViewModel as ScreenHolder
import app.video.EffectSelectionViewModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.filterAdjustList
import com.draranor.editor.data.models.overlayList
import editor.compose.EditorPanelHolder
import filter.adjust.AdjustFilterController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import model.AudioStorageType
import model.FlipType
import model.LoadState
import model.PanelKind
import app.model.DeleteResult as ProcessStatus
import app.commands.CommandRunner as Dispatcher
import java.io.File
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/** Runs one of several coroutine task bodies, chosen by [case]; [param2] is the value the task is started with. */
class EditorTaskLambda(private val case: Int, private val receiver: Any?, private val input: Any?) {
    /** The orders the flows' collectors are built in (PipLoadCoroutine: receiver, input, case; FilterSetupCoroutine: input, case). */
    constructor(receiver: Any?, input: Any?, case: Int) : this(case, receiver, input)
    /**
     * Leaves receiver null, so this form only suits cases that read just input and param2.
     */
    constructor(input: Any?, case: Int) : this(case, null, input)

    /**
     * Returns Unit in every case except 1, which returns ApplySoundsSuspend's result, and 3, which
     * returns the blocking call's value.
     */
    suspend fun invoke(param2: Any?): Any? {
        when (case) {
            0 -> { val s = receiver as AudioPickerViewModel
            // The ObjectRef's element is read when this runs, so whatever list the caller last
            // stored is used.
            s.updateAudioList((input as Ref.ObjectRef<List<SoundAudioDraftModel>>).element)
            // The loading flag is cleared only after the list has been handed over.
            s.isLoadingAudios.value = false
            return Unit }
            // The picker's own apply (LoadSoundsSuspend's ApplySoundsSuspend, kind 1) holds this body.
            1 -> return ApplySoundsSuspend(receiver as AudioPickerViewModel, input, null, 1).invokeSuspend(Unit)
            2 -> { val s = receiver as AudioPickerViewModel; s.loadState.value = input as LoadState; return Unit }
            // param2 must be the calling scope; its context is handed to runInterruptible so the
            // call runs there.
            3 -> { val s = param2 as CoroutineScope; val param2_this = s.coroutineContext; val a1 = input as () -> Any?
            // Runs the blocking call so that cancelling the parent interrupts it
            return runInterruptible(param2_this) { a1() } }
            4 -> { val s = receiver as ScreenHolder; val c3 = s.state; val param2_this = input as List<CategoryItem?>

        // Null entries are dropped. If nothing remains, items, names and the title are left as
        // they were, but the load state below is still set to success.
        val nonNullList = ArrayList<CategoryItem>()
        param2_this.filterNotNullTo(nonNullList)
        if (nonNullList.isNotEmpty()) {
            s.items = nonNullList
            (s.sharedInstance as ObservableValue<List<String>>).set(nonNullList.map { it.name })

            // Select first item if title is empty
            var selectedTitle = c3.get() as String
            // Example: with categories A and B and an empty title, A is chosen; a stored title of
            // B is kept as it is, even if B is no longer listed.
            if (selectedTitle == "") selectedTitle = nonNullList[0].name
            c3.set(selectedTitle)

            s.capitalizeFirst(selectedTitle)
        }

        // Update load state
        s.loadState.set(LoadState.success)
            return Unit }
            5 -> { val s = receiver as ScreenHolder; s.loadState.set(input as LoadState); return Unit }
            // The argument array is passed to execute as it is.
            6 -> { val s = receiver as Dispatcher; s.execute(input as Array<String>); return Unit }
            // param2's first value picks the outcome: false sets FAILED, true sets SUCCESS. If the
            // job is already cancelled, ensureActive throws first and no status is written.
            7 -> { val s = param2 as Pair<*, *>; coroutineContext.ensureActive(); val o3 = input as BackgroundPanel; val ua_0 = (o3.state as OutputFileState).status; val c2 = s.first as Boolean; if (!c2) { ua_0.set(ProcessStatus.FAILED)
            return Unit} else{ ua_0.set(ProcessStatus.SUCCESS)
            return Unit } }
            8 -> { val s = receiver as BackgroundPanel; val u = input as ThumbAttributeModel
            // Only thumbnails still in the None state are loaded, so items already loading or
            // loaded are not requested again.
            if (u.loadingState == LoadState.None) {
                val o3: ThumbnailLoader = (s.state as OutputFileState).thumbnailLoader
                val androidInterface: AndroidContextProvider = AndroidInterface.instance
                    ?: throw Exception("AndroidInterface not initialized")
                val applicationContext = androidInterface.application.applicationContext
                // The loader gets the file name resolved from the URI together with the model
                // itself.
                o3.load(MediaFileManager.getFileNameFromUri(applicationContext, u.fileUri), u)
            }
            return Unit }
            // param2 is the chosen ratio option. The crop box is rebuilt from it and from the
            // video's size.
            9 -> { val s = param2 as RatioIconModel; coroutineContext.ensureActive()
            val c3_0 = (input as CropScreen).cropState as CropState
            val ua_1 = c3_0.isOriginal
            val p0_0 = c3_0.videoSize
            val videoWidth = p0_0.first as Number
            // The ratio starts as the video's height over its width, with both sides truncated to
            // whole numbers. For example, 1920×1080 gives 1080/1920 = 0.5625.
            c3_0.aspectRatio = Pair(1.0f, (p0_0.second as Number).toInt().toFloat() / videoWidth.toInt())
            // The original option keeps the video's own ratio and sets isOriginal. Any other
            // option uses its ratioHeight over ratioWidth.
            if (s.id == MediaConstants.CROP_ORIGINAL_OPTION.id) { ua_1.value = true } else{ c3_0.aspectRatio = Pair(1.0f, s.ratioHeight / s.ratioWidth)
            ua_1.value = false }
            val cropModel = c3_0.cropModel
            val ratio = (c3_0.aspectRatio.second as Number).toFloat()
            val videoHeight = p0_0.second as Number
            // Fit the crop box into the video frame, centred along the spare side
            if (videoWidth.toFloat() * ratio > videoHeight.toInt()) {
                (cropModel.get() as FenbeRenModel).width.set(videoHeight.toInt() / (c3_0.aspectRatio.second as Number).toFloat())
                (cropModel.get() as FenbeRenModel).height.set(videoHeight.toInt().toFloat())
                (cropModel.get() as FenbeRenModel).x.set((videoWidth.toFloat() - ((cropModel.get() as FenbeRenModel).width.get() as Number).toFloat()) / 2)
                (cropModel.get() as FenbeRenModel).y.set(0.0f)
            } else {
                (cropModel.get() as FenbeRenModel).width.set(videoWidth.toInt().toFloat())
                val height = (cropModel.get() as FenbeRenModel).height
                val width = videoWidth.toInt().toFloat()
                // Full width, with the height taken from the ratio. Example: 1080×1920 at ratio 1
                // gives height 1080, x 0 and y (1920−1080)/2 = 420.
                height.set((c3_0.aspectRatio.second as Number).toFloat() * width)
                (cropModel.get() as FenbeRenModel).x.set(0.0f)
                (cropModel.get() as FenbeRenModel).y.set((videoHeight.toFloat() - ((cropModel.get() as FenbeRenModel).height.get() as Number).toFloat()) / 2)
            }
            return Unit }
            // The scale is fixed at 1, so the divisions below leave the initial crop values
            // unchanged.
            10 -> { val s = receiver as AppDefaults; val u5 = input as MutableState<Boolean>; val x3 = s.cropData as PlayerSurface
            val p = x3.currentCrop as FenbeRenModel
            val scale: Number = 1
            val p1 = x3.initialCrop as FenbeRenModel
            val initialX = (p1.x.get() as Number).toFloat() / scale.toFloat()
            val initialY = (p1.y.get() as Number).toFloat() / scale.toFloat()
            val initialWidth = (p1.width.get() as Number).toFloat() / scale.toFloat()
            val initialHeight = (p1.height.get() as Number).toFloat() / scale.toFloat()
            // True only while the crop is still untouched
            u5.value = if (((x3.selectedRatio as ObservableValue<*>).get() as RatioIconModel).id != MediaConstants.CROP_ORIGINAL_OPTION.id
                || (p.x.get() as Number).toFloat() != initialX
                || (p.y.get() as Number).toFloat() != initialY
                || (p.width.get() as Number).toFloat() != initialWidth
                || (p.height.get() as Number).toFloat() != initialHeight || p.rotation != 0.0f
                || p.scale != 1.0f) false else true
            return Unit }
            11 -> { val s = receiver as CommandRunner; s.run(input as Array<String>); return Unit }
            // A null list is sent as an empty list.
            12 -> { val s = receiver as SelectionUpdater; val s4 = (input as List<PhotoTemplate>?) ?: emptyList(); s.update(s4); return Unit }
            // A single template is wrapped in a one-item list; null becomes an empty list.
            13 -> { val s = receiver as SelectionUpdater; val template = input as PhotoTemplate?; s.update(if (template != null) listOf(template) else emptyList()); return Unit }
            // The intermediate effects panel has its effects reset before it is shown; other panel
            // kinds are only shown.
            14 -> { val panel = input as EditorPanelHolder; val elid_0 = receiver as PanelKind; if (elid_0 == PanelKind.INTERMEDIATE_EFFECTS) { (panel.viewModel as EffectSelectionViewModel).resetEffects() }
                (panel.viewModel as EffectSelectionViewModel).showPanel(elid_0); return Unit }
            15 -> { val s = param2 as Track; coroutineContext.ensureActive(); val panel = (input as EditorPanelHolder).viewModel as EffectSelectionViewModel
            // Selects only when the track differs from the current selection. Both branches pass
            // the track's id, because the else branch runs only when that id is the NONE effect's
            // id.
            if (panel.selectedEffectId as String? != s.id()) { val noneEffect: EffectInfo = EffectConstants.NONE_EFFECT; if (s.id() != noneEffect.id) { panel.selectEffect(s.id()); return Unit} else{ panel.selectEffect(noneEffect.id); return Unit } }
            return Unit }
            16 -> { val s = receiver as EffectSelectorViewModel; val param2_this = input as List<EffectItem?>

        // Same filtering as case 4, but an empty result leaves the view model untouched and no
        // load state is set here.
        val nonNullList = ArrayList<EffectItem>()
        param2_this.filterNotNullTo(nonNullList)
        if (nonNullList.isNotEmpty()) {
            s.effectItems = nonNullList

            // Update ViewModel
            s.effectNames.set(nonNullList.map(EffectItem::name))

            // Select the first item
            val category = nonNullList[0].name
            // The first category becomes the search query and is loaded straight away.
            s.searchQuery.set(category)

            s.loadEffects(category)
        }
            return Unit }
            17 -> { val s = receiver as EffectSelectorViewModel; s.loadState.set(input as LoadState); return Unit }
            // Does nothing if the job has been cancelled; otherwise the adjust filter receives the
            // track.
            18 -> { val s = param2 as Track; coroutineContext.ensureActive(); val panel = (input as EditorPanelHolder).viewModel as AdjustFilterController; panel.applyFilter(s); return Unit }
            19 -> { throw NullPointerException() }
            // receiver is a file path. Android Q and later build a 192×192 thumbnail from the
            // File; older versions use the MINI_KIND thumbnail.
            20 -> { val p0 = input as (ImageBitmap?) -> Unit; val p1 = receiver as String; try { val bitmap: Bitmap? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { ThumbnailUtils.createVideoThumbnail(
                File(p1), Size(192, 192), null) } else { ThumbnailUtils.createVideoThumbnail(p1,
            MediaStore.Video.Thumbnails.MINI_KIND) }
            val thumbnail = bitmap?.asImageBitmap()
            // The callback runs on the main dispatcher in a new scope, so it is not tied to this
            // coroutine's lifetime.
            CoroutineScope(Dispatchers.Main).launch { p0(thumbnail) }
        } catch (e: Exception) {
            // Any exception is turned into a null thumbnail, so the callback is still invoked.
            CoroutineScope(Dispatchers.Main).launch { p0(null) }
        }; return Unit }
            21 -> { val s = receiver as FilterViewModel; val param2_this = input as List<FilterGroup?>

    val list = ArrayList<FilterGroup>()
    param2_this.filterNotNullTo(list)
    if (list.isNotEmpty()) {
        // Updates the filter groups on the main thread
        s.viewModelScope.launch(Dispatchers.Main) {
            // Case 23 does the actual update. The launched scope is passed as param2, and case 23
            // does not read it.
            EditorTaskLambda(23, s, list).invoke(this)
        }
    }
            return Unit }
            22 -> { val s = receiver as FilterViewModel; s.loadState.value = input as LoadState; return Unit }
            23 -> { val s = receiver as FilterViewModel; val param2_this = input as ArrayList<FilterGroup>

        s.filterGroups = param2_this

        val filterNames = s.filterNames
        // The clear and addAll are applied together in one snapshot, so readers never see the
        // empty list in between.
        Snapshot.withMutableSnapshot {
            filterNames.clear()
            filterNames.addAll(s.filterGroups.map(FilterGroup::name))
        }

        // Fall back to the first group when nothing was selected
        var finaleffect = s.preferences.selectedCategory
        // Indexing 0 needs a non-empty list, which case 21 checks before it launches this case.
        if (finaleffect == "") finaleffect = param2_this[0].name

        s.selectedFilter.value = finaleffect

        // Filters load for the saved category, or for the first group when none was saved.
        s.loadFilters(finaleffect)
            return Unit }
            // The select call comes first, because the layer to move is found by the selectedId it
            // leaves behind.
            24 -> { val s = param2 as Track; coroutineContext.ensureActive(); val panel = (input as EditorPanelHolder).viewModel as LayerController; panel.select(s)
            // Move the selected layer to the end of the list
            val item = panel.layers.firstOrNull { (it as FileConfigModel).id == panel.selectedId } as FileConfigModel?
            if (item != null) { panel.layers.remove(item); panel.layers.add(item) }
            panel.refresh(); return Unit }
            else -> { val m = input as EditorTimelineView; val s = param2 as Pair<*, *>; coroutineContext.ensureActive(); if (s.second as Boolean) {
            val vm: EditorViewModel = m.viewModel
            val editor: EditorStateManager = vm.editorState
            val selectedId = (vm.selectedFile.value as FileConfigModel).id
            // If no config matches the selected id, the transform and crop reset is skipped, but
            // filters, transitions and overlays below are still cleared.
            val selectedItem = vm.getFileConfigs().firstOrNull { (it as FileConfigModel).id == selectedId } as FileConfigModel?
            if (selectedItem != null) {
                editor.setSourceSize(selectedItem.width, selectedItem.height)

                // The size is read after setSourceSize, and the crop below spans that whole size
                // from the origin.
                val size = editor.getSize(selectedId)
                editor.setPosition(selectedId, 0f, 0f, false)
                editor.setScale(selectedId, 1f, false)
                editor.setRotation(selectedId, 0f, false)
                editor.setFlip(selectedId, FlipType.NONE)
                // The crop also gets the canvas size and the original ratio option.
                vm.editorState.setCrop(selectedId, 0f, 0f, (size.first as Number).toInt(), (size.second as Number).toInt(),
                    (vm.getCanvasSize().first as Number).toFloat(), (vm.getCanvasSize().second as Number).toFloat(),
                    RatioIconModel.fromOption(MediaConstants.CROP_ORIGINAL_OPTION))

            }
            // Clear filters, transforms and overlays
            (editor.visualConfig as VisualConfigModel).filterAdjustList = ArrayList()
            val fileConfigList = (editor.visualConfig as VisualConfigModel).fileConfigList
            for (fileConfig in fileConfigList) {
                // Each clip gets a new TransformModel, replacing its old transition.
                fileConfig.transition = TransformModel()
            }
            (editor.visualConfig as VisualConfigModel).fileConfigList = fileConfigList
            (editor.visualConfig as VisualConfigModel).overlayList = ArrayList()
            vm.refreshPreview()
            vm.refreshTimeline()

            // Dispatched only after the preview and timeline refresh calls.
            vm.dispatch(EditorAction(12))
        }
        // Written even when no reset ran, so the stored pair always reflects this latest call.
        m.state.resetResult.set(s); return Unit }
        }
        return Unit
        }
}
