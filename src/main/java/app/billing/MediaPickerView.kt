/*
 * Draws a media picker with Jetpack Compose and routes its taps, keeping all its state in five
 * untyped fields whose meaning depends on the constructor used. In the kind-based picker setup,
 * delegate holds a PickerStyle, showItemList a PickerRenderer, pickMode a BatchMode and selection
 * a Boolean State. render copies the listener, mode and flags from a PickerState into those
 * fields, sizes the style, then calls pickerBody, which draws the header action row above the
 * media list. Taps on actions, tiles, checkboxes and marks all end at the listener in bindState;
 * onItemClick first updates the item's selection state. The other constructors and initialize
 * reuse the same fields for scopes, maps and a BackgroundLoader.
 */
package app.billing

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.core.BackgroundLoader
import app.core.Container
import app.core.Coroutines
import app.core.EventSink
import app.media.MediaEvents
import app.media.MediaFormatter
import app.media.MediaItem
import app.media.ThumbnailLoader
import app.ui.dimens.Dimens
import app.picker.PickerListener
import app.picker.model.BatchMode
import app.picker.model.ListViewSize
import app.picker.model.PickerAction
import app.picker.model.PickerState
import app.picker.render.PickerRenderer
import app.picker.style.PickerStyle
import app.startup.LibraryInitializer
import f0.compose
import app.ui.AppColors
import app.ui.ScreenMetrics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class MediaPickerView {
    companion object {
        var instance: MediaPickerView? = null
    }

    /**
     * Holds a PickerStyle, a Context, an IO CoroutineScope or a map, depending on the constructor.
     * Each method casts it to the type it expects, so calling a method meant for another role
     * throws ClassCastException.
     */
    val delegate: Any?
    val showItemList: Any?
    var pickMode: Any? = null
    /**
     * Holds the Boolean State that gates pickerBody in the picker setup; after findSerializer it
     * holds the BackgroundLoader that initialize starts.
     */
    var selection: Any? = null
    /**
     * Holds the listener that receives actions and item selections. render overwrites it from each
     * PickerState, and initialize hands it to the loader as its listener.
     */
    var bindState: Any? = null
    /**
     * While true, checkboxes show and rows use SpaceBetween. onItemClick then leaves the item's
     * state alone and only notifies the listener.
     */
    var isSelecting: Boolean = false

    /**
     * Stores the three arguments as given, and puts two ChangeCallback objects bound to this
     * instance, flagged true and false, into selection and bindState.
     */
    constructor(context: Context, sink: EventSink, container: Container) {
        delegate = context
        showItemList = sink
        pickMode = container
        selection = ChangeCallback(this, true)
        bindState = ChangeCallback(this, false)
    }

    @Composable
    fun actionRow(
        modifier: Modifier,
        action: PickerAction?
    ) {
        val style = delegate as PickerStyle
        // Remembered per instance and action so the same lambda survives recomposition; with a
        // null listener the tap does nothing.
        val onClick: () -> Unit = remember(this, action) {
            { (bindState as PickerListener?)?.onAction(action) }
        }
        // The row height is the shorter screen side times style.itemScale, read as dp, so it
        // follows the LARGE or SMALL size that render set.
        Row(
            modifier = modifier
                .padding(vertical = Dimens.spacingXl)
                .background(AppColors.scheme.actionBackground, RoundedCornerShape(Dimens.spacingSm))
                .fillMaxWidth()
                .height((min(ScreenMetrics.width, ScreenMetrics.height).toFloat() * style.itemScale.toFloat()).dp)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            (showItemList as PickerRenderer).actionContent(action)
        }
    }

    @Composable
    fun itemList(
        items: List<PickerAction?>?
    ) {
        // A null or empty header list draws nothing, not even the padded LazyRow.
        if (items == null || items.isEmpty()) return
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingLg, vertical = Dimens.spacingXs),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSm)
        ) {
            // Every action gets its own actionRow with a plain Modifier, so all cards share the
            // same padding, background and height.
            items(items) { action ->
                actionRow(Modifier, action)
            }
        }
    }

    @Composable
    fun showCheckbox(
        item: MediaItem
    ) {
        // Outside selection mode nothing is drawn, not even the spacer.
        if (!isSelecting) return
        Spacer(Modifier.width(Dimens.spacingMd))
        val renderer = showItemList as PickerRenderer
        val onClick: () -> Unit = remember(this, item) {
            { onItemClick(item) }
        }
        // The badge tap goes through onItemClick, which in selection mode only notifies the
        // listener.
        renderer.badge(onClick)
    }

    @Composable
    fun showContent(
        index: Int,
        item: MediaItem,
        mediaList: SnapshotStateList<MediaItem>
    ) {
        val style = delegate as PickerStyle
        val onClick: () -> Unit = remember(this, item) {
            { onItemClick(item) }
        }
        // Holds the vertical drag offset in pixels for this tile; it survives recomposition and is
        // reset to 0 when a drag ends or is cancelled.
        val offset = remember { mutableStateOf(0f) }
        // The offset is read inside this lambda, so drag updates move the tile without rebuilding
        // the modifier; the lambda is re-created only when the style changes.
        val offsetBlock: Density.() -> IntOffset = remember(style) {
            { IntOffset(0, offset.value.roundToInt()) }
        }
        // A dedicated source lets clickable run with no indication, so a tap shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val clickHandler: () -> Unit = remember(onClick) {
            { onClick() }
        }
        // While style.activeItem holds a value, tiles use activeItemScale instead; with the LARGE
        // size that is 67.0 rather than 64.0 times the shorter screen side.
        val tileHeight = if (style.activeItem.value != null) {
            min(ScreenMetrics.width, ScreenMetrics.height).toFloat() * style.activeItemScale.toFloat()
        } else {
            style.itemScale.toFloat() * min(ScreenMetrics.width, ScreenMetrics.height).toFloat()
        }
        // Dragging is only attached when reordering is enabled.
        var dragModifier: Modifier = Modifier
        if (style.reorderEnabled) {
            // Keyed on index and list so a moved row gets a fresh detector. The drag only shifts
            // the tile by offset and never reorders mediaList.
            val handler = remember(style, index, mediaList) {
                PointerInputEventHandler {
                    detectDragGesturesAfterLongPress(
                        onDragEnd = { offset.value = 0f },
                        onDragCancel = { offset.value = 0f },
                        onDrag = { change, amount ->
                            change.consume()
                            offset.value += amount.y
                        }
                    )
                }
            }
            dragModifier = Modifier.pointerInput(Unit, handler)
        }
        // The offset comes first, so background, click area and padding all move with the drag.
        // zIndex lifts a tile with a non-zero offset above its neighbours.
        val modifier = Modifier
            .offset(offsetBlock)
            .background(AppColors.scheme.tileBackground, RectangleShape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = clickHandler)
            .padding(horizontal = Dimens.spacingLg, vertical = style.contentPadding)
            .fillMaxWidth()
            .height(tileHeight.dp)
            .zIndex(if (offset.value == 0f) 0f else 1f)
            .then(dragModifier)
        Row(
            modifier = modifier,
            horizontalArrangement = if (isSelecting) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Drawn left to right: the selection mark, the renderer's tile, then the checkbox.
            // register draws nothing in SINGLE mode, and showCheckbox draws nothing outside
            // selection mode.
            register(item)
            (showItemList as PickerRenderer).tile(item, item.source, pickMode as BatchMode)
            showCheckbox(item)
        }
    }

    @Composable
    fun mediaGrid(
        state: PickerState
    ) {
        if (state.items.isEmpty()) return
        // Collected as state, so each new refreshCount value recomposes this function and changes
        // the key below.
        val refresh = MediaEvents.refreshCount.collectAsState()
        // Keeps a derived copy of state.items, recomputed when the list changes, so the LazyColumn
        // iterates a plain List.
        val items = remember(state) {
            derivedStateOf { state.items.toList() }
        }
        // Rebuilds the list whenever a refresh is signalled.
        key(refresh.value) {
            LazyColumn {
                // The index comes from the copied list, while each row gets the live state.items,
                // which keys its drag handler.
                itemsIndexed(items.value) { index, item ->
                    showContent(index, item, state.items)
                }
            }
        }
    }

    @Composable
    fun render(
        state: PickerState
    ) {
        // These assignments must come before pickerBody, because the nested composables cast
        // bindState and pickMode and read isSelecting as set here.
        bindState = state.listener
        pickMode = state.pickMode
        isSelecting = state.selecting
        val style = delegate as PickerStyle
        style.reorderEnabled = state.reorderEnabled
        // Only LARGE and SMALL are handled, and each sets the active scale 3.0 above the normal
        // one (64.0/67.0 and 44.0/47.0).
        when (state.listViewSize) {
            ListViewSize.LARGE -> {
                style.itemScale = 64.0
                style.activeItemScale = 67.0
                style.contentPadding = Dimens.spacingMd
            }
            ListViewSize.SMALL -> {
                style.itemScale = 44.0
                style.activeItemScale = 47.0
                style.contentPadding = Dimens.spacingSm
            }
        }
        val renderer = showItemList as PickerRenderer
        // The renderer gets the same style instance that was just sized, replacing the separate
        // PickerStyle the constructor gave it.
        renderer.style = style
        pickerBody(state)
    }

    @Composable
    fun register(
        item: MediaItem
    ) {
        val renderer = showItemList as PickerRenderer
        val mode = pickMode as BatchMode
        // SINGLE mode shows no mark and no spacer.
        if (mode == BatchMode.SINGLE) return
        // Only a selected item's mark takes a tap handler; the unselected mark gets none.
        if (item.selected.value) {
            val onClick: () -> Unit = remember(this, item) {
                { onItemClick(item) }
            }
            renderer.selectedMark(pickMode as BatchMode, onClick)
        } else {
            renderer.unselectedMark()
        }
        Spacer(Modifier.width(Dimens.spacingMd))
    }

    @Composable
    fun pickerBody(
        state: PickerState
    ) {
        @Suppress("UNCHECKED_CAST")
        if (!(selection as State<Boolean>).value) return
        itemList(state.headerItems)
        mediaGrid(state)
    }

    /**
     * When d_2.c is false, it only starts LibraryInitializer.initialize on a Default-dispatcher
     * scope, once, using d_2.d as the started flag. Otherwise, while pickMode or selection is
     * null, it builds a Container, gives it a BackgroundLoader made from the scopes in delegate
     * and showItemList, and stores the loader in selection.
     */
    fun findSerializer(context: Context) {
        if (!com.bumptech.glide.d_2.c) {
            if (!com.bumptech.glide.d_2.d) {
                com.bumptech.glide.d_2.d = true
                CoroutineScope(Dispatchers.Default).launch { LibraryInitializer.initialize() }
            }
        } else if (pickMode == null || selection == null) {
            val container = Container(context, 14)
            pickMode = container
            val ioScope = delegate as CoroutineScope
            val mainScope = showItemList as CoroutineScope
            // An existing loader on the container is kept rather than replaced.
            if (container.loader == null) {
                container.loader = BackgroundLoader(ioScope, mainScope)
            }
            val loader = container.loader as BackgroundLoader?
            selection = loader!!
        }
    }

    fun getContextual(kClass: KClass<*>, list: List<*>): KSerializer<*>? {
        val provider = (delegate as Map<*, *>)[kClass]
        return null
    }

    /**
     * findSerializer must leave a BackgroundLoader in selection before its listener is set from
     * bindState and start is called. If d_2.c is false, this call only triggers the one-time
     * library start and returns without starting any loader.
     */
    fun initialize(context: Context) {
        if (!com.bumptech.glide.d_2.c) {
            if (com.bumptech.glide.d_2.d) return
            com.bumptech.glide.d_2.d = true
            CoroutineScope(Dispatchers.Default).launch { LibraryInitializer.initialize() }
            return
        }
        // Selection mode is cleared before loading begins.
        isSelecting = false
        findSerializer(context)
        val loader = selection as BackgroundLoader?
        val callback = bindState
        loader!!.listener = callback
        val started = selection as BackgroundLoader?
        started!!.start(context)
    }

    /**
     * Outside selection mode, SINGLE sets the item selected and adds 1 to selectionCount on every
     * tap, even when it is already selected. Two taps therefore raise the count by 2 and leave
     * selected true. Other modes flip selected. The listener is told in every case.
     */
    fun onItemClick(item: MediaItem) {
        if (!isSelecting) {
            val mode = pickMode as BatchMode
            val selected = item.selected
            when (mode) {
                BatchMode.SINGLE -> {
                    selected.value = true
                    val count = item.selectionCount
                    count.value = count.value + 1
                }
                else -> selected.value = !selected.value
            }
        }
        val listener = bindState as PickerListener?
        listener?.onItemSelected(item)
    }

    /**
     * Stores the five maps in the five fields and the flag in isSelecting, as given. getContextual
     * later reads the first map keyed by KClass.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>,
        flag: Boolean
    ) {
        delegate = class2ContextualFactory
        showItemList = polyBase2Serializers
        pickMode = polyBase2DefaultSerializerProvider
        selection = polyBase2NamedSerializers
        bindState = polyBase2DefaultDeserializerProvider
        isSelecting = flag
    }

    // Kind 2 holds the IO and main coroutine scopes; any other kind builds the picker.
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                // Both scopes share Coroutines.errorHandler in their context and differ only in
                // dispatcher.
                val handler = Coroutines.errorHandler
                delegate = CoroutineScope(handler + Dispatchers.IO)
                showItemList = CoroutineScope(handler + Dispatchers.Main)
                bindState = androidx.lifecycle.H_2(this, 4)
            }
            else -> {
                delegate = PickerStyle()
                // The renderer starts with its own style; render later swaps in the instance held
                // in delegate.
                val renderer = PickerRenderer(10, false)
                renderer.style = PickerStyle()
                renderer.thumbnailLoader = ThumbnailLoader(0)
                renderer.formatter = MediaFormatter()
                showItemList = renderer
                // The picker starts in BATCH_SINGLE mode, with the body shown until selection is
                // set to false.
                pickMode = BatchMode.BATCH_SINGLE
                selection = mutableStateOf(true)
            }
        }
    }

    /** The feature row as the compiled list (ContentLambdaDispatcher kind 4, its LazyRow item) calls it, with the item's width share. */
    fun FeatureCard(modifier: Modifier, feature: PickerAction?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { actionRow(modifier, feature) }

    /** The media row as the compiled list (ContentLambdaDispatcher kinds 5 and 6, LazyColumn items; 6 holds the list untyped) calls it. */
    @Suppress("UNCHECKED_CAST")
    fun MediaEntry(index: Int, item: MediaItem, mediaList: SnapshotStateList<*>, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { showContent(index, item, mediaList as SnapshotStateList<MediaItem>) }

    // The compiled-form members that the list's restart lambdas (app/editor/state ListCallback, PairedCallback,
    // ValueChangeCallback) call, handing on to the composables above: showItemList = itemList, showContent = mediaGrid,
    // bindState = render, selection = pickerBody, delegate = register (read from their arguments and names).
    @Suppress("UNCHECKED_CAST")
    fun showItemList(items: List<*>?, composer: f0.r_2, changed: Int) = composer.compose(changed) { itemList(items as List<PickerAction?>?) }

    /**
     * Takes an explicit composer and changed mask and wraps a single composable above through
     * composer.compose, as do its neighbours below.
     */
    fun showContent(state: PickerState, composer: f0.r_2, changed: Int) = composer.compose(changed) { mediaGrid(state) }

    fun bindState(state: PickerState, composer: f0.r_2, changed: Int) = composer.compose(changed) { render(state) }

    fun selection(state: PickerState, composer: f0.r_2, changed: Int) = composer.compose(changed) { pickerBody(state) }

    fun delegate(item: MediaItem, composer: f0.r_2, changed: Int) = composer.compose(changed) { register(item) }

    fun showCheckbox(item: MediaItem, composer: f0.r_2, changed: Int) = composer.compose(changed) { showCheckbox(item) }

    /** The listener render binds (ToggleAction reads it under this name). */
    val selectionListener: Any? get() = bindState
}
