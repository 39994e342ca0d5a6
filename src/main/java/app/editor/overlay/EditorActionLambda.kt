/*
 * Packs many small editor callbacks into one zero-argument function: `kind` picks a branch in
 * `invoke`, and `first` and `second` carry that branch's inputs, cast to whatever types the branch
 * expects. The branches cover overlay and audio menu actions (add, delete, duplicate, split),
 * media picker sorting, search and tab selection, a tap that toggles mute, seeking, export output
 * type changes and coroutine launches. Most branches change observable state held by the objects
 * passed in. Kinds 18 and 25 share the click flag in DisplayUtils and schedule a delayed
 * main-looper task after starting their work. A kind paired with the wrong arguments only fails,
 * with a ClassCastException, when invoked.
 */
package app.editor.overlay

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.textclassifier.TextClassification
import app.actions.ActionValue
import T.c0
import T9.r
import T9.w
import T9.z
import X.*
import I.d
import app.filter.FilterAction
import b1.b
import g1.b
import g1.c
import K0.c
import f0.A
import u.a
import u.b
import app.debug.DebugFlags
import app.audio.panel.PaginationHolder
import app.audio.picker.SoundSelectionSheet
import app.callbacks.DispatchLambda
import app.canvas.MenuItems
import app.core2.EditorContext
import data.AppDefaults
import app.draft2.AudioFileDraftModel
import app.editor.EditorSuspendLambda
import app.editor.MultiCaseLambda
import app.editor.shadow.FontModel
import app.editor2.TimelineViewModel
import app.editor3.EditorActionHandler
import app.editor3.EditorSeekAction
import app.editor3.EditorViewModel
import app.editor.ui.AnnotationLoader
import app.events.Dispatcher
import app.events.Event
import app.export2.ExportDialog
import app.export3.ExportMetaDataModel
import app.export3.ExportOutputType
import model.EditorFeature
import app.functions.FunctionLambda
import app.grid.MediaPickerScreen
import app.grid.MediaSelectionController
import app.grid.ViewModelHolder
import app.picker.state.PickerState as MediaModel
import app.media.StickerViewModel
import mediapicker.ui.RecentFilesPicker
import app.chart.ui.BackgroundPanel as AudioPickerStateHolder
import app.model.Timing as OffsetModel
import app.model.Track
import app.model2.FileConfigModel
import app.model2.TimeData
import app.picker.MediaTypeTabs
import app.picker.model.ItemEntry
import media.MediaModel as MediaRef
import app.search.SearchResultItem
import app.slider.defaults.DisplayUtils
import app.picker.SortOption as SortMode
import app.sorting.MediaSorter
import app.state.ObservableValue
import sticker.StickerPanelComposer
import app.sticker.SelectionItem
import app.styletext.StyleTextModel
import app.timeline.TrackPlacement
import editor.transition.TransitionViewModel
import app.ui.TextViewModel
import app.ui.font.TextUpdateLambda
import app.handlers.HandlerUtils
import app.watermark.WatermarkDraftModel
import app.watermark.update
import com.draranor.editor.data.models.VisualConfigModel
import app.fenberen.TransitionProcessModel
import app.fenberen.VolumeProcessModel
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The editor context's timeline and editor view models, under the names kinds 5 and 18 read them by. */
private val EditorContext.timeline: Any? get() = timelineViewModel
private val EditorContext.editor: Any? get() = editorViewModel
/** The picker's holder that the category row's context keeps (EditorContext.setItems stores it as model), as kind 10 reads it. */
private val EditorContext.listener: Any? get() = model

/**
 * Nothing is checked at construction; each branch casts `first` and `second` itself, so the
 * pairing of kind and arguments is only checked on the first `invoke`.
 */
class EditorActionLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Coroutine launcher: the scope becomes `first` and the suspend block `second`, under kind 22.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(22, scope, block)

    /**
     * Callers pass `second` before the item and the kind last; the item always lands in `first`.
     * Kinds 18 and 24 read their arguments in this layout.
     */
    constructor(second: Any?, item: FilterAction, kind: Int) : this(kind, item, second)

    /**
     * Each branch casts, acts and returns its value. Most return Unit. Kinds 6, 17 and 23 and a
     * few others return a value, and kind 6 returns null when no picker holder is attached.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Overlay toolbar: the clicked item's name is compared with MenuItems names in order,
            // and only the first match runs.
            0 -> {
                val item = first as FilterAction
                val presenter = second as OverlayPresenter
                val editor = presenter.editor
                val name = item.name

                // Both text entries add a text overlay and switch the feature to TEXT. They differ
                // only in the flag passed to `addTextOverlay`.
                if (name == MenuItems.togglePlayPause().name) {
                    presenter.addTextOverlay(true)
                    presenter.setFeatureType(EditorFeature.TEXT)
                } else if (name == MenuItems.addText().name) {
                    presenter.addTextOverlay(false)
                    presenter.setFeatureType(EditorFeature.TEXT)
                } else if (name == MenuItems.addSticker().name) {
                    presenter.setFeatureType(EditorFeature.STICKER)
                } else if (name == MenuItems.deleteAction().name) {
                    // Delete removes every overlay that the DispatchLambda kind 7 predicate
                    // accepts. It then clears the selection, re-lays out and restores selection,
                    // the same closing steps every edit branch uses.
                    presenter.overlays.removeAll(DispatchLambda(presenter, 7) as (Track) -> Boolean)
                    presenter.selectOverlay(AppDefaults.noSelection)
                    presenter.applyOverlayLayout()
                    presenter.restoreSelection()
                } else if (name == MenuItems.duplicate().name) {
                    // Linear search for the overlay whose label equals `selectedId`; the first
                    // match wins. With no match the copy is skipped, but layout and selection are
                    // still refreshed.
                    var target: Track? = null
                    for (track in presenter.overlays) {
                        if (track.label == presenter.selectedId) {
                            target = track
                            break
                        }
                    }
                    if (target != null) {
                        val copy = target.duplicate()
                        // A fresh UUID name keeps the copy from sharing its name with the
                        // original.
                        copy.setName(UUID.randomUUID().toString())
                        val model = copy as OffsetModel
                        val offset = model.offset
                        // place the copy at a random spot up to 50 units before the original
                        val start = model.offset.value.first - 50
                        val end = model.offset.value.first
                        // Both ranges are inclusive. For an original at (200, 120) the copy lands
                        // with x in 150..200 and y in 70..120. An original at (0, 0) can give
                        // negatives down to -50.
                        val randomX = (start..end).random()
                        val start2 = model.offset.value.second - 50
                        val end2 = model.offset.value.second
                        val randomY = (start2..end2).random()
                        offset.value = Pair(randomX, randomY)
                        presenter.addOverlay(copy)
                        // Selects whatever overlay is last in `overlays` after the add.
                        presenter.selectOverlay(presenter.overlays.last())
                    }
                    presenter.applyOverlayLayout()
                    presenter.restoreSelection()
                } else if (name == MenuItems.splitAudio().name) {
                    // The split point is the current playing time read through `timeSource`, which
                    // must yield TimeData.
                    val splitTime = (presenter.timeSource.invoke() as TimeData).currentPlayingTime
                    var target: Track? = null
                    for (track in presenter.overlays) {
                        if (track.label == presenter.selectedId) {
                            target = track
                            break
                        }
                    }
                    // The split requires position < splitTime < endTime. Otherwise nothing is
                    // removed or added, but layout and selection are still refreshed.
                    if (target != null && target.position < splitTime && target.endTime > splitTime) {
                        // Both halves are fresh duplicates with new names. `t1` gets
                        // `setStart(splitTime)` and `t2` starts one unit later. For a track
                        // spanning 1000..5000 split at 3000, `t2.startTime` becomes 3001.
                        val t1 = target.duplicate()
                        t1.setName(UUID.randomUUID().toString())
                        t1.setStart(splitTime)
                        val t2 = target.duplicate()
                        t2.setName(UUID.randomUUID().toString())
                        t2.startTime = splitTime + 1L

                        // The original is removed with the same predicate as delete, and selection
                        // is cleared before both halves are added.
                        presenter.overlays.removeAll(DispatchLambda(presenter, 7) as (Track) -> Boolean)
                        presenter.selectOverlay(AppDefaults.noSelection)
                        presenter.addOverlay(t1)
                        presenter.addOverlay(t2)
                    }
                    presenter.applyOverlayLayout()
                    presenter.restoreSelection()
                } else if (name == MenuItems.visibility().name) {
                    presenter.toggleStickerVisibility()
                    presenter.applyOverlayLayout()
                    presenter.restoreSelection()
                } else if (name == "Auto Captions") {
                    DebugFlags.logEvent("feature_view_open_event", "auto_captions_feature", false)
                    HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                } else {
                    MenuItems.textToSpeech()
                    if (name == "Text to Speech") {
                        DebugFlags.logEvent("feature_view_open_event", "text_to_speech_feature", false)
                        HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                    } else {
                        MenuItems.textToAudio()
                        if (name == "Text to Audio") {
                            DebugFlags.logEvent("feature_view_open_event", "text_to_audio_feature", false)
                            HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                        } else {
                            MenuItems.animations()
                            if (name == "Animations") {
                                DebugFlags.logEvent("feature_view_open_event", "text_animations_feature", false)
                                HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                            } else {
                                MenuItems.effects()
                                if (name == "Effects") {
                                    DebugFlags.logEvent("feature_view_open_event", "text_effects_feature", false)
                                    HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            // Sort menu choice: stores the mode, collapses the menu, then sorts the picker items
            // in place.
            1 -> {
                val holder = first as AudioPickerStateHolder
                val sortMode = second as SortMode
                (holder.sortMode as f0.h0_2).value = sortMode
                (holder.sortMenuExpanded as f0.h0_2).value = false
                // With no holder attached, only the menu state changes and nothing is sorted.
                val viewModelHolder = holder.listener as ViewModelHolder?
                if (viewModelHolder != null) {
                    val list = (viewModelHolder.owner.model as MediaModel).items
                    // Ordinals 0 and 1 sort by name with flag true and false, 2 and 3 by size with
                    // false and true, and 4 and 5 by date with false and true. Any other ordinal
                    // throws.
                    when (sortMode.ordinal) {
                        0 -> MediaSorter.sortByName(list, true)
                        1 -> MediaSorter.sortByName(list, false)
                        2 -> MediaSorter.sortBySize(list, false)
                        3 -> MediaSorter.sortBySize(list, true)
                        4 -> MediaSorter.sortByDate(list, false)
                        5 -> MediaSorter.sortByDate(list, true)
                        else -> throw O2.c_2(0)
                    }
                }
                Unit
            }
            // Forwards the chosen list item to the sticker view model.
            2 -> {
                val composer = first as StickerPanelComposer
                val selected = second as SelectionItem
                val stickerViewModel = composer.viewModel as StickerViewModel
                stickerViewModel.selectStickerList(selected)
                Unit
            }
            // Builds a FontModel from the current style list with 30, resolves its font names,
            // then requests the font. The MultiCaseLambda kind 1 callback receives the view model,
            // the model and the caller's callback.
            3 -> {
                val viewModel = first as TextViewModel
                val callback = second as TextUpdateLambda
                val currentFonts = (viewModel.fontSelection.value as StyleTextModel).styles.current
                val model = FontModel(currentFonts, 30)
                viewModel.resolveFontNames(model)
                viewModel.requestFont(model, MultiCaseLambda(viewModel, model, callback, 1))
                Unit
            }
            // Combines the current state value with the host's IntRange through `B3.x_2`, and
            // returns the result of `I.h_2`.
            4 -> {
                val state = first as f0.E_2
                val host = second as I.u_2
                val currentState = state.value as I.g_2
                val range = host.d.f.value as IntRange
                val keyMap = B3.x_2(range, currentState)
                I.h_2(host, currentState, keyMap)
            }
            // Timeline tap: ignored while the editor is locked. Otherwise the touch point is
            // shifted up; if the shifted point lies in `viewSize`, mute is toggled for every
            // volume entry, and if not, the unshifted position goes to `handleDrop` with false.
            5 -> {
                val ctx = first as EditorContext
                val event = second as K0.v_2
                val timelineViewModel = ctx.timeline as TimelineViewModel
                if (!((ctx.editor as EditorViewModel).isLocked.value as Boolean)) {
                    val position = event.c
                    // hit-test 40dp above the touch point
                    val x = Float.fromBits((position shr 32).toInt())
                    val y = Float.fromBits((position and 0xFFFFFFFFL).toInt()) -
                        AppDefaults.scaleDp(40f) * Resources.getSystem().displayMetrics.density
                    // Re-packs the shifted point in the same high/low layout, for the `viewSize`
                    // hit test only.
                    val newPosition = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
                    if (timelineViewModel.viewSize.contains(x0.b_2(newPosition))) {
                        val editorViewModel = timelineViewModel.editor
                        DebugFlags.logEvent("feature_usage_event", "mute_feature", true)
                        val mutedState = timelineViewModel.isAudioClipMuted
                        // Unmute: each volume is restored from `previousVolume`, and a stored 0
                        // becomes 100. So an entry saved as 0 comes back at 100, while one saved
                        // as 65 comes back at 65.
                        if (mutedState.value as Boolean) {
                            val projectState = editorViewModel.projectState
                            val volumes = (projectState.config as VisualConfigModel).getVolumeList()
                            for (vol in volumes) {
                                val model = vol as VolumeProcessModel
                                model.volume = (model.previousVolume.value as Number).toFloat()
                                if (model.volume == 0.0f) {
                                    model.volume = 100.0f
                                }
                            }
                            (projectState.config as VisualConfigModel).setVolumeList(volumes)
                            editorViewModel.scheduleUiUpdate(EditorSeekAction(editorViewModel, 5))
                            editorViewModel.reloadProject()
                        } else {
                            // Mute: every entry goes to 0. `previousVolume` is not touched in this
                            // branch.
                            val projectState = editorViewModel.projectState
                            val volumes = (projectState.config as VisualConfigModel).getVolumeList()
                            for (vol in volumes) {
                                (vol as VolumeProcessModel).volume = 0.0f
                            }
                            (projectState.config as VisualConfigModel).setVolumeList(volumes)
                            editorViewModel.scheduleUiUpdate(EditorSeekAction(editorViewModel, 6))
                            editorViewModel.reloadProject()
                        }
                        // The flag flips after either path, so the next tap takes the other path.
                        mutedState.value = !(mutedState.value as Boolean)
                    } else {
                        timelineViewModel.handleDrop(x0.b_2(position), false)
                    }
                }
                Unit
            }
            // Search result: marks the search as applied, refills the picker items, sets the
            // folder title to the query and resets the picker screen.
            6 -> {
                val watermarkPanel = first as WatermarkPanel
                val watermarkData = second as SearchResultItem
                (watermarkPanel.searchApplied as f0.h0_2).value = true
                val viewModelHolder = watermarkPanel.listener as ViewModelHolder?
                if (viewModelHolder != null) {
                    val query = watermarkData.query
                    var filteredList = watermarkData.results
                    val owner = viewModelHolder.owner
                    val mediaModel = owner.model as MediaModel
                    val items = mediaModel.items
                    // Items are cleared first. Empty results fall back to listing the model's root
                    // with its file loader.
                    items.clear()
                    val empty = filteredList.isEmpty()
                    if (empty) {
                        filteredList = mediaModel.fileLoader.listFiles(mediaModel.root)
                    } else if (empty) {
                        throw O2.c_2(0)
                    }
                    items.addAll(filteredList)
                    val recentFilesPicker = owner.navigator as RecentFilesPicker
                    recentFilesPicker.folderTitle.value = query
                    MediaPickerScreen.resetState(owner)
                    Unit
                } else {
                    null
                }
            }
            7 -> {
                J.S_2(first as o0.f_2, va.v_2.r, second as o0.b_2)
            }
            // The transition type goes to the transitions view model before the panel applies it.
            8 -> {
                val watermarkPanel = first as WatermarkPanel
                val transitionModel = second as TransitionProcessModel
                (watermarkPanel.transitions as TransitionViewModel).applyTransition(transitionModel.transitionType)
                watermarkPanel.applyTransition()
                Unit
            }
            // Writes `value` into the holder only when `b1.N_2.b` returns false for the two `b`
            // fields or the `c` fields differ; otherwise the holder keeps its value.
            9 -> {
                val value = first as g1.w_2
                val stateHolder = second as f0.Z
                if (!b1.N_2.b(value.b, (stateHolder.value as g1.w_2).b) ||
                    value.c != (stateHolder.value as g1.w_2).c
                ) {
                    stateHolder.value = value
                }
                Unit
            }
            // Tab selection: each entry's `selected` becomes true exactly when it equals
            // `selectedItem`, so entries equal to it are all marked. The picker's media type is
            // then set when a holder exists.
            10 -> {
                val editorContext = first as EditorContext
                val selectedItem = second as ItemEntry
                val iterator = ((editorContext.target as MediaTypeTabs).types as p0.o_2).listIterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as ItemEntry
                    item.selected.value = item == selectedItem
                }
                val viewModelHolder = editorContext.listener as ViewModelHolder?
                if (viewModelHolder != null) {
                    (viewModelHolder.owner.model as MediaModel).mediaType.value = selectedItem.type
                }
                Unit
            }
            // Copies the action's value into the loader's cache.
            11 -> {
                val annotationLoader = first as AnnotationLoader
                val actionValue = second as ActionValue
                (annotationLoader.cache as ObservableValue<Any?>).value = actionValue.value
                Unit
            }
            // Removes the media through the context's selection controller. A null target skips
            // the call, but a non-null target of another type fails the cast.
            12 -> {
                val editorContext = first as EditorContext
                val mediaRef = second as MediaRef
                val selectionController = editorContext.target as MediaSelectionController?
                selectionController?.removeMedia(mediaRef)
                Unit
            }
            // Runs the thunk and stores its result in the shared `ObjectRef`, so the caller can
            // read a value computed inside this callback.
            13 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                Unit
            }
            14 -> {
                val density = first as T.e_2
                val size = com.bumptech.glide.d_2.L(density.c0((second as () -> Any?).invoke() as O0.x_2))
                n1.j(size)
            }
            // Delivers the event to the dispatcher's handler on the calling thread.
            15 -> {
                val dispatcher = first as Dispatcher
                val event = second as Event
                dispatcher.handler.invoke(event)
                Unit
            }
            // Text classification action: wraps the classification's intent in an activity
            // PendingIntent. The request code is the text's hash, or 0 when the text is null, so
            // different texts usually get different codes.
            16 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                val pendingIntent = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0, classification.intent, 201326592
                )
                // From API 34 the intent is sent with a basic ActivityOptions bundle, and
                // CanceledException is caught and logged. Below 34 it is sent plainly, with no
                // catch.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(N1.B0_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            // Returns the path portion of `url`, or "" when `items` is empty or no '/' follows the
            // start point.
            17 -> {
                val items = first as ArrayList<*>
                val requestUrl = second as T9.G_2
                val url = requestUrl.w
                if (items.isEmpty()) {
                    ""
                } else {
                    // The search starts at the length of `requestUrl.z.r` plus 3. For a length of
                    // 5 it starts at index 8.
                    val endOfAuthority = url.indexOf('/', requestUrl.z.r.length + 3)
                    if (endOfAuthority == -1) {
                        ""
                    } else {
                        // The result runs from that slash up to the first '?' or '#', or to the
                        // end when neither follows.
                        val endOfPath = url.indexOfAny(charArrayOf('?', '#'), endOfAuthority)
                        if (endOfPath == -1) url.substring(endOfAuthority) else url.substring(endOfAuthority, endOfPath)
                    }
                }
            }
            // Editor menu click, built through the swapped constructor, so the item is `first` and
            // the context `second`.
            18 -> {
                val editorContext = second as EditorContext
                val item = first as FilterAction
                val editorViewModel = editorContext.editor as EditorViewModel
                val action = EditorActionHandler(item, editorViewModel, 1)
                // ignore the click while a previous one is still being handled
                synchronized(DisplayUtils.lock) {
                    if (DisplayUtils.clickInProgress) {
                        // Returning here exits `invoke` entirely while an earlier click is still
                        // marked in progress.
                        return Unit
                    }
                    DisplayUtils.clickInProgress = true
                }
                // The action runs after the lock is released, so its work does not hold the lock.
                // `clickInProgress` is not reset in this branch.
                action.invoke()
                val mainLooper = Looper.getMainLooper()
                // Posts through a main-looper Handler with a 250 ms delay, after the action has
                // already run.
                HandlerUtils.runDelayed(Handler(mainLooper), 250L)
                Unit
            }
            19 -> {
                (first as EditorViewModel).seekTo((second as FileConfigModel).startTime)
                Unit
            }
            20 -> {
                (first as EditorViewModel).seekTo(second as Long)
                Unit
            }
            // Output type change: the dialog's callback is told first, then the metadata model
            // stores the type, then the watermark draft is updated with null and the type.
            21 -> {
                val dialog = first as ExportDialog
                val outputType = second as ExportOutputType
                dialog.onChangedOutputType.invoke(outputType)
                val settingsHolder = dialog.settingsHolder
                val metaDataModel = settingsHolder.stateHolder as ExportMetaDataModel
                metaDataModel.outputType = outputType
                val watermarkDraftModel = settingsHolder.activeIds as WatermarkDraftModel
                watermarkDraftModel.update(null, outputType)
                Unit
            }
            // UNDISPATCHED runs the block on the calling thread up to its first suspension before
            // `launch` returns.
            22 -> {
                val scope = first as CoroutineScope
                val callback = second as suspend () -> Unit
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = EditorSuspendLambda(callback, null))
                Unit
            }
            // Computes a packed point from the selection manager. `center` keeps its initial value
            // whenever a step finds null, empty text or an unmapped handle.
            23 -> {
                val manager = first as X.T_2
                val sizeValue = ((second as f0.Z).value as n1.l_2).a
                val start = manager.i()
                var center = 9205357640488583168L
                if (start != null) {
                    val startPosition = start.a
                    val text = manager.l()
                    if (text != null && text.s.length != 0) {
                        val handle = manager.q.value as M.D_2?
                        val mapped = if (handle == null) -1 else X.V_2.`$SwitchMap$M$D_2`[handle.ordinal]
                        if (mapped != -1) {
                            val coordinate: Long
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw O2.c_2(0)
                                }
                                coordinate = manager.m().b and 0xFFFFFFFFL
                            } else {
                                coordinate = manager.m().b shr 32
                            }
                            val offset = coordinate.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val layoutState1 = manager.d
                                    if (layoutState1 != null) {
                                        val annotated = layoutState1.a.a
                                        if (annotated != null) {
                                            // The mapped offset is clamped to 0..text length, so
                                            // an offset of 120 on 100 characters becomes 100.
                                            val textOffset = manager.b.b(offset).coerceIn(0, annotated.s.length)
                                            val xPos = Float.fromBits((layoutResult.d(startPosition) shr 32).toInt())
                                            val textLayout = layoutResult.a
                                            val layoutData = textLayout.b
                                            val line = layoutData.d(textOffset)
                                            val leftX = textLayout.e(line)
                                            val rightX = textLayout.f(line)
                                            // Clamps x between the line's two edge values, ordered
                                            // with min and max so either ordering of `e` and `f`
                                            // works.
                                            val clampedX = xPos.coerceIn(min(leftX, rightX), max(leftX, rightX))
                                            // Accepts when `n1.l_2.a(sizeValue, 0L)` is true, or
                                            // when clamping moved x by at most half the high-bits
                                            // width (integer division). For width 40, a shift of
                                            // 20 is accepted and 25 is rejected, which leaves the
                                            // default.
                                            if (n1.l_2.a(sizeValue, 0L) ||
                                                !(abs(xPos - clampedX) > (sizeValue shr 32).toInt() / 2)
                                            ) {
                                                val topY = layoutData.f(line)
                                                // Midpoint between the line's `f` and `b` values;
                                                // 100 and 140 give 120.
                                                val midY = (layoutData.b(line) - topY) / 2 + topY
                                                // pack x and y into one long
                                                center = (clampedX.toRawBits().toLong() shl 32) or
                                                    (midY.toRawBits().toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                x0.b_2(center)
            }
            // Audio menu: the player is paused first for sounds, fade, extract, delete, duplicate
            // and split. Music, volume and record open without pausing.
            24 -> {
                val host = second as PaginationHolder
                val item = first as FilterAction
                val audioViewModel = host.editor
                val names = arrayOf(
                    MenuItems.sounds().name,
                    MenuItems.fadeAudio().name,
                    MenuItems.extractAudio().name,
                    MenuItems.deleteAction().name,
                    MenuItems.duplicate().name,
                    MenuItems.splitAudio().name
                )
                if (q0.l_2.o(names).contains(item.name)) {
                    audioViewModel.pausePlayer()
                }
                val name = item.name
                MenuItems.back()
                // "back" is compared as a literal and calls `onBack`.
                if (name == "back") {
                    host.onBack.invoke()
                } else if (name == MenuItems.sounds().name) {
                    host.openFeature(EditorFeature.AUDIO_SOUND)
                } else if (name == MenuItems.music().name) {
                    host.openFeature(EditorFeature.AUDIO)
                } else if (name == MenuItems.extractAudio().name) {
                    host.openFeature(EditorFeature.AUDIO_EXTRACT)
                } else if (name == MenuItems.volume().name) {
                    host.openFeature(EditorFeature.AUDIO_VOLUME)
                } else if (name == MenuItems.record.name) {
                    host.openFeature(EditorFeature.AUDIO_RECORD)
                } else if (name == MenuItems.deleteAction().name) {
                    // Delete removes every track the FunctionLambda kind 10 predicate accepts,
                    // then clears and restores selection.
                    host.tracks.removeAll(FunctionLambda(host, 10))
                    host.selectTrack(AppDefaults.noSelection)
                    host.refreshTracks()
                    host.restoreSelection()
                } else if (name == MenuItems.duplicate().name) {
                    // Needs a track whose label equals the selected track's label; with none, the
                    // `!!` below throws.
                    var selectedTrack: Track? = null
                    for (track in host.tracks) {
                        if (track.label == (host.selectedTrack.value as Track).label) {
                            selectedTrack = track
                            break
                        }
                    }
                    val copy = selectedTrack!!.duplicate()
                    copy.setName(UUID.randomUUID().toString())
                    // The copy is placed against the existing tracks before it is added to them.
                    TrackPlacement.fitIntoTimeline(copy, host.tracks)
                    host.tracks.add(copy)
                    host.selectTrack(host.tracks.last())
                    host.refreshTracks()
                    host.restoreSelection()
                } else if (name == MenuItems.splitAudio().name) {
                    // `prepareSplit` runs before the selected audio and current time are read.
                    host.prepareSplit()
                    val selectedAudio = host.selectedAudio()
                    val currentTime = host.currentTime
                    // Splits only strictly inside the clip. For a clip 1000..5000 with seek 0,
                    // split at 3000: the new part starts at 3001 with seek 2001 and ends at 5000,
                    // and the original ends at 3000.
                    if (currentTime > selectedAudio.startTime && currentTime < selectedAudio.endTime) {
                        val newStart = currentTime + 1L
                        val newAudio = AudioFileDraftModel(
                            fileModel = selectedAudio.fileModel,
                            seekTime = newStart - selectedAudio.startTime + selectedAudio.seekTime,
                            volume = selectedAudio.volume,
                            uuid = UUID.randomUUID().toString(),
                            startTime = newStart,
                            endTime = selectedAudio.endTime,
                            rowIndex = selectedAudio.rowIndex,
                            data = selectedAudio.data
                        )
                        host.tracks.add(newAudio)
                        // The original is cut short only after the new part is in the list, and
                        // the new part is then selected.
                        selectedAudio.endTime = host.currentTime
                        host.selectTrack(host.tracks.last())
                        host.refreshTracks()
                        host.restoreSelection()
                    }
                } else {
                    // Only "Text to Audio" shows the placeholder toast here; other unmatched names
                    // do nothing.
                    MenuItems.textToAudio()
                    if (name == "Text to Audio") {
                        DebugFlags.logEvent("feature_view_open_event", "text_to_audio_feature", false)
                        HandlerUtils.showToast(audioViewModel.view, "Coming Soon...", 0)
                    }
                }
                Unit
            }
            // Uses the same click guard as kind 18, but launches the work in the scope, so
            // `invoke` returns before it finishes.
            25 -> {
                val scope = first as CoroutineScope
                val editorContext = second as EditorContext
                // ignore the click while a previous one is still being handled
                synchronized(DisplayUtils.lock) {
                    if (DisplayUtils.clickInProgress) {
                        return Unit
                    }
                    DisplayUtils.clickInProgress = true
                }
                scope.launch(block = EditorSuspendLambda(editorContext, null, 17))
                val mainLooper = Looper.getMainLooper()
                HandlerUtils.runDelayed(Handler(mainLooper), 250L)
                Unit
            }
            // Back in the sound sheet: from the all-category view it calls `onBackPressed`;
            // otherwise it returns to the default category, so the next back exits.
            26 -> {
                val sheet = first as SoundSelectionSheet
                val onBackPressed = second as () -> Any?
                if (sheet.stateHolder.isAllCategory()) {
                    onBackPressed.invoke()
                } else {
                    val stateHolder = sheet.stateHolder
                    stateHolder.selectCategory(stateHolder.defaultCategory)
                }
                Unit
            }
            // The slider value is truncated to Int before `onUpdate` runs, so 72.9 becomes 72.
            27 -> {
                val watermarkPanel = first as WatermarkPanel
                val stateHolder = second as f0.Z
                (watermarkPanel.audio as AudioFileDraftModel).volume = (stateHolder.value as Number).toInt()
                (watermarkPanel.onUpdate as () -> Any?).invoke()
                Unit
            }
            // Hands every occupied element of the set to `receiver.A`. Each metadata word covers 8
            // slots of `elements`, at index*8 + slot.
            28 -> {
                val set = first as u.G_2
                val receiver = second as f0.x_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                // walk every 8-slot group and pass each occupied slot's element on
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Below `lastIndex`, (index - lastIndex) is negative, its inverse is
                            // non-negative, and the shift gives 0, so 8 slots are scanned. At
                            // `lastIndex` it gives 1, so 7 slots are scanned and the loop stops.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte under 128 marks an occupied slot. The word shifts 8
                                // bits per slot to bring the next byte down.
                                if ((word and 0xFFL) < 128L) {
                                    receiver.A(elements[(index shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            else -> {
                // Fallback for any other kind: resets the checked states with (false, true), then
                // passes the selected value to `onSelect`.
                val composer = first as StickerPanelComposer
                val selected = second as f0.Z
                (composer.viewModel as AudioPickerStateHolder).setCheckedStates(false, true)
                (composer.onSelect as (Any?) -> Any?).invoke(selected.value)
                Unit
            }
        }
    }
}
