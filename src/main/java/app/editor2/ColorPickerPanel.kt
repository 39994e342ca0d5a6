/*
 * Builds one editor panel in four configurations: a video timeline, a blur editor, a colour and
 * gradient chooser and a media picker. Each configuration keeps its collaborators in the same
 * untyped fields, and the drawing methods cast them back. Each drawing method opens a restart
 * group, folds the caller's changedFlags and its own change checks into a dirty word, emits nodes
 * or skips, and registers a block that re-invokes it with the same arguments. The timeline flows
 * content, timeline, timelineTracks, featureTrack; the blur panel flows content, blurPanel,
 * headerBar, blurSliders. The picker flows show, pickerScreen, pickerPanel, pickerBody, while
 * addMedia, selectMedia and removeMedia edit the selection list in state.
 */
package app.editor2

import f0.compose
import actions.ClickAction
import actions.NoOpAction
import actions.TimelinePainter
import android.content.res.Resources
import app.editor3.EditorViewModel
import app.editor2.TimelineViewModel as TimelineState
import app.model2.ColorModel
import app.model2.FileConfigModel as FileConfig
import app.model2.FileThumbnail
import app.model2.GradientModel
import models.IconModel
import app.model2.SliderModel
import models.TextModel
import app.state.ObservableValue
import arrange.Arrangements
import arrange.Boxes
import arrange.ColumnPolicies
import arrange.RowPolicies
import arrange.Spacers
import base.UnitValue
import blur.BlurController
import blurpanel.BlurAction
import blurpanel.BlurLambdas
import blurpanel.BlurRestart
import blurpanel.BlurSliderChange
import blursettings.BlurState
import callbacks.ColorPickerState
import callbacks.TripleCallback
import collections.CollectionUtils
import colls.Capacities
import colls.Copies
import colls.EmptyList
import colls.Removals
import colls.Sizes
import colorpanel.ColorAction
import colorpanel.ColorChange
import colorpanel.ColorRestart
import coroutines.Scopes
import coroutines.TaskScope
import dispatch.DispatchHub
import effects.DragCallback
import effects.LabelItems
import effects.SyncEffect
import effects.ThumbEffect
import app.model.Track as FeatureItem
import filters.MediaPredicate
import app.slider.defaults.DisplayUtils as Pixels
import format.TimeFormat
import functions.Fn0
import functions.Fn1
import functions.Fn2
import gallery.GalleryRestart
import geometry.OffsetValue
import geometry.SizeValue
import gestures.Coordinator
import graphics.Colors
import graphics.Graphics
import graphics.ImageFrame
import grids.MediaGrid
import holder.SliderRestart
import holder.SliderRowRestart
import app.denoise.TaggedDelegate as StateHolder
import interaction.TouchSource
import lazylists.LazyRows
import lists.ListState
import lists.ListStates
import media.MediaModel
import node.NodeSetters
import offsets.OffsetLambda
import options.OptionList
import org.draranor.cross_promo.helpers.MultiCaseLambda as ResultCallback
import theme.AppTheme as PickerColors
import pickconfig.GridConfig
import app.picker.model.MediaPickerModel as PickerConfig
import pickerflow.ModeRestart
import pickerpanel.PickerAction
import pickerpanel.PickerRestart
import pickertheme.PickerOptions
import picker.BatchMode as PickMode
import pickmodel.PickResult
import pointer.PointerHandlers
import preview.PreviewState
import theme.AppIcons as Icons
import app.canvas.TextStyles as TextSizes
import rng.RandomSource
import runtime.Effects
import runtime.ObservedState
import runtime.Remembered
import runtime.UiComposer
import runtime.WritableState
import screen.ScreenMetrics as ScreenSize
import scroll.ScrollTask
import scrolling.Scrolls
import selection.SelectionHandler
import shapes.Corners
import sliders.ItemLambda
import spacing.PickerDimens
import stateful.StateList
import app.theme.StyleFactory
import support.ComposeSupport
import tasks.TimelineTask
import text.Strings
import theme.BlurOption
import theme.AppTheme as Theme
import toolbar.PickerToolbar
import transition.TransitionType
import model.BlurType
import model.FeatureTimelineType as FeatureKind
import model.title
import model.color
import model.IconSize
import model.LoadState
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import ui.UiModifier
import units.IntPoint
import util.UiHelpers
import app.chart.ComposeComponents as UiKit
import zoom.AutoScrollTask

/**
 * Editor panel shared by several screens; [kind] selects the timeline (0), blur (1),
 * colour (2) or media picker (3) variant and with it the meaning of the other fields.
 */
class ColorPickerPanel {
    /**
     * Set once by the chosen constructor. content treats 0 as the timeline, 1 as the blur panel
     * and any other value as the colour column. headerBar and optionsRow only tell 1 apart from
     * the rest, so a kind 3 panel reaching them takes their colour branch.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 stores its EditorViewModel here and casts it back to read the fullscreen flag in
     * timeline, muteToggle and content. Kinds 1 and 2 store the cancel callback. The picker
     * constructor leaves it null.
     */
    @JvmField var owner: Any? = null
    /**
     * Kinds 0 to 2 store UiKit(0), cast back before every button, label, slider, image or loader
     * call. The picker methods cast the same field to PickerToolbar for header and footer, so a
     * kind 3 panel needs a toolbar assigned here before drawing.
     */
    @JvmField var kit: Any? = null
    /**
     * A StyleFactory in kinds 0 to 2, used for icons and text in headerBar, jumpButton and
     * optionsRow. pickerBody casts it to Coordinator for the preview, so in kind 3 it must hold a
     * Coordinator instead.
     */
    @JvmField var styles: Any? = null
    /**
     * TimelineState in kind 0, read by every timeline method. Kinds 1 and 2 store the done
     * callback here. mediaGrid casts it to MediaGrid, so the picker needs a grid assigned here.
     */
    @JvmField var controller: Any? = null
    /**
     * PreviewState in kind 0, the slider callback in kind 1 and the colour callback in kind 2.
     * pickerBody and pickerPanel read it as an ObservedState whose Boolean value switches between
     * preview and grid.
     */
    @JvmField var listener: Any? = null
    /**
     * A TimelinePainter(16) in kind 0, which draws features, handles, dividers and transitions. An
     * OptionList in kind 1 and the gradient callback in kind 2. In kind 3, pickerScreen writes the
     * PickerOptions here on each run, before pickerPanel and pickerBody read them.
     */
    @JvmField var painter: Any? = null
    /**
     * A Coordinator in kind 0 that supplies the timeline's pointer callbacks, and a
     * StyleFactory(0) in kind 1. In kind 2, the ColorPickerState with palettes and current
     * selections. In kind 3, the PickMode written by pickerScreen and read by pickerPanel and
     * onMediaClick.
     */
    @JvmField var helper: Any? = null
    /**
     * A scope built from the main dispatcher and a new job in kind 0, and a BlurController over
     * the given BlurState in kind 1. A StyleFactory(0) in kind 2, which optionsRow casts. In kind
     * 3, the StateHolder whose items list is the picker's selection, read by every selection
     * method.
     */
    @JvmField var state: Any? = null

    /**
     * Sets only kind and leaves every other field null. The picker methods cast state, kit,
     * styles, controller and listener with no null checks, so those must be assigned before any of
     * them runs. painter and helper are filled by pickerScreen itself.
     */
    constructor() {
        kind = 3
    }

    /** The picker's selection holder (state) and its kind 3 calls under the names its selection controller uses. */
    val delegate: Any? get() = state

    /** The colour panel's (kind 2) colour callback, kept in listener, under the name its carousel's handler (DispatchLambda kind 15) reads. */
    val onColorChange: Any? get() = listener

    /**
     * Fields under the names other callers read: the cancel callback (kind 0's view model) in owner (StickerDisposable),
     * the blur options in painter and its BlurController in state (DispatchLambda kinds 14/15), the picker's preview
     * flag in listener (InvokeAction), the colour panel's selections in helper and its change callbacks (ModelUpdateAction).
     */
    val onTappedCancel: Any? get() = owner
    /** The done callback (kinds 1 and 2) as UnitLambda0 (the cancel/done buttons' clicks) reads it. */
    val onTappedConfirm: Any? get() = controller
    /** The picker's (kind 3) mode and its selection controller as its add result (ResultCallback 26) reads them. */
    val selectionMode: Any? get() = helper
    /**
     * Returns owner uncast: the EditorViewModel in kind 0, the cancel callback in kinds 1 and 2,
     * and null for a fresh picker.
     */
    val picker: Any? get() = owner
    /**
     * Returns painter uncast, so its type follows kind: TimelinePainter, OptionList, gradient
     * callback or PickerOptions.
     */
    val palette: Any? get() = painter
    /**
     * Returns state uncast: the scope, BlurController, StyleFactory(0) or StateHolder depending on
     * kind.
     */
    val carousel: Any? get() = state
    /** The blur panel's (kind 1) BlurController in state, under the name its sliders' change (FloatLambda1) reads it by. */
    val viewModel: Any? get() = state
    /** Its buttons (kit) and text/icon models (styles) as the blur type row's items (ContentLambdaDispatcher kind 7) read them. */
    val buttons: Any? get() = kit
    /**
     * Returns styles uncast; only the constructors of kinds 0 to 2 fill it with a StyleFactory.
     */
    val attributeFactory: Any? get() = styles
    /**
     * Only the Boolean type argument is unchecked. A listener that is not a WritableState makes
     * this getter throw ClassCastException, as with the plain callbacks of kinds 1 and 2.
     */
    @Suppress("UNCHECKED_CAST")
    val expanded: WritableState<Boolean> get() = listener as WritableState<Boolean>
    /**
     * Only the kind 2 constructor stores a ColorPickerState in helper. The other constructors
     * store a Coordinator, a StyleFactory or nothing there, so the cast fails for them.
     */
    val annotationLoader: ColorPickerState get() = helper as ColorPickerState

    /**
     * Invokes whatever callback listener holds with the model and returns its result unchanged. In
     * kind 2 that is the onColorChange given to the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    fun onColorChanged(color: ColorModel) = (listener as Fn1<Any?, Any?>).invoke(color)

    /**
     * Same for painter, which holds onGradientChange only in kind 2. In kind 1 painter is an
     * OptionList, so this cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun onGradientChanged(gradient: GradientModel) = (painter as Fn1<Any?, Any?>).invoke(gradient)

    /**
     * Goes through onMediaClick, so the mode in helper and the item's isSelected flag decide
     * whether this adds an entry or removes one.
     */
    fun addItem(media: MediaModel, config: PickerConfig) = onMediaClick(media, config)

    /**
     * Removes at most one selection entry matching the item's path, and also its selection id when
     * the item carries one.
     */
    fun removeItem(media: MediaModel) = removeMedia(media)

    /**
     * Sets totalSelections to 0 and isSelected to false on every selected entry, then empties the
     * list.
     */
    fun refreshView() = clearSelection()

    /**
     * The blur panel's five restarted sections under the names its restart lambda (ViewModelLambda2) calls; its five kinds,
     * the last the default, taken in BlurRestart's order (content, blurSliders, optionsRow, blurPanel, headerBar).
     */
    fun updateTitle(changedFlags: Int, composer: UiComposer) = content(changedFlags, composer)

    /**
     * blurSliders may switch the controller from NoBlur to GaussianBlur while drawing, so this
     * restart can change the blur settings as a side effect.
     */
    fun updateSubtitle(changedFlags: Int, composer: UiComposer) = blurSliders(changedFlags, composer)

    /**
     * optionsRow draws the blur type row only when kind is 1; for other kinds it draws the colour
     * and gradient rows.
     */
    fun updateBody(changedFlags: Int, composer: UiComposer) = optionsRow(changedFlags, composer)

    /**
     * blurPanel stacks headerBar above blurSliders in a column and passes both only this panel's
     * change bits.
     */
    fun updateFooter(changedFlags: Int, composer: UiComposer) = blurPanel(changedFlags, composer)

    /**
     * In kind 1, headerBar places the blur type row from optionsRow between its cancel and done
     * buttons.
     */
    fun updateActions(changedFlags: Int, composer: UiComposer) = headerBar(changedFlags, composer)

    /** The picker panel as the picker screen (MediaPickerScreen, whose toolbar it is) draws and resets it. */
    @Suppress("UNUSED_PARAMETER")
    fun show(listener: Any?, modifier: Any?, composer: UiComposer, changedFlags: Int) =
        pickerScreen(helper as PickMode?, painter as PickerOptions?, composer, changedFlags)

    /**
     * Identical to refreshView: both end in clearSelection and leave the selection list empty.
     */
    fun reset() = clearSelection()

    /**
     * Only the element type is cast. addMedia runs Removals.filterInPlace on mediaList before
     * checking the limit, so whatever that call removes is gone from the caller's list even when
     * the add is refused.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadMedia(mediaList: StateList<*>, selectedFolder: String?, uiState: PickerConfig, onLoadedMedia: Fn1<*, *>) =
        addMedia(mediaList as StateList<Any?>, selectedFolder, uiState, onLoadedMedia)

    /**
     * Relaunches the thumbnail reset effect while the timeline is visible. The effect is a
     * ThumbEffect holding this panel, a TaskScope kept in the slot table, both list states and the
     * scroll reset state. changedFlags uses two bits per parameter, in the order thumbListState,
     * timeListState, this.
     */
    fun thumbScrollEffect(thumbListState: ListState, timeListState: ListState, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(1198866735)
        var dirty: Int
        // When the caller left bits 1 and 2 (mask 6) clear, the composer compares thumbListState
        // itself: 4 marks it changed, 2 unchanged. A caller that already knows passes those bits,
        // and they are kept as given.
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(thumbListState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // The second slot uses mask 0x30: 32 when timeListState changed, 16 when it did not, and
        // the caller's bits when it set any.
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(timeListState)) 32 else 16)
        }
        // The third slot (mask 0x180) tracks this panel by instance: 256 for a different instance,
        // 128 for the same one.
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the unchanged bit of each slot. It equals 146 (2 + 16 + 128) only
        // when all three inputs are unchanged and bit 0 is clear, the one case the composer may
        // skip. For dirty 2 + 32 + 128 = 162, 162 and 0x93 gives 130, so the body runs.
        if (composer.shouldRun(dirty and 1, dirty and 0x93 != 146)) {
            // When the value read for timelineState.visible is false, the method ends its group
            // immediately without launching anything. It still records a restart block (last
            // argument 5), so it can be re-invoked later.
            if (!(com.bumptech.glide.c_2.C(timelineState.visible, composer).value as Boolean)) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 5)
                }
                return
            }
            val resetState = com.bumptech.glide.c_2.C(timelineState.scrollReset, composer)
            // The TaskScope is created only while the slot is still EMPTY. Every later run reuses
            // it, and each rebuilt ThumbEffect receives the same scope.
            var cached = composer.remembered()
            val empty = Remembered.EMPTY
            if (cached === empty) {
                cached = Effects.rememberScope(composer)
                composer.storeRemembered(cached)
            }
            val taskScope = cached as TaskScope
            val value = resetState.value as Boolean
            // dirty and 0x70 == 32 means timeListState changed, and dirty and 0xe == 4 means
            // thumbListState changed. Together with instance checks on the panel and the scope and
            // a change check on resetState, they decide whether the stored ThumbEffect is
            // replaced.
            val invalid = composer.changedInstance(this) or composer.changedInstance(taskScope) or
                (dirty and 0x70 == 32) or (dirty and 0xe == 4) or composer.changed(resetState)
            var effect = composer.remembered()
            if (invalid || effect === empty) {
                val task = ThumbEffect(this, taskScope, thumbListState, timeListState, resetState, null, 3)
                composer.storeRemembered(task)
                effect = task
            }
            // The effect is launched with the current Boolean reset value as its key, so each flip
            // of that flag hands the launch a different key.
            Effects.launchEffect(effect as Fn2<*, *, *>, composer, value)
        } else {
            composer.skipGroup()
        }
        // Both exits record the same lists and the caller's original changedFlags. They differ
        // only in ListsRestart's last argument: 5 on the hidden path and 6 on the normal one.
        val scope = composer.endRestart() ?: return
        scope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 6)
    }

    /**
     * Draws the slider rows for the controller's current blur type, one column per call. The only
     * parameter is the panel itself, so dirty has one slot: 4 for a new instance, 2 for the same
     * one, always OR-ed onto the caller's bits. dirty and 3 != 2 holds unless that slot reads
     * unchanged with bit 0 clear.
     */
    fun blurSliders(changedFlags: Int, composer: UiComposer) {
        val blurController = state as BlurController
        composer.startRestart(-2114051813)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            // Before any setting is read, a NoBlur type is replaced with GaussianBlur through
            // setType. The settings() reads and the when below therefore never see NoBlur, and the
            // write happens during drawing.
            if (blurController.settings().type == BlurType.NoBlur) {
                blurController.setType(BlurType.GaussianBlur)
            }
            // settings() is called again for each field, and each call's result is used for that
            // one field only.
            val type = blurController.settings().type
            val radius = blurController.settings().radius
            val threshold = blurController.settings().threshold
            val channelOne = blurController.settings().channelOne
            val channelTwo = blurController.settings().channelTwo
            val channelThree = blurController.settings().channelThree
            val angle = blurController.settings().angle
            val modifier = StyleFactory.panelModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 63)
            val columnPolicy = ColumnPolicies.column(Arrangements.stacked, Alignments.start, composer, 6)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            // Emits the column node: a new node while inserting, otherwise the existing one is
            // reused. Then the measure policy, the composition locals, the key hash (only when
            // inserting or when the stored value differs) and finally the materialized modifier
            // are set. The same sequence opens every layout node in this class, and each ends with
            // endGroup(true).
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val empty = Remembered.EMPTY
            // Each blur type shows its own set of sliders
            when (type.ordinal) {
                // Ordinal 2 shows a radius slider and a threshold slider. Each BlurSliderChange
                // gets its own number: 3 and 4 here, 0 and 1 for ordinal 4, 5 to 7 for ordinal 7,
                // and 2 for every other ordinal.
                2 -> {
                    // Each branch opens a replace group with its own key. The branches occupy
                    // separate groups, and a change of blur type moves drawing into a different
                    // group.
                    composer.startReplace(-1838799733)
                    val radiusModel = SliderModel(null, radius, 0.0f, 0, null, 253)
                    val radiusChanged = composer.changedInstance(this)
                    // The change callback is built once and stored in the slot. It is rebuilt only
                    // when this panel instance changes, so a redraw with the same panel hands the
                    // same callback to sliderRow.
                    var onRadius = composer.remembered()
                    if (radiusChanged || onRadius === empty) {
                        onRadius = BlurSliderChange(this, 3)
                        composer.storeRemembered(onRadius)
                    }
                    // Moves this panel's slot from bits 1–3 to bits 13–15, where sliderRow reads
                    // its this slot. For example, dirty 4 becomes 16384; sliderRow then finds mask
                    // 0x6000 non-zero and keeps the bits instead of checking again.
                    val sliderFlags = dirty shl 12 and 0xe000
                    sliderRow(Theme.strings.radiusLabel, radiusModel, null, onRadius as Fn1<*, *>, composer, sliderFlags)
                    val thresholdModel = SliderModel(null, threshold, 0.0f, 0, null, 253)
                    val thresholdChanged = composer.changedInstance(this)
                    var onThreshold = composer.remembered()
                    if (thresholdChanged || onThreshold === empty) {
                        onThreshold = BlurSliderChange(this, 4)
                        composer.storeRemembered(onThreshold)
                    }
                    sliderRow(Theme.strings.thresholdLabel, thresholdModel, null, onThreshold as Fn1<*, *>, composer, sliderFlags)
                    composer.endGroup(false)
                }
                // Ordinal 4 pairs the radius slider with an angle slider, both passing the same
                // shifted flags.
                4 -> {
                    composer.startReplace(-1837651710)
                    val radiusModel = SliderModel(null, radius, 0.0f, 0, null, 253)
                    val radiusChanged = composer.changedInstance(this)
                    var onRadius = composer.remembered()
                    if (radiusChanged || onRadius === empty) {
                        onRadius = BlurSliderChange(this, 0)
                        composer.storeRemembered(onRadius)
                    }
                    val sliderFlags = dirty shl 12 and 0xe000
                    sliderRow(Theme.strings.radiusLabel, radiusModel, null, onRadius as Fn1<*, *>, composer, sliderFlags)
                    // Only the angle model receives a first argument, the pair 0 to 180; every
                    // other model in this method passes null there.
                    val angleModel = SliderModel(Pair(0.0f, 180.0f), angle, 0.0f, 0, null, 252)
                    val angleChanged = composer.changedInstance(this)
                    var onAngle = composer.remembered()
                    if (angleChanged || onAngle === empty) {
                        onAngle = BlurSliderChange(this, 1)
                        composer.storeRemembered(onAngle)
                    }
                    sliderRow(Theme.strings.angleLabel, angleModel, null, onAngle as Fn1<*, *>, composer, sliderFlags)
                    composer.endGroup(false)
                }
                // Ordinal 7 shows three sliders fed by channelOne, channelTwo and channelThree, in
                // that order.
                7 -> {
                    composer.startReplace(-1838351969)
                    val firstModel = SliderModel(null, channelOne, 0.0f, 0, null, 253)
                    val firstChanged = composer.changedInstance(this)
                    var onFirst = composer.remembered()
                    if (firstChanged || onFirst === empty) {
                        onFirst = BlurSliderChange(this, 5)
                        composer.storeRemembered(onFirst)
                    }
                    val sliderFlags = dirty shl 12 and 0xe000
                    sliderRow(Theme.strings.channelOneLabel, firstModel, null, onFirst as Fn1<*, *>, composer, sliderFlags)
                    val secondModel = SliderModel(null, channelTwo, 0.0f, 0, null, 253)
                    val secondChanged = composer.changedInstance(this)
                    var onSecond = composer.remembered()
                    if (secondChanged || onSecond === empty) {
                        onSecond = BlurSliderChange(this, 6)
                        composer.storeRemembered(onSecond)
                    }
                    sliderRow(Theme.strings.channelTwoLabel, secondModel, null, onSecond as Fn1<*, *>, composer, sliderFlags)
                    val thirdModel = SliderModel(null, channelThree, 0.0f, 0, null, 253)
                    val thirdChanged = composer.changedInstance(this)
                    var onThird = composer.remembered()
                    if (thirdChanged || onThird === empty) {
                        onThird = BlurSliderChange(this, 7)
                        composer.storeRemembered(onThird)
                    }
                    sliderRow(Theme.strings.channelThreeLabel, thirdModel, null, onThird as Fn1<*, *>, composer, sliderFlags)
                    composer.endGroup(false)
                }
                else -> {
                    // Every ordinal not listed above gets a single radius slider in its own
                    // replace group.
                    composer.startReplace(-613449767)
                    val radiusModel = SliderModel(null, radius, 0.0f, 0, null, 253)
                    val radiusChanged = composer.changedInstance(this)
                    var onRadius = composer.remembered()
                    if (radiusChanged || onRadius === empty) {
                        onRadius = BlurSliderChange(this, 2)
                        composer.storeRemembered(onRadius)
                    }
                    sliderRow(Theme.strings.radiusLabel, radiusModel, null, onRadius as Fn1<*, *>, composer, dirty shl 12 and 0xe000)
                    composer.endGroup(false)
                }
            }
            // Closes the column node opened before the when; each branch closed only its own
            // replace group.
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = BlurRestart(this, changedFlags, 1)
        }
    }

    /**
     * Draws one slider inside a 200 by 40 dp box. The model is recoloured with the theme's active
     * and inactive slider colours, and onChange is wrapped in an ItemLambda together with this
     * panel. Slots: model (mask 6), onChange (0x30) and this (0x180).
     */
    fun sliderControl(model: SliderModel, onChange: Fn1<*, *>, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(615239878)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(model)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(onChange)) 32 else 16)
        }
        // The this slot is only checked when the caller left mask 0x180 clear. sliderRow always
        // fills it, so on that path the composer does not compare the panel again.
        val flags = if (changedFlags and 0x180 == 0) dirty or (if (composer.changedInstance(this)) 256 else 128) else dirty
        if (composer.shouldRun(flags and 1, flags and 0x93 != 146)) {
            val width = Theme.dp(200.0f)
            val height = Theme.dp(40.0f)
            val modifier = androidx.compose.foundation.layout.c_2.k(ModifierRoot.root, width, height)
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val uiKit = kit as UiKit
            val value = model.value
            val colors = Theme.colors
            // copyOf keeps the model's value and swaps in colors.sliderActive and
            // colors.sliderInactive; the remaining arguments are constants.
            val styled = SliderModel.copyOf(model, value, 0L, colors.sliderActive, colors.sliderInactive, 61)
            // flags and 0x70 == 32 means onChange changed. In that case, or for a new panel
            // instance, the wrapper is rebuilt so it holds the current callback.
            val invalid = composer.changedInstance(this) or (flags and 0x70 == 32)
            var onValueChange = composer.remembered()
            if (invalid || onValueChange === Remembered.EMPTY) {
                onValueChange = ItemLambda(15, onChange, this)
                composer.storeRemembered(onValueChange)
            }
            uiKit.slider(BlurLambdas.thumb, styled, null, null, null, onValueChange as Fn1<*, *>, null, 0, false, false, composer, 6, 988)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = SliderRestart(this, model, onChange, changedFlags, 19)
        }
    }

    /**
     * Shows the thumbnail lazy row driven by listState. Its item content is a ScopeLambda built
     * once per panel instance. Slots: listState (mask 6) and this (0x30).
     */
    fun thumbnailRow(listState: ListState, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(-1761871312)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(listState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        // 0x13 keeps bit 0 and both unchanged bits. 18 = 2 + 16 means neither the list state nor
        // the panel changed and no forced run was requested.
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            val modifier = androidx.compose.foundation.layout.c_2.d(ModifierRoot.root, 1.0f)
            val invalid = composer.changedInstance(this)
            var content = composer.remembered()
            if (invalid || content === Remembered.EMPTY) {
                content = ScopeLambda(this, 0)
                composer.storeRemembered(content)
            }
            // listState is the row's second argument, so its bits move from mask 0xe to 0x70: a
            // changed list (4) becomes 32. The other bits of the final argument are passed as a
            // constant.
            LazyRows.row(modifier, listState, null, null, null, null, false, null, content as Fn1<*, *>, composer,
                (dirty shl 3 and 0x70) or 0xc00006, 380)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ListRestart(this, listState, changedFlags, 1)
        }
    }

    /**
     * Draws the mute toggle at the right end of a box sized from size. size packs two floats:
     * width in the high 32 bits, height in the low 32. Both comparisons, size as a Long and this
     * by instance, always run and are OR-ed onto the caller's bits.
     */
    fun muteToggle(size: Long, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(-1633095502)
        val dirty = (if (composer.changedLong(size)) 4 else 2) or changedFlags or (if (composer.changedInstance(this)) 32 else 16)
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            // The width is Float.fromBits of the high word. For size = (0x42C80000 shl 32) or
            // 0x42200000, the box is 100 wide and 40 high.
            val width = Float.fromBits((size shr 32).toInt())
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.m(ModifierRoot.root, width),
                    Float.fromBits((size and 0xffffffffL).toInt())
                ), 40.0f, 0.0f, 2
            )
            val boxPolicy = Boxes.policy(Alignments.centerEnd, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val empty = Remembered.EMPTY
            // The muted state object is taken from the TimelineState only on the first run and
            // kept in the slot. A later replacement of timelineState.muted is therefore not seen
            // by this method.
            var muted = composer.remembered()
            if (muted === empty) {
                muted = (controller as TimelineState).muted
                composer.storeRemembered(muted)
            }
            val mutedState = muted as WritableState<*>
            // The toggle is left out while the editor is fullscreen. The else branch opens an
            // empty replace group under a different key, so both paths leave the same nesting for
            // the shared endGroup(false).
            if (!(com.bumptech.glide.c_2.C((owner as EditorViewModel).fullscreen, composer).value as Boolean)) {
                composer.startReplace(-1119753122)
                val uiKit = kit as UiKit
                val isMuted = mutedState.value as Boolean
                val invalid = composer.changedInstance(this)
                var onToggle = composer.remembered()
                if (invalid || onToggle === empty) {
                    onToggle = ScopeLambda(this, 1)
                    composer.storeRemembered(onToggle)
                }
                uiKit.toggle(isMuted, onToggle as Fn1<*, *>, composer, 0)
            } else {
                composer.startReplace(-1143789034)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            // SizeRestart carries the packed size, so a re-invocation redraws the box with the
            // same dimensions.
            scope.block = SizeRestart(this, changedFlags, 0, size)
        }
    }

    /**
     * Builds the time ruler: one label per thumbnail, cached until zoom, duration or thumbnail
     * count changes, shown in a lazy row driven by listState. Slots: listState (mask 6) and this
     * (0x30).
     */
    fun timeRuler(listState: ListState, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(2059216957)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(listState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            val zoomFlow = timelineState.zoom
            val thumbs = timelineState.thumbs
            val zoomState = com.bumptech.glide.c_2.C(zoomFlow, composer)
            val durationState = com.bumptech.glide.c_2.C(timelineState.duration, composer)
            // Each run writes the observed duration back into timelineState before labels are
            // built. setDuration therefore runs on every recomposition of the ruler, not only when
            // the duration changes.
            timelineState.setDuration((durationState.value as Number).toLong())
            val zoom = (zoomState.value as Number).toFloat()
            val duration = (durationState.value as Number).toLong()
            val count = thumbs.size
            // Labels are keyed only on zoom, duration and thumbnail count. Other inputs read
            // during a rebuild, such as stepSeconds and totalDuration, do not trigger one on their
            // own.
            val invalid = composer.changedFloat(zoom) or composer.changedLong(duration) or composer.changedInt(count)
            var labels = composer.remembered()
            val empty = Remembered.EMPTY
            if (invalid || labels === empty) {
                val built = ArrayList<Any?>(Sizes.sizeOrDefault(thumbs, 10))
                labels = built
                // Every second tick gets a "mm:ss" label, the others a dot
                for (index in thumbs.indices) {
                    val two: Long = 2
                    val text: String
                    // Indices from 1 up to totalDuration * 2 / (stepSeconds * 1000000) + 1 get
                    // text. Index 0 and anything past that bound get an empty string. With
                    // totalDuration 10000000 and stepSeconds 1, the bound is 21.
                    if (index <= timelineState.totalDuration * two / (timelineState.stepSeconds() * 1000000L) + 1L && index != 0) {
                        // Within the bound, even indices are dots and odd ones carry a time. Index
                        // 121 with stepSeconds 1 gives half 60, seconds 60, minutes 1 and
                        // remainder 0, so the text is pad(1), a colon, then pad(0).
                        if (index % 2 == 0) {
                            text = "."
                        } else {
                            val half = index / 2
                            val seconds = timelineState.stepSeconds() * half
                            val sixty: Long = 60
                            val minutes = seconds / sixty
                            text = UiHelpers.concat(TimeFormat.pad(minutes), ":", TimeFormat.pad(seconds - sixty * minutes))
                        }
                    } else {
                        text = ""
                    }
                    val widthBits: Long
                    val heightBits: Int
                    if (index == 0) {
                        // A regular cell is max(stepWidth * stepSeconds * 1000000 / (2 *
                        // totalDuration), 1) wide and 12 high. stepWidth 40, stepSeconds 1 and
                        // totalDuration 10000000 give width 2. The first cell is CENTER_OFFSET
                        // minus half that width instead, here CENTER_OFFSET - 1.
                        widthBits = (TimelineState.CENTER_OFFSET - Math.max(
                            (timelineState.stepWidth * timelineState.stepSeconds() * 1000000L / (two * timelineState.totalDuration)).toFloat(),
                            1.0f
                        ) / 2).toRawBits().toLong()
                        heightBits = 12.0f.toRawBits()
                    } else {
                        widthBits = Math.max(
                            (timelineState.stepWidth * timelineState.stepSeconds() * 1000000L / (two * timelineState.totalDuration)).toFloat(),
                            1.0f
                        ).toRawBits().toLong()
                        heightBits = 12.0f.toRawBits()
                    }
                    // SizeValue takes the width bits in the high 32 and the height bits in the low
                    // 32, the same layout the other methods here unpack.
                    val cellSize = SizeValue((widthBits shl 32) or (heightBits.toLong() and 0xffffffffL))
                    built.add(Pair(text, cellSize))
                }
                composer.storeRemembered(labels)
            }
            val labelList = labels as List<*>
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.d(ModifierRoot.root, 1.0f), Theme.dp(8.0f)
            )
            // The content lambda follows the cached label list: a rebuild that creates a new list
            // instance also replaces the LabelItems content.
            val contentChanged = composer.changedInstance(labelList) or composer.changedInstance(this)
            var content = composer.remembered()
            if (contentChanged || content === empty) {
                content = LabelItems(18, labelList, this)
                composer.storeRemembered(content)
            }
            // As in thumbnailRow, listState's bits are moved into the row's second slot (mask
            // 0x70).
            LazyRows.row(modifier, listState, null, null, null, null, false, null, content as Fn1<*, *>, composer,
                (dirty shl 3 and 0x70) or 0xc00000, 380)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ListRestart(this, listState, changedFlags, 0)
        }
    }

    /**
     * Top of the timeline body. It shows a centred loader until loadState reads success. After
     * that it launches the duration task and the scroll follower, then draws a column of tracks
     * and features under the coordinator's pointer handlers, with the divider line and jump button
     * in the same box. Slots: thumbListState (6), timeListState (0x30), this (0x180).
     */
    fun timeline(thumbListState: ListState, timeListState: ListState, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(407082036)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(thumbListState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(timeListState)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x93 != 146)) {
            val visibleState = com.bumptech.glide.c_2.C(timelineState.visible, composer)
            val durationState = com.bumptech.glide.c_2.C(timelineState.duration, composer)
            val loaded = (com.bumptech.glide.c_2.C(timelineState.loadState, composer).value as LoadState) == LoadState.success
            val fullscreenState = com.bumptech.glide.c_2.C((owner as EditorViewModel).fullscreen, composer)
            // A hidden timeline ends its group immediately and records ListsRestart 3; nothing is
            // emitted and no effect is launched.
            if (!(visibleState.value as Boolean)) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 3)
                }
                return
            }
            val root = ModifierRoot.root
            // Until loadState is success, only a full-size box with the loader is drawn. Its
            // endGroup(true) closes the node and endGroup(false) closes the replace group.
            if (!loaded) {
                composer.startReplace(-1606193307)
                val modifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.d(root, 1.0f), 1.0f
                )
                val boxPolicy = Boxes.policy(Alignments.center, false)
                val hash = composer.keyHash.hashCode()
                val locals = composer.localMap()
                val materialized = Modifiers.materialize(composer, modifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
                Effects.setNode(NodeSetters.locals, composer, locals)
                if (composer.inserting || composer.remembered() != hash) {
                    ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                }
                Effects.setNode(NodeSetters.modifier, composer, materialized)
                (kit as UiKit).loader(0, composer)
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplace(-1605939758)
                // The task is kept in the slot and rebuilt when this panel or the duration state
                // changes. It is launched with the current duration as its key.
                val durationKey = (durationState.value as Number).toLong()
                val invalid = composer.changedInstance(this) or composer.changed(durationState)
                var task = composer.remembered()
                if (invalid || task === Remembered.EMPTY) {
                    task = TimelineTask(this, durationState, null, 8)
                    composer.storeRemembered(task)
                }
                Effects.launchEffect(task as Fn2<*, *, *>, composer, durationKey)
                // 0x3fe keeps the three parameter slots and drops bit 0, so scrollFollow and
                // timelineTracks get the per-argument bits without the force bit. For example,
                // dirty 277 (1 + 4 + 16 + 256) becomes 276.
                val forwarded = dirty and 0x3fe
                scrollFollow(thumbListState, timeListState, composer, forwarded)
                val boxPolicy = Boxes.policy(Alignments.topCenter, false)
                val hash = composer.keyHash.hashCode()
                val locals = composer.localMap()
                val materialized = Modifiers.materialize(composer, root)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
                Effects.setNode(NodeSetters.locals, composer, locals)
                if (composer.inserting || composer.remembered() != hash) {
                    ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                }
                Effects.setNode(NodeSetters.modifier, composer, materialized)
                val fillWidth = androidx.compose.foundation.layout.c_2.d(root, 1.0f)
                val coordinator = helper as Coordinator
                // PointerHandlers.modifier receives nine callbacks built on helper's Coordinator
                // and one null. Three of the callbacks also hold both list states. The result is
                // chained after the full-width modifier and applied to the column that holds the
                // tracks and features.
                val gestures = fillWidth.chain(
                    PointerHandlers.modifier(
                        PointerHandlers(), GestureCallback(coordinator, 0),
                        DragCallback(coordinator, thumbListState, timeListState, 16), GestureCallback(coordinator, 1),
                        TripleCallback(coordinator, thumbListState, timeListState, 7), null,
                        GestureCallback(coordinator, thumbListState, timeListState), GestureCallback(coordinator, 3),
                        GestureCallback(coordinator, 4), GestureCallback(coordinator, 5), 34
                    )
                )
                val columnPolicy = ColumnPolicies.column(Arrangements.topDown, Alignments.start, composer, 0)
                val columnHash = composer.keyHash.hashCode()
                val columnLocals = composer.localMap()
                val columnModifier = Modifiers.materialize(composer, gestures)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
                Effects.setNode(NodeSetters.locals, composer, columnLocals)
                if (composer.inserting || composer.remembered() != columnHash) {
                    ComposeSupport.updateKeyHash(columnHash, composer, columnHash, NodeSetters.keyHash)
                }
                Effects.setNode(NodeSetters.modifier, composer, columnModifier)
                timelineTracks(thumbListState, timeListState, composer, forwarded)
                // Moves this panel's slot from mask 0x180 to 0xe, the slot the one-parameter
                // helpers read: 256 becomes 4, 128 becomes 2.
                val selfFlags = dirty shr 6 and 0xe
                featureTrack(selfFlags, composer)
                // Closes the gesture column. dividerLine and jumpButton are then emitted into the
                // outer top-centre box, outside the area the pointer handlers cover.
                composer.endGroup(true)
                dividerLine(selfFlags, composer)
                // The jump button is left out in fullscreen. A replace group is opened in both
                // branches and closed once below.
                if (!(fullscreenState.value as Boolean)) {
                    composer.startReplace(590120565)
                    jumpButton(selfFlags, composer)
                } else {
                    composer.startReplace(577912269)
                }
                // Closes, in order, the jump button's replace group, the outer box node and the
                // loaded branch's replace group.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 4)
    }

    /**
     * Keeps the lists following the player's scroll position. It launches a ScrollEffect holding
     * both lists, this panel, a TaskScope kept for the life of the slot and the position state,
     * keyed on the current position.
     */
    fun scrollFollow(thumbListState: ListState, timeListState: ListState, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(18451493)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(thumbListState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(timeListState)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x93 != 146)) {
            val positionState = com.bumptech.glide.c_2.C((controller as TimelineState).scrollPosition, composer)
            var cached = composer.remembered()
            val empty = Remembered.EMPTY
            if (cached === empty) {
                cached = Effects.rememberScope(composer)
                composer.storeRemembered(cached)
            }
            val taskScope = cached as TaskScope
            val position = (positionState.value as Number).toLong()
            // The stored effect is replaced when timeListState (0x70 == 32) or thumbListState (0xe
            // == 4) changed, or when the position state, the panel or the scope differ.
            val invalid = (dirty and 0x70 == 32) or
                (composer.changed(positionState) or composer.changedInstance(this) or composer.changedInstance(taskScope)) or
                (dirty and 0xe == 4)
            var effect = composer.remembered()
            if (invalid || effect === empty) {
                // ScrollEffect takes timeListState before thumbListState, the reverse of this
                // method's parameter order.
                val follow = ScrollEffect(timeListState, thumbListState, this, taskScope, positionState, null)
                composer.storeRemembered(follow)
                effect = follow
            }
            Effects.launchEffect(effect as Fn2<*, *, *>, composer, position)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 7)
        }
    }

    /**
     * Registers a disposable effect built from ScopeLambda 3, keyed by the constant
     * UnitValue.INSTANCE. The lambda itself is rebuilt only when this panel instance changes.
     */
    fun disposeEffect(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(896138791)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val invalid = composer.changedInstance(this)
            var effect = composer.remembered()
            if (invalid || effect === Remembered.EMPTY) {
                effect = ScopeLambda(this, 3)
                composer.storeRemembered(effect)
            }
            Effects.disposableEffect(UnitValue.INSTANCE, effect as Fn1<*, *>, composer)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = PanelRestart(this, changedFlags, 1)
        }
    }

    /**
     * Draws a spread row: cancel, a middle item, done. In kind 1 the middle is the blur type row
     * from optionsRow, and the buttons use BlurAction 0 and 1. Every other kind gets a title
     * label, with ColorAction 0 and 1. Both branches need styles to be a StyleFactory and kit a
     * UiKit.
     */
    fun headerBar(changedFlags: Int, composer: UiComposer) {
        when (kind) {
            1 -> {
                val styleFactory = styles as StyleFactory
                composer.startRestart(648301107)
                val dirty = changedFlags or (if (composer.changedInstance(this)) 4 else 2)
                if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
                    val modifier = StyleFactory.rowModifier(0.0f, 3)
                    val rowPolicy = RowPolicies.row(Arrangements.spread, Alignments.centerVertically, composer, 54)
                    val hash = composer.keyHash.hashCode()
                    val locals = composer.localMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, rowPolicy)
                    Effects.setNode(NodeSetters.locals, composer, locals)
                    if (composer.inserting || composer.remembered() != hash) {
                        ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, materialized)
                    val cancelKit = kit as UiKit
                    val cancelIcon = styleFactory.iconFor(Icons.cancelIcon, true)
                    val cancelChanged = composer.changedInstance(this)
                    var onCancel = composer.remembered()
                    val empty = Remembered.EMPTY
                    if (cancelChanged || onCancel === empty) {
                        onCancel = BlurAction(this, 0)
                        composer.storeRemembered(onCancel)
                    }
                    cancelKit.iconButton(cancelIcon, false, onCancel as Fn0<*>, composer, 8, 2)
                    // optionsRow receives only this panel's slot (mask 0xe), the one slot it
                    // reads; bit 0 is not forwarded.
                    optionsRow(dirty and 0xe, composer)
                    val doneKit = kit as UiKit
                    val doneIcon = styleFactory.iconFor(Icons.doneIcon, true)
                    val doneChanged = composer.changedInstance(this)
                    var onDone = composer.remembered()
                    if (doneChanged || onDone === empty) {
                        onDone = BlurAction(this, 1)
                        composer.storeRemembered(onDone)
                    }
                    doneKit.iconButton(doneIcon, false, onDone as Fn0<*>, composer, 8, 2)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = BlurRestart(this, changedFlags, 4)
                }
                return
            }
            else -> {
                val styleFactory = styles as StyleFactory
                composer.startRestart(1912854391)
                val dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
                if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
                    val modifier = StyleFactory.rowModifier(0.0f, 3)
                    val rowPolicy = RowPolicies.row(Arrangements.spread, Alignments.centerVertically, composer, 54)
                    val hash = composer.keyHash.hashCode()
                    val locals = composer.localMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, rowPolicy)
                    Effects.setNode(NodeSetters.locals, composer, locals)
                    if (composer.inserting || composer.remembered() != hash) {
                        ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, materialized)
                    val cancelKit = kit as UiKit
                    val cancelIcon = styleFactory.iconFor(Icons.cancelIcon, true)
                    val cancelChanged = composer.changedInstance(this)
                    var onCancel = composer.remembered()
                    val empty = Remembered.EMPTY
                    if (cancelChanged || onCancel === empty) {
                        // The cancel and done actions are stored once and rebuilt only for a new
                        // panel instance, so repeated redraws hand the buttons the same objects.
                        onCancel = ColorAction(this, 0)
                        composer.storeRemembered(onCancel)
                    }
                    cancelKit.iconButton(cancelIcon, false, onCancel as Fn0<*>, composer, 8, 2)
                    val titleKit = kit as UiKit
                    val title = Theme.strings.panelTitle
                    titleKit.label(TextModel(title, TextSizes.title, Theme.colors.iconTint, null, null, null, 504), false, null, composer, 8, 6)
                    val doneKit = kit as UiKit
                    val doneIcon = styleFactory.iconFor(Icons.doneIcon, true)
                    val doneChanged = composer.changedInstance(this)
                    var onDone = composer.remembered()
                    if (doneChanged || onDone === empty) {
                        onDone = ColorAction(this, 1)
                        composer.storeRemembered(onDone)
                    }
                    doneKit.iconButton(doneIcon, false, onDone as Fn0<*>, composer, 8, 2)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    // ColorRestart 1 re-invokes headerBar, whose kind check picks this branch
                    // again.
                    scope.block = ColorRestart(this, changedFlags, 1)
                }
                return
            }
        }
    }

    /**
     * A column of the media grid over the current selection, a PickerDimens.spacing spacer and the
     * toolbar footer. It reads state as a StateHolder and kit as a PickerToolbar.
     */
    fun pickerContent(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(-354978288)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val root = ModifierRoot.root
            val modifier = androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.d(root, 1.0f))
            val columnPolicy = ColumnPolicies.column(Arrangements.topDown, Alignments.centerHorizontally, composer, 48)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            @Suppress("UNCHECKED_CAST")
            mediaGrid((state as StateHolder).items as StateList<Any?>, composer, dirty shl 3 and 0x70)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(root, PickerDimens.spacing))
            (kit as PickerToolbar).footer(0, composer)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = PickerRestart(this, changedFlags, 0)
        }
    }

    /**
     * Draws controller's MediaGrid inside a top-start box sized from the screen's smaller side.
     * selected is checked with changed in mask 6, and this with changedInstance in mask 0x30.
     */
    fun mediaGrid(selected: StateList<Any?>, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(328508520)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(selected)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            val modifier = androidx.compose.foundation.layout.c_2.d(ModifierRoot.root, 1.0f)
            val width = ScreenSize.width
            val height = ScreenSize.height
            val bounded = androidx.compose.foundation.layout.c_2.f(
                modifier, Math.min(width, height).toFloat() * 0, Math.min(width, height).toFloat() * 420
            )
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, bounded)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val grid = controller as MediaGrid
            val mode = PickMode.SINGLE
            // The grid is configured with the selection list, PickMode.SINGLE and a
            // SelectionHandler bound to this panel. The handler is created anew on every run
            // rather than stored.
            val handler = SelectionHandler(this)
            grid.grid(GridConfig(selected, null, null, mode, handler, null, 262), composer, 0)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            // GalleryRestart stores selected, so a re-invocation draws the same list.
            scope.block = GalleryRestart(this, changedFlags, 9, selected)
        }
    }

    /**
     * Stores options in painter and mode in helper on every run, then draws pickerPanel, which
     * reads both back. A null mode is compared as -1 and any other mode as its ordinal, so
     * switching mode or clearing it counts as a change.
     */
    fun pickerScreen(mode: PickMode?, options: PickerOptions?, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(-780723769)
        val dirty = (if (composer.changedInt(if (mode == null) -1 else mode.ordinal)) 4 else 2) or changedFlags or
            (if (composer.changed(options)) 32 else 16) or (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldRun(dirty and 1, dirty and 0x93 != 146)) {
            // These writes happen only when the group runs. When it is skipped, painter and helper
            // keep the values from the previous run.
            painter = options
            helper = mode
            // Moves this panel's slot from 0x180 to 0xe for pickerPanel's single slot.
            pickerPanel(dirty shr 6 and 0xe, composer)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ModeRestart(this, mode, options, changedFlags, 1)
        }
    }

    /**
     * Chooses between the coordinator's preview of the selection and pickerContent, using the
     * Boolean in listener. Each branch opens its own replace group, so switching tears down one
     * and builds the other.
     */
    fun pickerBody(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(-1115494808)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val showPreview = (listener as ObservedState<*>).value as Boolean
            if (showPreview) {
                composer.startReplace(1751317587)
                @Suppress("UNCHECKED_CAST")
                (styles as Coordinator).preview((state as StateHolder).items as StateList<Any?>, painter as PickerOptions, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplace(1751319658)
                pickerContent(dirty and 0xe, composer)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = PickerRestart(this, changedFlags, 3)
        }
    }

    /**
     * Draws the toolbar header above pickerBody in a full-width column with the scheme background.
     */
    fun pickerPanel(changedFlags: Int, composer: UiComposer) {
        val holder = state as StateHolder
        composer.startRestart(-474947284)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val mode = helper as PickMode
            @Suppress("UNCHECKED_CAST")
            val selected = holder.items as StateList<Any?>
            // The bottom bar only appears once something is picked in a multi-pick mode
            if (selected.size <= 0 || mode == PickMode.SINGLE) {
                // Leaving early also skips pickerBody, so neither preview nor grid is drawn from
                // here. PickerRestart 1 is still recorded, so the panel can be re-invoked.
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = PickerRestart(this, changedFlags, 1)
                }
                return
            }
            val modifier = androidx.compose.foundation.a_2.c(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.o(androidx.compose.foundation.layout.c_2.d(ModifierRoot.root, 1.0f)),
                    PickerColors.scheme.background, Graphics.rectangle
                ), TouchSource(), null, false, NoOpAction(12), 28
            )
            val columnPolicy = ColumnPolicies.column(Arrangements.spread, Alignments.start, composer, 6)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val toolbar = kit as PickerToolbar
            val showPreview = (listener as ObservedState<*>).value as Boolean
            val count = selected.size
            val options = painter as PickerOptions
            val invalid = composer.changedInstance(this)
            var onAction = composer.remembered()
            if (invalid || onAction === Remembered.EMPTY) {
                onAction = PickerAction(this, 0)
                composer.storeRemembered(onAction)
            }
            // The header gets the preview flag, the selection count, the options and a
            // PickerAction bound to this panel. The action is rebuilt only when the panel instance
            // changes.
            toolbar.header(showPreview, count, options, onAction as Fn0<*>, composer, 0)
            pickerBody(dirty and 0xe, composer)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = PickerRestart(this, changedFlags, 2)
    }

    /**
     * Adds the new items of mediaList to the selection and reports SUCCESS through a
     * TripleCallback wrapping onResult. It reports PREMIUM_FEATURE instead when the filtered list
     * plus the current selection would exceed config.maxCount; in that case nothing is added.
     */
    fun addMedia(mediaList: StateList<Any?>, category: String?, config: PickerConfig, onResult: Fn1<*, *>) {
        val holder = state as StateHolder
        val callback = TripleCallback(onResult, this, mediaList, 29)
        @Suppress("UNCHECKED_CAST")
        val selected = holder.items as StateList<Any?>
        // known starts as the paths already selected, so an item whose path is already selected is
        // never added a second time.
        val paths = ArrayList<Any?>(Sizes.sizeOrDefault(selected, 10))
        val selectedIterator = selected.listIterator()
        while (selectedIterator.hasNext()) {
            paths.add((selectedIterator.next() as MediaModel).path)
        }
        val known = HashSet<Any?>(Capacities.mapCapacity(Sizes.sizeOrDefault(paths, 12)))
        Copies.into(paths, known)
        // mediaList is filtered in place before the limit check, so the caller's list is changed
        // on both outcomes.
        Removals.filterInPlace(mediaList, MediaPredicate(18), false)
        val size = selected.size
        // The limit counts every item left in mediaList, including ones whose path is already
        // selected. With 3 selected and 5 listed, maxCount 8 passes and 7 fails.
        if (mediaList.size + size <= config.maxCount) {
            val formats = config.allowedFormats
            if (!formats.isEmpty()) {
                val mediaIterator = mediaList.listIterator()
                while (mediaIterator.hasNext()) {
                    val name = (mediaIterator.next() as MediaModel).name
                    if (name != null) {
                        Strings.afterLast('.', name, "")
                    }
                    if (formats.isEmpty()) {
                        continue
                    }
                    val formatIterator = formats.iterator()
                    if (formatIterator.hasNext()) {
                        throw ComposeSupport.unexpectedItem(formatIterator)
                    }
                }
            }
            val added = ArrayList<Any?>()
            val mediaIterator = mediaList.listIterator()
            while (mediaIterator.hasNext()) {
                val item = mediaIterator.next()
                val media = item as MediaModel
                // known is only updated after this loop, so two new items in mediaList that share
                // a path are both added.
                if (!known.contains(media.path)) {
                    val itemCategory = media.mediaType.category
                    // A null or empty category, or "All", accepts any item; otherwise the item's
                    // mediaType.category must equal it exactly.
                    if (category != null && category.length != 0) {
                        if (category != "All" && category != itemCategory) {
                            continue
                        }
                    }
                    added.add(item)
                }
            }
            selected.addAll(added)
            val addedPaths = ArrayList<Any?>(Sizes.sizeOrDefault(added, 10))
            for (item in added) {
                addedPaths.add((item as MediaModel).path)
            }
            known.addAll(addedPaths)
            for (item in added) {
                val media = item as MediaModel
                val mode = config.pickMode
                val isSelected = media.isSelected
                // In SINGLE mode each added item is marked selected and its totalSelections is
                // raised by one. In the other modes isSelected is toggled, so an item already
                // flagged ends up unflagged.
                when (mode) {
                    PickMode.SINGLE -> {
                        isSelected.value = true
                        val totalSelections = media.totalSelections
                        totalSelections.value = (totalSelections.value as Number).toInt() + 1
                    }
                    else -> isSelected.value = !(isSelected.value as Boolean)
                }
            }
            callback.invoke(PickResult.SUCCESS)
            return
        }
        callback.invoke(PickResult.PREMIUM_FEATURE)
    }

    /**
     * Appends a new selection entry for media and reports the outcome through a ResultCallback
     * bound to this panel and the item. With an empty allowedFormats and a selection size other
     * than maxCount, it appends a copy under a fresh id and reports SUCCESS. At exactly maxCount
     * it undoes one count and reports PREMIUM_FEATURE.
     */
    fun selectMedia(media: MediaModel, config: PickerConfig) {
        val holder = state as StateHolder
        val callback = ResultCallback(26, this, media)
        @Suppress("UNCHECKED_CAST")
        val selected = holder.items as StateList<Any?>
        val name = media.name
        val isSelected = media.isSelected
        val totalSelections = media.totalSelections
        val formats = config.allowedFormats
        if (formats.isEmpty()) {
            // The comparison is exact: with maxCount 5, four entries allow a fifth, and five
            // entries refuse the next.
            if (selected.size != config.maxCount) {
                if (!formats.isEmpty()) {
                    if (name != null) {
                        Strings.afterLast('.', name, "")
                    }
                    if (!formats.isEmpty()) {
                        val formatIterator = formats.iterator()
                        if (formatIterator.hasNext()) {
                            throw ComposeSupport.unexpectedItem(formatIterator)
                        }
                    }
                }
                // Random (version 4) UUID identifying this selection
                val bytes = ByteArray(16)
                RandomSource.DEFAULT.source().nextBytes(bytes)
                // Byte 6 keeps its low nibble and gets 4 above it, so 0xb7 becomes 0x47. Byte 8
                // keeps its low six bits and gets binary 10 above them, so 0xf3 becomes 0xb3.
                bytes[6] = (bytes[6].toInt() and 0xf or 0x40).toByte()
                bytes[8] = (bytes[8].toInt() and 0x3f or 0x80).toByte()
                val builder = StringBuilder()
                var position = 0
                var index = 0
                // Each of the 16 bytes gives two hex digits, high nibble first. A hyphen goes
                // before bytes 4, 6, 8 and 10, giving 36 characters in groups of 8, 4, 4, 4 and 12
                // digits.
                while (position < 16) {
                    val value = bytes[position]
                    val nextIndex = index + 1
                    if (CollectionUtils.listOf(arrayOf(4, 6, 8, 10)).contains(index)) {
                        builder.append('-')
                    }
                    val low = value.toInt() and 0xf
                    // Masking with 0xf0 before the shift drops the sign extension of negative
                    // bytes. Byte -1 gives 0xf0 ushr 4 = 15, so 'f', followed by 'f' from the low
                    // nibble.
                    builder.append("0123456789abcdef"[(value.toInt() and 0xf0) ushr 4])
                    builder.append("0123456789abcdef"[low])
                    position++
                    index = nextIndex
                }
                val selectionId = builder.toString()
                // The new entry takes the generated id as its first argument and copies every
                // other field of media in order, including media's own isSelected and
                // totalSelections states.
                selected.add(
                    MediaModel(
                        selectionId, media.name, media.source, media.path, media.sizeBytes, media.mimeType,
                        media.durationMs, media.mediaType, media.addedAt, media.modifiedAt, media.thumbnail,
                        isSelected, totalSelections
                    )
                )
                callback.invoke(PickResult.SUCCESS)
                return
            }
            // At the limit, the count drops by one and the item is unflagged once it reaches zero
            // or below. A count of 1 becomes 0 and clears isSelected; 2 becomes 1 and keeps it.
            totalSelections.value = (totalSelections.value as Number).toInt() - 1
            if ((totalSelections.value as Number).toInt() <= 0) {
                isSelected.value = false
            }
            callback.invoke(PickResult.PREMIUM_FEATURE)
            return
        }
        val extension: String?
        if (name != null) {
            extension = Strings.afterLast('.', name, "")
        } else {
            extension = null
        }
        if (extension != null && extension.length != 0 && !formats.isEmpty()) {
            val formatIterator = formats.iterator()
            if (formatIterator.hasNext()) {
                throw ComposeSupport.unexpectedItem(formatIterator)
            }
        }
        // The same count decrement and unflagging happen before UNSUPPORTED_FILE is reported.
        totalSelections.value = (totalSelections.value as Number).toInt() - 1
        if ((totalSelections.value as Number).toInt() <= 0) {
            isSelected.value = false
        }
        callback.invoke(PickResult.UNSUPPORTED_FILE)
    }

    /**
     * SINGLE mode always goes to selectMedia. Other modes read the item's isSelected flag: true
     * adds an entry through selectMedia, false removes one through removeMedia. The flag must
     * therefore already hold the state the click should produce.
     */
    fun onMediaClick(media: MediaModel, config: PickerConfig) {
        val mode = helper as PickMode
        when (mode) {
            PickMode.SINGLE -> {
                selectMedia(media, config)
                return
            }
            else -> {
                if (media.isSelected.value as Boolean) {
                    selectMedia(media, config)
                    return
                }
                removeMedia(media)
                return
            }
        }
    }

    /**
     * Places the action icon in a top-end box whose bottom padding is derived from the thumbnail
     * size, and binds ClickAction 11 to it, stored once per panel instance.
     */
    fun jumpButton(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(2054423391)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val styleFactory = styles as StyleFactory
            val icon = StyleFactory.iconModel(styleFactory, Icons.actionIcon, Colors.light, IconSize.xxl, 16)
            // The padding is (THUMB_SIZE + 16) / 2 + 28 - 24 dp; a THUMB_SIZE of 40 would give 28
            // + 4 = 32 dp.
            val bottom = Theme.dp((TimelineState.THUMB_SIZE + 16.0f) / 2 + 28.0f - 24)
            val modifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.c(ModifierRoot.root, 1.0f), 0.0f, bottom, 1
            )
            val boxPolicy = Boxes.policy(Alignments.topEnd, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val uiKit = kit as UiKit
            val invalid = composer.changedInstance(this)
            var onClick = composer.remembered()
            if (invalid || onClick === Remembered.EMPTY) {
                onClick = ClickAction(this, 11)
                composer.storeRemembered(onClick)
            }
            uiKit.iconButton(icon, false, onClick as Fn0<*>, composer, 8, 2)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = TimelineRestart(this, changedFlags, 5)
        }
    }

    /**
     * Kind 1 draws a 268 dp lazy row of blur types. Every other kind draws the colour and gradient
     * rows of a ColorPickerState, which only kind 2's constructor supplies, so other kinds fail at
     * the casts.
     */
    fun optionsRow(changedFlags: Int, composer: UiComposer) {
        val variant = kind
        val changedBit = 4
        val empty = Remembered.EMPTY
        when (variant) {
            1 -> {
                composer.startRestart(818125029)
                // changedBit is 4, so dirty gets 4 for a new panel instance and 2 otherwise, OR-ed
                // onto the caller's bits without the usual mask check.
                val dirty = changedFlags or (if (!composer.changedInstance(this)) 2 else changedBit)
                if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
                    val type = (state as BlurController).settings().type
                    val width = Theme.dp(268.0f)
                    val modifier = androidx.compose.foundation.layout.c_2.m(ModifierRoot.root, width)
                    val alignment = Alignments.centerVertically
                    // The row content is rebuilt when the panel or the current type's ordinal
                    // changes, so choosing another blur type hands the items a new current type.
                    val invalid = composer.changedInstance(this) or composer.changedInt(type.ordinal)
                    var content = composer.remembered()
                    if (invalid || content === empty) {
                        content = ItemLambda(14, this, type)
                        composer.storeRemembered(content)
                    }
                    LazyRows.row(modifier, null, null, null, alignment, null, false, null, content as Fn1<*, *>, composer, 196608, 478)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = BlurRestart(this, changedFlags, 2)
                }
                return
            }
            else -> {
                val styleFactory = styles as StyleFactory
                val cellStyles = state as StyleFactory
                val pickerState = helper as ColorPickerState
                composer.startRestart(1665840005)
                val dirty = changedFlags or (if (!composer.changedInstance(this)) 2 else changedBit)
                if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
                    // The current colour and gradient are read from pickerState's observable
                    // values and passed to their rows as the current choice.
                    val colorState = com.bumptech.glide.c_2.C(pickerState.selectedColor as ObservableValue<*>, composer)
                    val gradientState = com.bumptech.glide.c_2.C(pickerState.selectedGradient as ObservableValue<*>, composer)
                    val modifier = StyleFactory.panelModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 63)
                    val columnPolicy = ColumnPolicies.column(
                        Arrangements.aligned(0.0f, Alignments.centerVertically), Alignments.centerHorizontally, composer, 54
                    )
                    val hash = composer.keyHash.hashCode()
                    val locals = composer.localMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
                    Effects.setNode(NodeSetters.locals, composer, locals)
                    if (composer.inserting || composer.remembered() != hash) {
                        ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, materialized)
                    val colorCell = StyleFactory.cellModifier()
                    val topStart = Alignments.topStart
                    val colorPolicy = Boxes.policy(topStart, false)
                    val colorHash = composer.keyHash.hashCode()
                    val colorLocals = composer.localMap()
                    val colorModifier = Modifiers.materialize(composer, colorCell)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, colorPolicy)
                    Effects.setNode(NodeSetters.locals, composer, colorLocals)
                    if (composer.inserting || composer.remembered() != colorHash) {
                        ComposeSupport.updateKeyHash(colorHash, composer, colorHash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, colorModifier)
                    val colorKit = kit as UiKit
                    val colorTitle = Theme.strings.colorTitle
                    val colorText = StyleFactory.titleText(colorTitle)
                    val colors = pickerState.colors as ArrayList<*>
                    val currentColor = colorState.value as ColorModel
                    val colorChanged = composer.changedInstance(this)
                    var onColor = composer.remembered()
                    if (colorChanged || onColor === empty) {
                        // ColorChange 0 receives colour picks and ColorChange 1 gradient picks.
                        // Each is stored once and rebuilt only for a new panel instance.
                        onColor = ColorChange(this, 0)
                        composer.storeRemembered(onColor)
                    }
                    colorKit.colorRow(colorText, colors, currentColor, onColor as Fn1<*, *>, composer, 520, 0)
                    composer.endGroup(true)
                    val gradientCell = StyleFactory.cellModifier()
                    val gradientPolicy = Boxes.policy(topStart, false)
                    val gradientHash = composer.keyHash.hashCode()
                    val gradientLocals = composer.localMap()
                    val gradientModifier = Modifiers.materialize(composer, gradientCell)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, gradientPolicy)
                    Effects.setNode(NodeSetters.locals, composer, gradientLocals)
                    if (composer.inserting || composer.remembered() != gradientHash) {
                        ComposeSupport.updateKeyHash(gradientHash, composer, gradientHash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, gradientModifier)
                    val gradientKit = kit as UiKit
                    val gradientText = StyleFactory.titleText(Theme.strings.gradientTitle)
                    val gradients = pickerState.gradients as ArrayList<*>
                    val currentGradient = gradientState.value as GradientModel
                    val gradientChanged = composer.changedInstance(this)
                    var onGradient = composer.remembered()
                    if (gradientChanged || onGradient === empty) {
                        onGradient = ColorChange(this, 1)
                        composer.storeRemembered(onGradient)
                    }
                    gradientKit.gradientRow(gradientText, gradients, currentGradient, onGradient as Fn1<*, *>, composer, 520, 0)
                    composer.endGroup(true)
                    // The first endGroup closes the gradient cell, the second the outer column.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = ColorRestart(this, changedFlags, 2)
                }
                return
            }
        }
    }

    /**
     * Draws a box filled with colors.sliderActive in a rectangle shape, sized with Theme.dp(1.0f)
     * and 1.0f. It has no inputs of its own, so only bit 0 of changedFlags reaches shouldRun.
     */
    fun dividerLine(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(-952657391)
        val skipBit = changedFlags and 1
        if (composer.shouldRun(skipBit, skipBit != 0)) {
            val color = Theme.colors.sliderActive
            val shape = Graphics.rectangle
            Boxes.box(
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.a_2.b(ModifierRoot.root, color, shape), Theme.dp(1.0f)
                    ), 1.0f
                ), composer, 0
            )
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = TimelineRestart(this, changedFlags, 0)
        }
    }

    /**
     * A column holding headerBar above blurSliders. Both get this panel's slot (mask 0xe) without
     * bit 0, so each compares nothing else on its own.
     */
    fun blurPanel(changedFlags: Int, composer: UiComposer) {
        composer.startRestart(725142242)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val modifier = StyleFactory.columnModifier(0.0f, 3)
            val columnPolicy = ColumnPolicies.column(Arrangements.aligned(0.0f, Alignments.top), Alignments.start, composer, 54)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val forwarded = dirty and 0xe
            headerBar(forwarded, composer)
            blurSliders(forwarded, composer)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = BlurRestart(this, changedFlags, 3)
        }
    }

    /**
     * One slider line: a 12 dp padded box around a spread row of a 30 dp bullet icon, a 60 dp
     * label cell, sliderControl, and a 60 dp cell with the value truncated to an integer. Slots:
     * label (6), model (0x30), modifier (0x380, never checked), onChange (0x1c00, checked with
     * 0xc00) and this (0xe000, checked with 0x6000).
     */
    fun sliderRow(label: String, model: SliderModel, modifier: UiModifier?, onChange: Fn1<*, *>, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(901213606)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(label)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(model)) 32 else 16)
        }
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInstance(onChange)) 2048 else 1024)
        }
        val flags = if (changedFlags and 0x6000 == 0) dirty or (if (composer.changedInstance(this)) 16384 else 8192) else dirty
        val resultModifier: UiModifier?
        if (composer.shouldRun(flags and 1, flags and 0x2413 != 9234)) {
            val root = ModifierRoot.root
            val padded = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(root, 1.0f), Theme.dp(12.0f), 0.0f, 2
            )
            val center = Alignments.center
            val outerPolicy = Boxes.policy(center, false)
            val outerHash = composer.keyHash.hashCode()
            val outerLocals = composer.localMap()
            val outerModifier = Modifiers.materialize(composer, padded)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, outerPolicy)
            Effects.setNode(NodeSetters.locals, composer, outerLocals)
            if (composer.inserting || composer.remembered() != outerHash) {
                ComposeSupport.updateKeyHash(outerHash, composer, outerHash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, outerModifier)
            val rowPolicy = RowPolicies.row(Arrangements.spread, Alignments.centerVertically, composer, 54)
            val rowHash = composer.keyHash.hashCode()
            val rowLocals = composer.localMap()
            val rowModifier = Modifiers.materialize(composer, root)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, rowPolicy)
            Effects.setNode(NodeSetters.locals, composer, rowLocals)
            if (composer.inserting || composer.remembered() != rowHash) {
                ComposeSupport.updateKeyHash(rowHash, composer, rowHash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, rowModifier)
            val iconCell = androidx.compose.foundation.layout.c_2.m(root, Theme.dp(30.0f))
            val iconPolicy = Boxes.policy(center, false)
            val iconHash = composer.keyHash.hashCode()
            val iconLocals = composer.localMap()
            val iconModifier = Modifiers.materialize(composer, iconCell)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, iconPolicy)
            Effects.setNode(NodeSetters.locals, composer, iconLocals)
            if (composer.inserting || composer.remembered() != iconHash) {
                ComposeSupport.updateKeyHash(iconHash, composer, iconHash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, iconModifier)
            (kit as UiKit).iconButton(
                IconModel(Icons.bulletIcon, 0, IconSize.sm, Theme.colors.iconTint, null, 0, 0, null, 0, 2034),
                false, null, composer, 8, 6
            )
            composer.endGroup(true)
            val labelCell = androidx.compose.foundation.layout.c_2.m(root, Theme.dp(60.0f))
            val labelPolicy = Boxes.policy(center, false)
            val labelHash = composer.keyHash.hashCode()
            val labelLocals = composer.localMap()
            val labelModifier = Modifiers.materialize(composer, labelCell)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, labelPolicy)
            Effects.setNode(NodeSetters.locals, composer, labelLocals)
            if (composer.inserting || composer.remembered() != labelHash) {
                ComposeSupport.updateKeyHash(labelHash, composer, labelHash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, labelModifier)
            val labelKit = kit as UiKit
            labelKit.label(StyleFactory.labelText(label), false, null, composer, 8, 6)
            composer.endGroup(true)
            val shifted = flags shr 6
            // Re-slots the bits for sliderControl: model 0x70 to 0xe, onChange 0x1c00 to 0x70,
            // this 0xe000 to 0x380. A changed model (32), unchanged onChange (1024) and unchanged
            // panel (8192) become 4 + 16 + 128 = 148.
            sliderControl(model, onChange, composer, (flags shr 3 and 0xe) or (shifted and 0x70) or (shifted and 0x380))
            val valueCell = androidx.compose.foundation.layout.c_2.m(root, Theme.dp(60.0f))
            val valuePolicy = Boxes.policy(center, false)
            val valueHash = composer.keyHash.hashCode()
            val valueLocals = composer.localMap()
            val valueModifier = Modifiers.materialize(composer, valueCell)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, valuePolicy)
            Effects.setNode(NodeSetters.locals, composer, valueLocals)
            if (composer.inserting || composer.remembered() != valueHash) {
                ComposeSupport.updateKeyHash(valueHash, composer, valueHash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, valueModifier)
            (kit as UiKit).label(StyleFactory.labelText(model.value.toInt().toString()), false, null, composer, 8, 6)
            composer.endGroup(true)
            composer.endGroup(true)
            composer.endGroup(true)
            // After a run the restart block gets root; after a skip it gets the caller's modifier
            // back.
            resultModifier = root
        } else {
            composer.skipGroup()
            resultModifier = modifier
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = SliderRowRestart(this, label, model, resultModifier, onChange, changedFlags)
        }
    }

    /**
     * The reorder view shown while a file is selected. Every other file's thumbnail is placed by
     * its distance from the selected one and nudged when the drag passes it. The selected
     * thumbnail is drawn last, at the current drag offset.
     */
    fun fileThumbnails(changedFlags: Int, composer: UiComposer) {
        val timelineState = controller as TimelineState
        composer.startRestart(-512562751)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val selectedFlow = timelineState.selectedFile
            val dragFlow = timelineState.dragOffset
            val selectedState = com.bumptech.glide.c_2.C(selectedFlow, composer)
            // With the empty file selected, nothing is drawn and TimelineRestart 2 is recorded
            // instead.
            if ((selectedState.value as FileConfig) == Theme.emptyFile) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = TimelineRestart(this, changedFlags, 2)
                }
                return
            }
            val dragState = com.bumptech.glide.c_2.C(dragFlow, composer)
            composer.startReplace(1348445363)
            for (item in timelineState.files()) {
                val config = item as FileConfig
                if (config.id() != (selectedState.value as FileConfig).id()) {
                    composer.startReplace(1453509739)
                    val thumbnail = timelineState.thumbnailOf(config)
                    val selectedIndex = timelineState.files().indexOf(timelineState.selectedFile.current())
                    val index = timelineState.files().indexOf(config)
                    val dragX = (TimelineState.unpackDrag(timelineState.dragOrigin) shr 32).toInt()
                    // step multiplies the value of Theme.dp(44.0f) by the system display density,
                    // so at density 2 it is 88 if that value is 44.
                    val step = Theme.dp(44.0f).value * Resources.getSystem().displayMetrics.density
                    val origin = dragX.toFloat()
                    // Thumbnails sit whole steps away from the drag origin. With step 100, origin
                    // 500 and the selected file at index 3, the file at index 2 starts at 400 and
                    // the one at index 4 at 600.
                    var x = origin - (selectedIndex - index) * step
                    val dragged = ((dragFlow.current() as IntPoint).packed shr 32).toInt().toFloat()
                    val half = step / 2
                    // Thumbnails passed by the dragged one shift one slot to make room
                    val right = x + half
                    // A left neighbour whose x + half the drag has reached moves right one step:
                    // dragged 440 against 450 moves index 2 from 400 to 500. A right neighbour at
                    // 600 has x - half = 550 and moves to 500 once dragged reaches 550.
                    if (dragged <= right && right <= origin) {
                        x += step
                    } else {
                        val left = x - half
                        if (origin <= left && left <= dragged) {
                            x -= step
                        }
                    }
                    // x is stored as an integer in the high 32 bits; the low half, y, is always 0.
                    val offset = (x.toInt().toLong() shl 32) or (0L and 0xffffffffL)
                    // 0x48 sets bits 8 and 0x40, which make fileThumbnail compare the config and
                    // the thumbnail by instance. dirty shl 9 and 0x1c00 moves this panel's slot to
                    // the fourth slot, so 4 becomes 2048.
                    fileThumbnail(config, thumbnail, offset, composer, 0x48 or (dirty shl 9 and 0x1c00))
                } else {
                    // The selected file opens an empty replace group here, so every iteration
                    // closes one group the same way. It is drawn after the loop.
                    composer.startReplace(1437657517)
                }
                composer.endGroup(false)
            }
            composer.endGroup(false)
            val selectedConfig = selectedState.value as FileConfig
            val selectedThumbnail = timelineState.thumbnailOf(selectedState.value as FileConfig)
            val dragOffset = (dragState.value as IntPoint).packed
            fileThumbnail(selectedConfig, selectedThumbnail, dragOffset, composer, 0x48 or (dirty shl 9 and 0x1c00))
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = TimelineRestart(this, changedFlags, 3)
    }

    /**
     * Draws the feature being dragged at the pointer position, snapped to rows and clamped to the
     * timeline, and stores the final offset in timelineState.movingOffset. The drawing is tinted
     * muted when the feature found at the current start time cannot be placed.
     */
    fun movingFeature(movingFeature: FeatureItem, scale: Float, baseX: Float, rowCount: Int, dragPosition: Long, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(-1992769643)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(movingFeature)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedFloat(scale)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedFloat(baseX)) 256 else 128)
        }
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInt(rowCount)) 2048 else 1024)
        }
        if (changedFlags and 0x6000 == 0) {
            dirty = dirty or (if (composer.changedLong(dragPosition)) 16384 else 8192)
        }
        if (0x30000 and changedFlags == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 131072 else 65536)
        }
        // Six slots. 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536 is the all-unchanged pattern under
        // mask 0x12493.
        if (composer.shouldRun(dirty and 1, 0x12493 and dirty != 74898)) {
            val moving = timelineState.isMoving()
            val startFlow = timelineState.startTime
            // When nothing is moving, the group ends early with MovingRestart 0 and nothing is
            // drawn.
            if (!moving) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = MovingRestart(this, movingFeature, scale, baseX, rowCount, dragPosition, changedFlags, 0)
                }
                return
            }
            val range = Pair(movingFeature.start(), movingFeature.end())
            val track = movingFeature.track()
            val startTime = (startFlow.current() as Number).toLong()
            val padding = timelineState.leftPadding
            val movingFlow = timelineState.movingFeature
            // layoutFeature returns the size first and the offset second. Each is unpacked from
            // its high and low 32 bits into width and height, or x and y.
            val layout = timelineState.layoutFeature(32.0f, range, track, scale, baseX, rowCount, false)
            val offset = layout.second as OffsetValue
            val offsetX = Float.fromBits((offset.packed shr 32).toInt())
            val offsetY = Float.fromBits((offset.packed and 0xffffffffL).toInt())
            val size = layout.first as SizeValue
            val width = Float.fromBits((size.packed shr 32).toInt())
            val height = Float.fromBits((size.packed and 0xffffffffL).toInt())
            // The drawn position is the laid-out offset plus the drag delta from
            // timelineState.dragOrigin, on each axis.
            var x = Float.fromBits((dragPosition shr 32).toInt()) - Float.fromBits((timelineState.dragOrigin shr 32).toInt()) + offsetX
            val rawY = Float.fromBits((dragPosition and 0xffffffffL).toInt()) -
                Float.fromBits((timelineState.dragOrigin and 0xffffffffL).toInt()) + offsetY
            // With a 100 px row and rowCount 0, rawY 130 leaves remainder 30 and snaps to 100,
            // while rawY 170 leaves 70, above the half row, and snaps to 200. rawY -30 keeps
            // remainder -30 and yields 0, because Kotlin's % keeps the dividend's sign.
            val bottom = rowCount + rawY
            // Snap the vertical position to the nearest 36dp row
            var y = (if (bottom % Pixels.toPx(Theme.dp(36.0f)) > Pixels.toPx(Theme.dp(18.0f))) rawY + Pixels.toPx(Theme.dp(36.0f)) else rawY) -
                bottom % Pixels.toPx(Theme.dp(36.0f))
            // Only Filter, Adjust and EFFECTS features are held inside the player's total
            // duration. x is pulled back so that x + width does not pass timeToPx(totalDuration) +
            // padding - timeToPx(startTime).
            if ((movingFlow.current() as FeatureItem).kind() == FeatureKind.Filter ||
                (movingFlow.current() as FeatureItem).kind() == FeatureKind.Adjust ||
                (movingFlow.current() as FeatureItem).kind() == FeatureKind.EFFECTS
            ) {
                val limit = timelineState.timeToPx(timelineState.player.totalDuration(), scale) + padding - timelineState.timeToPx(startTime, scale)
                if (x + width > limit) {
                    x = limit - width
                }
            }
            val negativeStart = -startTime
            // Every feature is held at or to the right of time zero on screen, which is
            // timeToPx(-startTime) + padding.
            if (x < timelineState.timeToPx(negativeStart, scale) + padding) {
                x = timelineState.timeToPx(negativeStart, scale) + padding
            }
            // Dragging above the track area scrolls up by the overshoot and pins y to 0. Dragging
            // past the last row scrolls by one row plus the distance beyond trackAreaHeight, and
            // pins y one row above the bottom.
            if (y < 0.0f) {
                timelineState.scrollVertically(y.toInt())
                y = 0.0f
            }
            if (y > timelineState.trackAreaHeight - Pixels.toPx(Theme.dp(36.0f))) {
                val overflow = y - timelineState.trackAreaHeight
                timelineState.scrollVertically((Pixels.toPx(Theme.dp(36.0f)) + overflow).toInt())
                y = timelineState.trackAreaHeight - Pixels.toPx(Theme.dp(36.0f))
            }
            // Width and height, then x and y, are repacked into Longs. movingOffset receives x in
            // the high 32 bits and y in the low 32.
            val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            val packedOffset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val xBits = (packedOffset shr 32).toInt()
            val xValue = Float.fromBits(xBits)
            val yBits = (packedOffset and 0xffffffffL).toInt()
            val yValue = Float.fromBits(yBits)
            val xRaw = xValue.toRawBits().toLong()
            timelineState.movingOffset = (yValue.toRawBits().toLong() and 0xffffffffL) or (xRaw shl 32)
            val current = timelineState.featureAt((startFlow.current() as Number).toLong())
            val color = Graphics.colorOf(movingFeature.kind().color)
            val placementOwner = controller as TimelineState
            val currentId = current.id()
            // The placement check is made for the feature found at the current start time, not for
            // movingFeature. When canPlace rejects its track and range, Colors.muted replaces the
            // kind's colour.
            val tint = if (!placementOwner.canPlace(current.track(), current.start(), current.end(), currentId)) Colors.muted else color
            (painter as TimelinePainter).drawFeature(
                movingFeature.kind().title, movingFeature.label(), tint,
                Float.fromBits((packedSize shr 32).toInt()), Float.fromBits((packedSize and 0xffffffffL).toInt()),
                Float.fromBits(xBits), Float.fromBits(yBits),
                timelineState.isActive(Theme.emptyFeature.id), 0.5f, composer, 1174405120
            )
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = MovingRestart(this, movingFeature, scale, baseX, rowCount, dragPosition, changedFlags, 1)
    }

    /**
     * Draws one 44 dp file thumbnail at a packed integer offset. Its frames come from a
     * TimelineTask launched with the constant Unit key and rebuilt when the panel or the thumbnail
     * changes.
     */
    fun fileThumbnail(movingFileConfig: FileConfig, thumbnail: FileThumbnail, offset: Long, composer: UiComposer, changedFlags: Int) {
        composer.startRestart(1578467455)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            // Bit 8 from the caller switches the config comparison from changed to
            // changedInstance; bit 0x40 does the same for the thumbnail.
            val configChanged = if (changedFlags and 8 == 0) composer.changed(movingFileConfig) else composer.changedInstance(movingFileConfig)
            dirty = (if (configChanged) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            val thumbnailChanged = if (changedFlags and 0x40 == 0) composer.changed(thumbnail) else composer.changedInstance(thumbnail)
            dirty = dirty or (if (thumbnailChanged) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedLong(offset)) 256 else 128)
        }
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 2048 else 1024)
        }
        // Mask 0x493 against 1170 = 2 + 16 + 128 + 1024 covers config, thumbnail, offset and this.
        if (composer.shouldRun(dirty and 1, dirty and 0x493 != 1170)) {
            // An empty file config draws nothing and records FileRestart 0.
            if (movingFileConfig == Theme.emptyFile) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = FileRestart(this, movingFileConfig, thumbnail, offset, changedFlags, 0)
                    return
                }
                return
            }
            val framesState = com.bumptech.glide.c_2.C(thumbnail.frames, composer)
            // The task is replaced when the panel changes, when the thumbnail slot reads changed
            // (32), or when instance comparison is on and the composer reports a new thumbnail
            // instance.
            val invalid = composer.changedInstance(this) or
                ((dirty and 0x70 == 32) || (dirty and 0x40 != 0 && composer.changedInstance(thumbnail)))
            var task = composer.remembered()
            val empty = Remembered.EMPTY
            if (invalid || task === empty) {
                task = TimelineTask(this, thumbnail, null, 7)
                composer.storeRemembered(task)
            }
            Effects.launchEffect(task as Fn2<*, *, *>, composer, UnitValue.INSTANCE)
            val side = Theme.dp(44.0f)
            val sized = androidx.compose.foundation.layout.c_2.j(ModifierRoot.root, side)
            // dirty and 0x380 == 256 means the offset changed; the OffsetLambda holding it is then
            // rebuilt.
            val offsetChanged = dirty and 0x380 == 256
            var offsetLambda = composer.remembered()
            if (offsetChanged || offsetLambda === empty) {
                offsetLambda = OffsetLambda(offset, 2)
                composer.storeRemembered(offsetLambda)
            }
            val placed = androidx.compose.foundation.layout.a_2.i(sized, offsetLambda as Fn1<*, *>)
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, placed)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val uiKit = kit as UiKit
            val frame = framesState.value as ImageFrame
            val thumbSize = TimelineState.THUMB_SIZE
            // THUMB_SIZE's bits go into both halves, so the image is requested as a THUMB_SIZE
            // square.
            uiKit.image(frame, (thumbSize.toRawBits().toLong() shl 32) or (thumbSize.toRawBits().toLong() and 0xffffffffL), null, composer, 0, 4)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = FileRestart(this, movingFileConfig, thumbnail, offset, changedFlags, 1)
        }
    }

    /**
     * Draws the selected feature with its handles, then records the drawn width and position in
     * timelineState through updateHandles. The layout uses the timeStamp pair as the time range,
     * not the feature's own start and end.
     */
    fun selectedFeature(timeStamp: Pair<*, *>, selectedFeature: FeatureItem, scale: Float, baseX: Float, rowCount: Int, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(-2043891675)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(timeStamp)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(selectedFeature)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedFloat(scale)) 256 else 128)
        }
        if (changedFlags and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedFloat(baseX)) 2048 else 1024)
        }
        if (changedFlags and 0x6000 == 0) {
            dirty = dirty or (if (composer.changedInt(rowCount)) 16384 else 8192)
        }
        if (0x30000 and changedFlags == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 131072 else 65536)
        }
        if (composer.shouldRun(dirty and 1, 0x12493 and dirty != 74898)) {
            // A selected feature carrying the empty feature's id draws nothing and records
            // FeatureRestart 0.
            if (selectedFeature.id() == Theme.emptyFeature.id) {
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = FeatureRestart(this, timeStamp, selectedFeature, scale, baseX, rowCount, changedFlags, 0)
                }
                return
            }
            val layoutOwner = controller as TimelineState
            val track = selectedFeature.track()
            val layout = layoutOwner.layoutFeature(32.0f, timeStamp, track, scale, baseX, rowCount, false)
            val first = layout.first
            val second = layout.second
            val timelinePainter = painter as TimelinePainter
            val title = selectedFeature.kind().title
            val label = selectedFeature.label()
            val color = Graphics.colorOf(selectedFeature.kind().color)
            val size = first as SizeValue
            val width = Float.fromBits((size.packed shr 32).toInt())
            val height = Float.fromBits((size.packed and 0xffffffffL).toInt())
            val offset = second as OffsetValue
            timelinePainter.drawFeature(
                title, label, color, width, height, Float.fromBits((offset.packed shr 32).toInt()),
                Float.fromBits((offset.packed and 0xffffffffL).toInt()), timelineState.isActive(selectedFeature.id()),
                1.0f, composer, 1174405120
            )
            (painter as TimelinePainter).drawHandles(
                Float.fromBits((size.packed shr 32).toInt()), Float.fromBits((offset.packed shr 32).toInt()),
                Float.fromBits((offset.packed and 0xffffffffL).toInt()), 32, false, composer, 2124800, 32
            )
            timelineState.updateHandles(
                Float.fromBits((size.packed shr 32).toInt()), Float.fromBits((offset.packed shr 32).toInt()),
                Float.fromBits((offset.packed and 0xffffffffL).toInt())
            )
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = FeatureRestart(this, timeStamp, selectedFeature, scale, baseX, rowCount, changedFlags, 1)
    }

    /**
     * Draws a divider at the start of every file after the first, placed at the sum of the
     * durations before it.
     */
    fun dividers(scale: Float, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(-26909082)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedFloat(scale)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            val startState = com.bumptech.glide.c_2.C(timelineState.startTime, composer)
            val shiftState = com.bumptech.glide.c_2.C(timelineState.scrollShift, composer)
            var elapsed = 0L
            var index = 0
            for (item in timelineState.files()) {
                val config = item as FileConfig
                if (index > 0) {
                    composer.startReplace(-2142685207)
                    val padding = timelineState.leftPadding
                    // x is turned back into dp: (timeToPx(elapsed) + padding - timeToPx(start) -
                    // shift - 1 dp in px) / density. At density 2, 300 + 40 - 100 - 20 - 2 = 218
                    // px gives 109.
                    val x = (timelineState.timeToPx(elapsed, scale) + padding -
                        timelineState.timeToPx((startState.value as Number).toLong(), scale) -
                        (shiftState.value as Number).toFloat() -
                        Theme.dp(1.0f).value * Resources.getSystem().displayMetrics.density) /
                        Resources.getSystem().displayMetrics.density
                    val y = Theme.dp(0.0f)
                    (painter as TimelinePainter).drawDivider(
                        Corners.rounded(0), androidx.compose.foundation.layout.a_2.j(ModifierRoot.root, x, y),
                        Theme.colors.dividerColor, composer, 262576
                    )
                } else {
                    composer.startReplace(2120791576)
                }
                composer.endGroup(false)
                // elapsed grows after each file, so file i is placed at the total duration of
                // files 0 to i - 1.
                elapsed = config.duration() + elapsed
                index++
            }
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ScaleRestart(this, scale, changedFlags, 1)
        }
    }

    /**
     * Draws a 20 dp transition marker at each boundary between files, 10 dp left of the boundary
     * and 12 dp down. It uses the same pixel-to-dp conversion as dividers.
     */
    fun transitions(scale: Float, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(1131214655)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedFloat(scale)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x13 != 18)) {
            val startState = com.bumptech.glide.c_2.C(timelineState.startTime, composer)
            val shiftState = com.bumptech.glide.c_2.C(timelineState.scrollShift, composer)
            var elapsed = 0L
            var index = 0
            for (item in timelineState.files()) {
                val next = index + 1
                val config = item as FileConfig
                if (index > 0) {
                    composer.startReplace(-257555388)
                    val padding = timelineState.leftPadding
                    val x = (timelineState.timeToPx(elapsed, scale) + padding -
                        timelineState.timeToPx((startState.value as Number).toLong(), scale) -
                        (shiftState.value as Number).toFloat() -
                        Theme.dp(10.0f).value * Resources.getSystem().displayMetrics.density) /
                        Resources.getSystem().displayMetrics.density
                    val y = Theme.dp(12.0f)
                    val files = timelineState.files()
                    // index is lowered to read the file before the boundary, and restored from
                    // next at the end of the iteration. With three files, the boundaries at index
                    // 1 and 2 show the transitions of files 0 and 1.
                    index--
                    // The transition belongs to the file before this boundary
                    val type = (files[index] as FileConfig).transition.type
                    val none = TransitionType.NONE
                    val root = ModifierRoot.root
                    // A file whose transition type is NONE gets drawTransition with corner 4, size
                    // 20 and the theme's fill and stroke colours; any other type gets
                    // drawTransitionIcon.
                    if (type == none) {
                        composer.startReplace(-257040075)
                        val timelinePainter = painter as TimelinePainter
                        val shape = Corners.rounded(4)
                        val placed = androidx.compose.foundation.layout.a_2.j(root, x, y)
                        val colors = Theme.colors
                        timelinePainter.drawTransition(shape, 20, placed, colors.transitionFill, colors.transitionStroke, composer, 2097584, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplace(407365550)
                        (painter as TimelinePainter).drawTransitionIcon(
                            androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.layout.c_2.j(root, Theme.dp(20.0f)), x, y
                            ), composer, 64
                        )
                        composer.endGroup(false)
                    }
                } else {
                    composer.startReplace(-290297185)
                }
                composer.endGroup(false)
                elapsed = config.duration() + elapsed
                index = next
            }
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ScaleRestart(this, scale, changedFlags, 0)
        }
    }

    /**
     * Draws every feature of timelineState in a scrollable box of height TRACK_HEIGHT minus 16 dp,
     * leaving out the moving and selected features. It then calls movingFeature and
     * selectedFeature with the same scale, base x and row count.
     */
    fun featureTrack(changedFlags: Int, composer: UiComposer) {
        val timelineState = controller as TimelineState
        composer.startRestart(-2131108579)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            val scaleFlow = timelineState.scale
            // scaleFlow and scaleValue are the same object: the first is read into scaleState for
            // the layout scale, the second through current() to convert startTime into pixels.
            val scaleValue = timelineState.scale
            val padding = timelineState.leftPadding
            val scaleState = com.bumptech.glide.c_2.C(scaleFlow, composer)
            val rowsState = com.bumptech.glide.c_2.C(timelineState.rowCount, composer)
            val selectedState = com.bumptech.glide.c_2.C(timelineState.selectedFeature, composer)
            val movingState = com.bumptech.glide.c_2.C(timelineState.movingFeature, composer)
            val dragState = com.bumptech.glide.c_2.C(timelineState.dragPosition, composer)
            val stampState = com.bumptech.glide.c_2.C(timelineState.timeStamp, composer)
            val startState = com.bumptech.glide.c_2.C(timelineState.startTime, composer)
            val shiftState = com.bumptech.glide.c_2.C(timelineState.scrollShift, composer)
            val empty = Remembered.EMPTY
            if (composer.remembered() === empty) {
                composer.storeRemembered(timelineState.rowState)
            }
            // Two nested Scrolls.scroll wrappers, with true and then false as their last argument,
            // each get their own remembered scroll state.
            val modifier = Scrolls.scroll(
                Scrolls.scroll(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.c_2.b(ModifierRoot.root, 1.0f),
                            TimelineState.TRACK_HEIGHT - Theme.dp(16.0f)
                        ), Theme.dp(8.0f), 0.0f
                    ), Scrolls.rememberState(composer), true
                ), Scrolls.rememberState(composer), false
            )
            val invalid = composer.changedInstance(this)
            var onPositioned = composer.remembered()
            if (invalid || onPositioned === empty) {
                onPositioned = ScopeLambda(this, 2)
                composer.storeRemembered(onPositioned)
            }
            val positioned = androidx.compose.ui.layout.a_2.d(modifier, onPositioned as Fn1<*, *>)
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, positioned)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val features = Copies.toList(timelineState.features())
            composer.startReplace(1174876157)
            for (item in features) {
                val feature = item as FeatureItem
                composer.startReplace(2061458058)
                // The moving and the selected feature are drawn separately on top
                if (timelineState.isMoving() && feature.id() == (movingState.value as FeatureItem).id() ||
                    (selectedState.value as FeatureItem).id() == feature.id()
                ) {
                    // Skipped features still close their replace group before continuing, so every
                    // iteration opens and closes exactly one group.
                    composer.endGroup(false)
                    continue
                }
                val layoutOwner = controller as TimelineState
                val range = Pair(feature.start(), feature.end())
                val track = feature.track()
                val scale = (scaleState.value as Number).toFloat()
                val currentScale = (scaleValue.current() as Number).toFloat()
                // The base x for every feature is startTime in pixels at the current scale, plus
                // padding, plus the scroll shift. A startTime of 300 px, padding 40 and shift 20
                // give 360.
                val startX = timelineState.timeToPx((startState.value as Number).toLong(), currentScale) + padding
                val layout = layoutOwner.layoutFeature(
                    32.0f, range, track, scale, (shiftState.value as Number).toFloat() + startX,
                    (rowsState.value as Number).toInt(), false
                )
                val second = layout.second
                val first = layout.first
                val timelinePainter = painter as TimelinePainter
                val title = feature.kind().title
                val label = feature.label()
                val color = Graphics.colorOf(feature.kind().color)
                val size = first as SizeValue
                val width = Float.fromBits((size.packed shr 32).toInt())
                val height = Float.fromBits((size.packed and 0xffffffffL).toInt())
                val offset = second as OffsetValue
                timelinePainter.drawFeature(
                    title, label, color, width, height, Float.fromBits((offset.packed shr 32).toInt()),
                    Float.fromBits((offset.packed and 0xffffffffL).toInt()), timelineState.isActive(feature.id()),
                    1.0f, composer, 1174405120
                )
                composer.endGroup(false)
            }
            composer.endGroup(false)
            val moving = movingState.value as FeatureItem
            val movingScale = (scaleState.value as Number).toFloat()
            val movingCurrentScale = (scaleValue.current() as Number).toFloat()
            val movingStart = timelineState.timeToPx((startState.value as Number).toLong(), movingCurrentScale) + padding
            val movingBaseX = (shiftState.value as Number).toFloat() + movingStart
            val rows = (rowsState.value as Number).toInt()
            val dragPosition = (dragState.value as OffsetValue).packed
            // Moves this panel's slot from 0xe to 0x70000, the sixth slot of movingFeature and
            // selectedFeature, so 4 becomes 131072. Their other slots stay 0, which makes each
            // callee compare those inputs itself.
            val forwarded = dirty shl 15 and 0x70000
            movingFeature(moving, movingScale, movingBaseX, rows, dragPosition, composer, forwarded)
            val stamp = stampState.value as Pair<*, *>
            val selected = selectedState.value as FeatureItem
            val selectedScale = (scaleState.value as Number).toFloat()
            val selectedCurrentScale = (scaleValue.current() as Number).toFloat()
            val selectedStart = timelineState.timeToPx((startState.value as Number).toLong(), selectedCurrentScale) + padding
            selectedFeature(
                stamp, selected, selectedScale, (shiftState.value as Number).toFloat() + selectedStart,
                (rowsState.value as Number).toInt(), composer, forwarded
            )
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = TimelineRestart(this, changedFlags, 4)
        }
    }

    /**
     * Builds the track area. A ScrollTask keyed on zoom and duration feeds remembered items,
     * factor and shift states. The time ruler comes next, then a 60 dp box holding either the
     * reorder thumbnails, or the thumbnail row with dividers and transitions or the active file's
     * handles.
     */
    fun timelineTracks(thumbListState: ListState, timeListState: ListState, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(313969537)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(thumbListState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(timeListState)) 32 else 16)
        }
        val flags = if (changedFlags and 0x180 == 0) dirty or (if (composer.changedInstance(this)) 256 else 128) else dirty
        if (composer.shouldRun(flags and 1, flags and 0x93 != 146)) {
            val zoomState = com.bumptech.glide.c_2.C(timelineState.zoom, composer)
            val durationState = com.bumptech.glide.c_2.C(timelineState.duration, composer)
            val empty = Remembered.EMPTY
            if (composer.remembered() === empty) {
                composer.storeRemembered(timelineState.rowState)
            }
            val selectedState = com.bumptech.glide.c_2.C(timelineState.selectedFile, composer)
            var items = composer.remembered()
            if (items === empty) {
                // items, factor and shift start as an empty list, 1.0 and 0, persist across runs,
                // and are handed to every rebuilt ScrollTask.
                items = Effects.stateOf(EmptyList.INSTANCE)
                composer.storeRemembered(items)
            }
            val itemsState = items as WritableState<*>
            var factor = composer.remembered()
            if (factor === empty) {
                factor = Effects.stateOf(1.0f)
                composer.storeRemembered(factor)
            }
            val factorState = factor as WritableState<*>
            var shift = composer.remembered()
            if (shift === empty) {
                shift = Effects.stateOf(0L)
                composer.storeRemembered(shift)
            }
            val shiftState = shift as WritableState<*>
            var active = composer.remembered()
            if (active === empty) {
                active = timelineState.activeFile
                composer.storeRemembered(active)
            }
            val activeState = active as WritableState<*>
            val scaleState = com.bumptech.glide.c_2.C(timelineState.scale, composer)
            val zoomKey = (zoomState.value as Number).toFloat()
            val durationKey = (durationState.value as Number).toLong()
            val thumbFlags = flags and 0xe
            // thumbFlags == 4 means thumbListState changed. That, a new panel instance, or a zoom
            // or duration change rebuilds the task.
            val invalid = (thumbFlags == 4) or composer.changedInstance(this) or composer.changed(zoomState) or composer.changed(durationState)
            var task = composer.remembered()
            if (invalid || task === empty) {
                task = ScrollTask(thumbListState, itemsState, factorState, shiftState, this, zoomState, durationState, null, 1)
                composer.storeRemembered(task)
            }
            Effects.launchEffectPair(zoomKey, durationKey, task as Fn2<*, *, *>, composer)
            // Shifting by 3 moves timeListState from 0x70 to 0xe and this from 0x380 to 0x70,
            // timeRuler's two slots. Flags 2 + 32 + 128 = 162 become 20 = 4 + 16.
            val shifted = flags shr 3
            val selfFlags = shifted and 0x70
            timeRuler(timeListState, composer, shifted and 0x7e)
            val height = Theme.dp(60.0f)
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(ModifierRoot.root, height), 1.0f
                ), Theme.dp(8.0f)
            )
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            val selectedFile = selectedState.value as FileConfig
            val emptyFile = Theme.emptyFile
            // A selected file switches the box to the reorder thumbnails. Otherwise the thumbnail
            // row is shown, followed by dividers and transitions when no file is active, or the
            // active file's handles when one is.
            if (selectedFile != emptyFile) {
                composer.startReplace(766180916)
                fileThumbnails(flags shr 6 and 0xe, composer)
                composer.endGroup(false)
            } else {
                composer.startReplace(-2018144383)
                // thumbFlags keeps thumbListState in slot 1 and selfFlags puts this in slot 2,
                // matching thumbnailRow's parameter order.
                thumbnailRow(thumbListState, composer, thumbFlags or selfFlags)
                if ((activeState.value as FileConfig) == emptyFile) {
                    composer.startReplace(-2018057490)
                    // selfFlags fills only the this slot; the scale slot stays 0, so dividers and
                    // transitions compare the scale themselves.
                    dividers((scaleState.value as Number).toFloat(), composer, selfFlags)
                    transitions((scaleState.value as Number).toFloat(), composer, selfFlags)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-2017933397)
                    activeFileHandles(flags shr 6 and 0xe, composer)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            }
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 0)
        }
    }

    /**
     * The entry point chosen by kind. 0 assembles the timeline with its effects, 1 delegates to
     * blurPanel, and any other value draws the colour column of headerBar over optionsRow.
     */
    fun content(changedFlags: Int, composer: UiComposer) {
        val variant = kind
        val changedBit = 4
        val changedMask = true
        when (variant) {
            0 -> {
                composer.startRestart(243315294)
                val dirty = changedFlags or (if (!composer.changedInstance(this)) 2 else changedBit)
                if (composer.shouldRun(dirty and 1, if (dirty and 3 == 2) false else changedMask)) {
                    // Two list states are remembered for the whole timeline, one for the thumbnail
                    // row and one for the time ruler. Both are passed to every effect and child
                    // below.
                    val thumbListState = ListStates.remember(composer)
                    val timeListState = ListStates.remember(composer)
                    val fullscreenState = com.bumptech.glide.c_2.C((owner as EditorViewModel).fullscreen, composer)
                    val key = true
                    val invalid = composer.changedInstance(this) or composer.changed(timeListState) or composer.changed(thumbListState)
                    var effect = composer.remembered()
                    if (invalid || effect === Remembered.EMPTY) {
                        // SyncEffect is launched with the constant key true and rebuilt when the
                        // panel or either list changes.
                        effect = SyncEffect(this, timeListState, thumbListState, null, 1)
                        composer.storeRemembered(effect)
                    }
                    Effects.launchEffect(effect as Fn2<*, *, *>, composer, key)
                    disposeEffect(dirty and 0xe, composer)
                    // Moves this panel's slot from 0xe to 0x180, the third slot of the two-list
                    // methods, so 4 becomes 256.
                    val forwarded = dirty shl 6 and 0x380
                    thumbScrollEffect(thumbListState, timeListState, composer, forwarded)
                    // Auto-scrolling runs only outside fullscreen; the else branch keeps the group
                    // nesting balanced.
                    if (!(fullscreenState.value as Boolean)) {
                        composer.startReplace(-1298046004)
                        autoScrollEffect(thumbListState, timeListState, composer, forwarded)
                    } else {
                        composer.startReplace(-1303686268)
                    }
                    composer.endGroup(false)
                    timeline(thumbListState, timeListState, composer, forwarded)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = PanelRestart(this, changedFlags, 0)
                }
                return
            }
            1 -> {
                composer.startRestart(-955362156)
                val dirty = changedFlags or (if (!composer.changedInstance(this)) 2 else changedBit)
                if (composer.shouldRun(dirty and 1, if (dirty and 3 == 2) false else changedMask)) {
                    blurPanel(dirty and 0xe, composer)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = BlurRestart(this, changedFlags, 0)
                }
                return
            }
            else -> {
                composer.startRestart(101819766)
                val dirty = changedFlags or (if (!composer.changedInstance(this)) 2 else changedBit)
                if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
                    val modifier = StyleFactory.columnModifier(0.0f, 3)
                    val columnPolicy = ColumnPolicies.column(Arrangements.aligned(0.0f, Alignments.top), Alignments.start, composer, 54)
                    val hash = composer.keyHash.hashCode()
                    val locals = composer.localMap()
                    val materialized = Modifiers.materialize(composer, modifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(NodeSetters.factory)
                    } else {
                        composer.useNode()
                    }
                    Effects.setNode(NodeSetters.measurePolicy, composer, columnPolicy)
                    Effects.setNode(NodeSetters.locals, composer, locals)
                    if (composer.inserting || composer.remembered() != hash) {
                        ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
                    }
                    Effects.setNode(NodeSetters.modifier, composer, materialized)
                    val forwarded = dirty and 0xe
                    headerBar(forwarded, composer)
                    optionsRow(forwarded, composer)
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                val scope = composer.endRestart()
                if (scope != null) {
                    scope.block = ColorRestart(this, changedFlags, 0)
                }
                return
            }
        }
    }

    /**
     * Draws trim handles around the active file, spanning from the summed durations before it to
     * the end of its own duration. The same width and position are stored in timelineState.
     */
    fun activeFileHandles(changedFlags: Int, composer: UiComposer) {
        val timelineState = controller as TimelineState
        composer.startRestart(1933290341)
        val dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changedInstance(this)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (composer.shouldRun(dirty and 1, dirty and 3 != 2)) {
            var active = composer.remembered()
            if (active === Remembered.EMPTY) {
                active = timelineState.activeFile
                composer.storeRemembered(active)
            }
            val activeState = active as WritableState<*>
            val scaleState = com.bumptech.glide.c_2.C(timelineState.scale, composer)
            val startState = com.bumptech.glide.c_2.C(timelineState.startTime, composer)
            val modifier = Scrolls.scroll(
                androidx.compose.foundation.layout.c_2.d(ModifierRoot.root, 1.0f), Scrolls.rememberState(composer), false
            )
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val hash = composer.keyHash.hashCode()
            val locals = composer.localMap()
            val materialized = Modifiers.materialize(composer, modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.factory)
            } else {
                composer.useNode()
            }
            Effects.setNode(NodeSetters.measurePolicy, composer, boxPolicy)
            Effects.setNode(NodeSetters.locals, composer, locals)
            if (composer.inserting || composer.remembered() != hash) {
                ComposeSupport.updateKeyHash(hash, composer, hash, NodeSetters.keyHash)
            }
            Effects.setNode(NodeSetters.modifier, composer, materialized)
            if ((activeState.value as FileConfig).id() != Theme.emptyFeature.id) {
                composer.startReplace(-251048657)
                // Start time of the active file is the sum of the durations before it
                var elapsed = 0L
                // If the active file is not found in files(), elapsed ends as the sum of all
                // durations. With durations 3, 5 and 2 and the third file active, the range is 8
                // to 10.
                for (item in timelineState.files()) {
                    val config = item as FileConfig
                    if (config.id() == (activeState.value as FileConfig).id()) {
                        break
                    }
                    elapsed += config.duration()
                }
                val layoutOwner = controller as TimelineState
                val range = Pair(elapsed, (activeState.value as FileConfig).duration() + elapsed)
                val scale = (scaleState.value as Number).toFloat()
                val currentScale = (timelineState.scale.current() as Number).toFloat()
                val startX = timelineState.timeToPx((startState.value as Number).toLong(), currentScale) + timelineState.leftPadding
                // Height 44, track 0 and row count 0 are passed here, where features use 32. The
                // base x uses scrollShiftValue.current() rather than an observed shift.
                val layout = layoutOwner.layoutFeature(
                    44.0f, range, 0, scale, (timelineState.scrollShiftValue.current() as Number).toFloat() + startX, 0, true
                )
                val first = layout.first
                val second = layout.second
                val size = first as SizeValue
                val width = Float.fromBits((size.packed shr 32).toInt())
                val offset = second as OffsetValue
                // The handle bounds are stored before drawing, the reverse of selectedFeature. The
                // handles get a flag that is true while the player is not playing.
                timelineState.updateHandles(
                    width, Float.fromBits((offset.packed shr 32).toInt()), Float.fromBits((offset.packed and 0xffffffffL).toInt())
                )
                (painter as TimelinePainter).drawHandles(
                    Float.fromBits((size.packed shr 32).toInt()), Float.fromBits((offset.packed shr 32).toInt()),
                    Float.fromBits((offset.packed and 0xffffffffL).toInt()), 44, !timelineState.isPlaying(), composer, 2124800, 0
                )
            } else {
                composer.startReplace(-268747549)
            }
            composer.endGroup(false)
            composer.endGroup(true)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart()
        if (scope != null) {
            scope.block = TimelineRestart(this, changedFlags, 1)
        }
    }

    /**
     * Each entry's totalSelections is set to 0 and isSelected to false before the list is emptied,
     * so the flags are reset on the objects the list held.
     */
    fun clearSelection() {
        @Suppress("UNCHECKED_CAST")
        val selected = (state as StateHolder).items as StateList<Any?>
        val iterator = selected.iterator()
        while (iterator.hasNext()) {
            val media = iterator.next() as MediaModel
            media.totalSelections.value = 0
            media.isSelected.value = false
        }
        selected.clear()
    }

    /**
     * Removes at most one entry. Which entry is chosen depends on whether the given item carries a
     * selection id.
     */
    fun removeMedia(mediaModel: MediaModel) {
        @Suppress("UNCHECKED_CAST")
        val selected = (state as StateHolder).items as StateList<Any?>
        val selectionId = mediaModel.selectionId
        var found: Any? = null
        val match: MediaModel?
        if (selectionId == null) {
            // Without a selection id the most recent entry for the same path goes
            val iterator = selected.listIterator(selected.size)
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if ((item as MediaModel).path == mediaModel.path) {
                    found = item
                    break
                }
            }
            match = found as MediaModel?
        } else {
            // With a selection id, the first entry matching both path and id is the one removed.
            val iterator = selected.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                val candidate = item as MediaModel
                if (candidate.path == mediaModel.path && candidate.selectionId == selectionId) {
                    found = item
                    break
                }
            }
            match = found as MediaModel?
        }
        // With no match the list is left as it was.
        if (match != null) {
            selected.remove(match)
        }
    }

    /**
     * Relaunches an AutoScrollTask keyed on the auto-scroll speed. A speed of exactly 0 clears
     * timelineState.scrolling, sets settled, and ends early with ListsRestart 1.
     */
    fun autoScrollEffect(thumbListState: ListState, timeListState: ListState, composer: UiComposer, changedFlags: Int) {
        val timelineState = controller as TimelineState
        composer.startRestart(-1512143423)
        var dirty: Int
        if (changedFlags and 6 == 0) {
            dirty = (if (composer.changed(thumbListState)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if (changedFlags and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(timeListState)) 32 else 16)
        }
        if (changedFlags and 0x180 == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        if (composer.shouldRun(dirty and 1, dirty and 0x93 != 146)) {
            val speedState = com.bumptech.glide.c_2.C(timelineState.autoScroll, composer)
            if ((speedState.value as Number).toFloat() == 0.0f) {
                timelineState.scrolling = false
                timelineState.settled = true
                val earlyScope = composer.endRestart()
                if (earlyScope != null) {
                    earlyScope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 1)
                }
                return
            }
            val speed = (speedState.value as Number).toFloat()
            // The task is rebuilt when either list, the panel or the speed state changes.
            val invalid = (dirty and 0xe == 4) or (composer.changedInstance(this) or composer.changed(speedState)) or (dirty and 0x70 == 32)
            var effect = composer.remembered()
            if (invalid || effect === Remembered.EMPTY) {
                val task = AutoScrollTask(this, thumbListState, timeListState, speedState, null, 2)
                composer.storeRemembered(task)
                effect = task
            }
            Effects.launchEffect(effect as Fn2<*, *, *>, composer, speed)
        } else {
            composer.skipGroup()
        }
        val scope = composer.endRestart() ?: return
        scope.block = ListsRestart(this, thumbListState, timeListState, changedFlags, 2)
    }

    /**
     * Colour panel setup: cancel goes in owner, done in controller, and the colour and gradient
     * callbacks in listener and painter. helper gets a ColorPickerState whose selections are
     * created from default models, then updated to colorModel and gradientModel.
     */
    constructor(
        colorModel: ColorModel,
        gradientModel: GradientModel,
        onTappedCancel: Fn0<*>,
        onTappedDone: Fn0<*>,
        onColorChange: Fn1<*, *>,
        onGradientChange: Fn1<*, *>,
    ) {
        kind = 2
        owner = onTappedCancel
        controller = onTappedDone
        listener = onColorChange
        painter = onGradientChange
        val pickerState = ColorPickerState(4)
        val colors = ArrayList<Any?>()
        pickerState.colors = colors
        pickerState.gradients = ArrayList<Any?>()
        val selectedColor = com.bumptech.glide.d_2.b(ColorModel(63))
        pickerState.selectedColor = selectedColor
        val selectedGradient = com.bumptech.glide.d_2.b(GradientModel(0.0f, 0, 63, null))
        pickerState.selectedGradient = selectedGradient
        pickerState.lastColor = ColorModel(63)
        pickerState.lastGradient = GradientModel(0.0f, 0, 63, null)
        selectedColor.update(colorModel)
        selectedGradient.update(gradientModel)
        // The palette is appended in id order, ids 1 to 50 and then 70 to 200, 181 entries in all.
        // optionsRow hands this same list to colorRow.
        colors.add(ColorModel(1, 4294967295L))
        colors.add(ColorModel(2, 4278190080L))
        colors.add(ColorModel(3, 4293803792L))
        colors.add(ColorModel(4, 4294898418L))
        colors.add(ColorModel(5, 4294959587L))
        colors.add(ColorModel(6, 4294943675L))
        colors.add(ColorModel(7, 4294863264L))
        colors.add(ColorModel(8, 4294650742L))
        colors.add(ColorModel(9, 4293987936L))
        colors.add(ColorModel(10, 4294929259L))
        colors.add(ColorModel(11, 4289864226L))
        colors.add(ColorModel(12, 4291648604L))
        colors.add(ColorModel(13, 4294919424L))
        colors.add(ColorModel(14, 4294927175L))
        colors.add(ColorModel(15, 4294942842L))
        colors.add(ColorModel(16, 4291979550L))
        colors.add(ColorModel(17, 4294934352L))
        colors.add(ColorModel(18, 4281519410L))
        colors.add(ColorModel(19, 4280453922L))
        colors.add(ColorModel(20, 4278255360L))
        colors.add(ColorModel(21, 4286381056L))
        colors.add(ColorModel(22, 4289593135L))
        colors.add(ColorModel(23, 4286578432L))
        colors.add(ColorModel(24, 4285238819L))
        colors.add(ColorModel(25, 4282168177L))
        colors.add(ColorModel(26, 4281240407L))
        colors.add(ColorModel(27, 4284927402L))
        colors.add(ColorModel(28, 4287609999L))
        colors.add(ColorModel(29, 4278190335L))
        colors.add(ColorModel(30, 4280193279L))
        colors.add(ColorModel(31, 4284782061L))
        colors.add(ColorModel(32, 4282811060L))
        colors.add(ColorModel(33, 4278239231L))
        colors.add(ColorModel(34, 4287090426L))
        colors.add(ColorModel(35, 4284456608L))
        colors.add(ColorModel(36, 4289781990L))
        colors.add(ColorModel(37, 4289583334L))
        colors.add(ColorModel(38, 4278190219L))
        colors.add(ColorModel(39, 4278190208L))
        colors.add(ColorModel(40, 4279834992L))
        colors.add(ColorModel(41, 4294956800L))
        colors.add(ColorModel(42, 4290822336L))
        colors.add(ColorModel(43, 4287317267L))
        colors.add(ColorModel(44, 4288696877L))
        colors.add(ColorModel(45, 4291998860L))
        colors.add(ColorModel(46, 4294303411L))
        colors.add(ColorModel(47, 4294960309L))
        colors.add(ColorModel(48, 4293977740L))
        colors.add(ColorModel(49, 4294965965L))
        colors.add(ColorModel(50, 4294965468L))
        colors.add(ColorModel(70, 4294944000L))
        colors.add(ColorModel(71, 4294951115L))
        colors.add(ColorModel(72, 4294606962L))
        colors.add(ColorModel(73, 4294309340L))
        colors.add(ColorModel(74, 4286611584L))
        colors.add(ColorModel(75, 4278243025L))
        colors.add(ColorModel(76, 4283788079L))
        colors.add(ColorModel(77, 4285238819L))
        colors.add(ColorModel(78, 4286611456L))
        colors.add(ColorModel(79, 4294957753L))
        colors.add(ColorModel(80, 4286578432L))
        colors.add(ColorModel(81, 4294634455L))
        colors.add(ColorModel(82, 4293847210L))
        colors.add(ColorModel(83, 4290547599L))
        colors.add(ColorModel(84, 4292786311L))
        colors.add(ColorModel(85, 4287245282L))
        colors.add(ColorModel(86, 4288230092L))
        colors.add(ColorModel(87, 4287889619L))
        colors.add(ColorModel(88, 4286578816L))
        colors.add(ColorModel(89, 4283105410L))
        colors.add(ColorModel(90, 4290401747L))
        colors.add(ColorModel(91, 4292714717L))
        colors.add(ColorModel(92, 4293821166L))
        colors.add(ColorModel(93, 4294902015L))
        colors.add(ColorModel(94, 4293322490L))
        colors.add(ColorModel(95, 4294960353L))
        colors.add(ColorModel(96, 4294833638L))
        colors.add(ColorModel(97, 4294966010L))
        colors.add(ColorModel(98, 4294962125L))
        colors.add(ColorModel(99, 4294963445L))
        colors.add(ColorModel(100, 4294311930L))
        colors.add(ColorModel(101, 4294635750L))
        colors.add(ColorModel(102, 4285563024L))
        colors.add(ColorModel(103, 4282811060L))
        colors.add(ColorModel(104, 4289309097L))
        colors.add(ColorModel(105, 4292072403L))
        colors.add(ColorModel(106, 4286023833L))
        colors.add(ColorModel(107, 4289774814L))
        colors.add(ColorModel(108, 4284782061L))
        colors.add(ColorModel(109, 4286277870L))
        colors.add(ColorModel(110, 4282924427L))
        colors.add(ColorModel(111, 4289583334L))
        colors.add(ColorModel(112, 4289781990L))
        colors.add(ColorModel(113, 4282811060L))
        colors.add(ColorModel(114, 4287090426L))
        colors.add(ColorModel(115, 4278239231L))
        colors.add(ColorModel(116, 4280193279L))
        colors.add(ColorModel(117, 4278190285L))
        colors.add(ColorModel(118, 4286578644L))
        colors.add(ColorModel(119, 4284927402L))
        colors.add(ColorModel(120, 4278243025L))
        colors.add(ColorModel(121, 4282962380L))
        colors.add(ColorModel(122, 4289720046L))
        colors.add(ColorModel(123, 4282441936L))
        colors.add(ColorModel(124, 4284456608L))
        colors.add(ColorModel(125, 4282811060L))
        colors.add(ColorModel(126, 4289774814L))
        colors.add(ColorModel(127, 4287090411L))
        colors.add(ColorModel(128, 4287090426L))
        colors.add(ColorModel(129, 4289583334L))
        colors.add(ColorModel(130, 4278190208L))
        colors.add(ColorModel(131, 4278190219L))
        colors.add(ColorModel(132, 4278190335L))
        colors.add(ColorModel(133, 4282477025L))
        colors.add(ColorModel(134, 4284782061L))
        colors.add(ColorModel(135, 4280193279L))
        colors.add(ColorModel(136, 4282811060L))
        colors.add(ColorModel(137, 4284456608L))
        colors.add(ColorModel(138, 4286277870L))
        colors.add(ColorModel(139, 4285160141L))
        colors.add(ColorModel(140, 4282924427L))
        colors.add(ColorModel(141, 4287245282L))
        colors.add(ColorModel(142, 4288230092L))
        colors.add(ColorModel(143, 4290401747L))
        colors.add(ColorModel(144, 4287889619L))
        colors.add(ColorModel(145, 4287299723L))
        colors.add(ColorModel(146, 4286578816L))
        colors.add(ColorModel(147, 4292394968L))
        colors.add(ColorModel(148, 4292714717L))
        colors.add(ColorModel(149, 4293821166L))
        colors.add(ColorModel(150, 4294902015L))
        colors.add(ColorModel(151, 4293322490L))
        colors.add(ColorModel(152, 4294506751L))
        colors.add(ColorModel(153, 4293982463L))
        colors.add(ColorModel(154, 4294309365L))
        colors.add(ColorModel(155, 4292072403L))
        colors.add(ColorModel(156, 4286023833L))
        colors.add(ColorModel(157, 4285563024L))
        colors.add(ColorModel(158, 4281290575L))
        colors.add(ColorModel(159, 4285098345L))
        colors.add(ColorModel(160, 4289309097L))
        colors.add(ColorModel(161, 4278190080L))
        colors.add(ColorModel(162, 4294965468L))
        colors.add(ColorModel(163, 4294965965L))
        colors.add(ColorModel(164, 4294960309L))
        colors.add(ColorModel(165, 4294303411L))
        colors.add(ColorModel(166, 4294956800L))
        colors.add(ColorModel(167, 4294960324L))
        colors.add(ColorModel(168, 4294944000L))
        colors.add(ColorModel(169, 4294937600L))
        colors.add(ColorModel(170, 4294934352L))
        colors.add(ColorModel(171, 4294927175L))
        colors.add(ColorModel(172, 4294919424L))
        colors.add(ColorModel(173, 4291648604L))
        colors.add(ColorModel(174, 4289864226L))
        colors.add(ColorModel(175, 4287299584L))
        colors.add(ColorModel(176, 4294951115L))
        colors.add(ColorModel(177, 4294948545L))
        colors.add(ColorModel(178, 4294928820L))
        colors.add(ColorModel(179, 4294907027L))
        colors.add(ColorModel(180, 4291237253L))
        colors.add(ColorModel(181, 4291829904L))
        colors.add(ColorModel(182, 4292571283L))
        colors.add(ColorModel(183, 4294957753L))
        colors.add(ColorModel(184, 4293498490L))
        colors.add(ColorModel(185, 4293951616L))
        colors.add(ColorModel(186, 4294222944L))
        colors.add(ColorModel(187, 4292519200L))
        colors.add(ColorModel(188, 4290283019L))
        colors.add(ColorModel(189, 4294966010L))
        colors.add(ColorModel(190, 4294833638L))
        colors.add(ColorModel(191, 4294964718L))
        colors.add(ColorModel(192, 4293984240L))
        colors.add(ColorModel(193, 4293984255L))
        colors.add(ColorModel(194, 4292935679L))
        colors.add(ColorModel(195, 4289781990L))
        colors.add(ColorModel(196, 4289774814L))
        colors.add(ColorModel(197, 4292394968L))
        colors.add(ColorModel(198, 4292714717L))
        colors.add(ColorModel(199, 4290401747L))
        colors.add(ColorModel(200, 4287889619L))
        // prepare() runs only after both selections are set and the colour list is filled; the
        // gradient list is still empty at that point.
        pickerState.prepare()
        helper = pickerState
        // styles gets the StyleFactory used by headerBar and optionsRow, and state a
        // StyleFactory(0) that optionsRow casts.
        styles = StyleFactory()
        state = StyleFactory(0)
        kit = UiKit(0)
    }

    /**
     * Blur panel setup: the cancel, done and slider callbacks go in owner, controller and
     * listener, the blur options in painter, and a BlurController over blur in state, read by
     * blurSliders and the type row.
     */
    constructor(blur: BlurState, onTappedCancel: Fn0<*>, onTappedDone: Fn0<*>, onSliderChange: Fn1<*, *>) {
        kind = 1
        owner = onTappedCancel
        controller = onTappedDone
        listener = onSliderChange
        styles = StyleFactory()
        val options = OptionList()
        options.items = ArrayList<Any?>()
        val icon = Icons.bulletIcon
        // Seven options in this order, each with the bullet icon. This list replaces the empty one
        // assigned just before.
        options.items = CollectionUtils.mutableListOf(
            arrayOf(
                BlurOption(BlurType.GaussianBlur, icon),
                BlurOption(BlurType.SurfaceBlur, icon),
                BlurOption(BlurType.SpinBlur, icon),
                BlurOption(BlurType.MotionBlur, icon),
                BlurOption(BlurType.RadialBlur, icon),
                BlurOption(BlurType.BoxBlur, icon),
                BlurOption(BlurType.ChannelBlur, icon)
            )
        )
        painter = options
        helper = StyleFactory(0)
        kit = UiKit(0)
        state = BlurController(blur)
    }

    /**
     * Timeline setup: the observables and the two writable states are cast to their element types
     * and handed to a new TimelineState in controller. owner keeps the view model, listener a
     * PreviewState of its source, painter a TimelinePainter and helper a Coordinator sharing the
     * view model and timeline state.
     */
    constructor(
        currentPlayerTime: ObservableValue<*>,
        isActiveTimeline: ObservableValue<*>,
        fileDuration: ObservableValue<*>,
        playing: ObservableValue<*>,
        loadingState: ObservableValue<*>,
        featureTimelineItemTimeStamp: ObservableValue<*>,
        viewModel: EditorViewModel,
        isAudioClipMuted: WritableState<*>,
        selectedFileConfig: WritableState<*>,
    ) {
        kind = 0
        owner = viewModel
        kit = UiKit(0)
        styles = StyleFactory()
        @Suppress("UNCHECKED_CAST")
        val timelineState = TimelineState(
            currentPlayerTime as ObservableValue<Long>, isActiveTimeline as ObservableValue<Boolean>, fileDuration as ObservableValue<Long>,
            playing as ObservableValue<Boolean>, loadingState as ObservableValue<Boolean>,
            featureTimelineItemTimeStamp as ObservableValue<Pair<Long, Long>>, viewModel, isAudioClipMuted as WritableState<Boolean>,
            selectedFileConfig as WritableState<FileConfig>
        )
        controller = timelineState
        listener = PreviewState(viewModel.source)
        painter = TimelinePainter(16)
        helper = Coordinator(viewModel, timelineState)
        // state receives a scope that combines the main dispatcher from DispatchHub with a new
        // job.
        val dispatcher = DispatchHub.instance.main
        val job = Scopes.newJob()
        state = Scopes.scopeOf(CollectionUtils.plus(dispatcher, job))
    }
    /** The palette, preview and cancel parts (dispatch.ActionDispatcher's restarts); no file tells what they draw: empty restart groups. */
    fun renderPalette(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun renderPreview(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun onTappedCancel(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    /** A segment of the picker in compiled form (lambdas.ComposeUpdateScope kind 9, its restart); no file tells what it draws: an empty restart group. */
    @Suppress("UNUSED_PARAMETER")
    fun drawSegment(value: common.AbsoluteQuadSegment, composer: f0.r_2, changed: Int) = composer.compose(changed) {}
}
