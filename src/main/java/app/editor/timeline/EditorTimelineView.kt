/*
 * Lays out the editor's player screen in Compose and sends its gestures and button presses to the
 * editor view model, while all displayed values come from EditorStateViewModel flows. ComposeBlock
 * shows a progress placeholder until the editor has loaded, then stacks PlayerArea and the drag
 * handle, with the preview loading overlay drawn on top. PlayerArea sizes the player by the
 * container and content fractions and then, by preview mode, adds either the editing layers
 * (gesture layer, selection frame, item editor) or the playback controls. Slider positions and
 * seek steps are in microseconds. The class owns a main-thread coroutine scope that onCleared
 * cancels, and an interaction flag that is reset when the loaded layout leaves composition.
 */
package app.editor.timeline

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.canvas.IconNames
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.core.AppInstance
import f0.compose
import app.editor.EditorViewModel
import app.editor.item.ItemEditor
import app.media3.MediaActionHandler
import app.gesture.GestureState
import app.icons.IconBuilder
import app.model.FeatureType
import app.model.IconSize
import model.LoadState
import app.model.SelectionScope
import options.AppTheme as ThemeMode
import app.overlay.SelectionEvents
import app.overlay.SelectionOverlay
import app.theme.AppTheme
import app.time.TimeFormat
import app.model2.SelectionOverlayIconActionModel
import app.uimodel.TextModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.draranor.editor.data.interfaces.FeatureTimelineModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.playerViewHeight
import com.draranor.editor.data.models.playerViewWidth
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Editor screen: the player area with its overlays, the playback controls and
 * the drag handle of the bottom panel.
 */
class EditorTimelineView(
    @JvmField val listener: EditorViewModel,
    val state: EditorStateViewModel,
    val editorViewUtils: MediaActionHandler
) : ViewModel() {
    /**
     * Shared interaction flag; isDragging reads and writes this same field, and LifecycleEffect
     * sets it back to false when the loaded layout is disposed.
     */
    var isInteracting: Boolean = false

    /** listener under the name the edits' reset (EditorTaskLambda's last case) reads. */
    val viewModel: EditorViewModel get() = listener
    /**
     * Supplies the pointer modifier GestureLayer attaches; one instance lives as long as this view
     * model, so it is shared by every recomposition.
     */
    val gestureState = GestureState()
    /**
     * Source of the Loader, IconButton and Text composables used for the spinner, control buttons
     * and time labels.
     */
    val components = ComposeComponents(0)
    /**
     * Used only for its iconBuilder, which builds the control icons in the primary theme colour at
     * the large size.
     */
    val icons = ComposeComponents(1)
    /** The slider ComposeCallback kind 2 redraws (compiled form). */
    fun renderSlider(value: Float, changed: Int, onValueChange: Function1<*, *>, composer: f0.r_2) =
        app.compose2.valueSlider(value, changed, onValueChange, composer)
    /**
     * Main.immediate runs launched work at once when already on the main thread; SupervisorJob
     * stops one failing child from cancelling its siblings.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * Called once when the view model is discarded.
     */
    override fun onCleared() {
        // Cancels every coroutine still running in the shared scope before the base cleanup runs.
        coroutineScope.cancel()
        super.onCleared()
    }

    /** [coroutineScope] and [isInteracting] under the names the preview's gesture handler (CropGestureHandler) uses. */
    val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Delegates to isInteracting through a property reference, so writing either name changes the
     * other.
     */
    var isDragging: Boolean by this::isInteracting

    /** Near-transparent layer over the canvas that takes the canvas gestures. */
    @Composable
    fun GestureLayer(canvasSize: Pair<Float, Float>) {
        // The three flags gate the canvas layer: any true flag keeps it shown, and each callback
        // checks them again when it fires.
        val gestureEnabledState = state.isCanvasGestureEnabled.collectAsState()
        val tapEnabledState = state.isCanvasTapEnabled.collectAsState()
        val dragEnabledState = state.isCanvasDragEnabled.collectAsState()
        // When all three flags are false the layer is left out of composition and no canvas
        // gesture reaches the listener.
        if (!dragEnabledState.value && (!gestureEnabledState.value && !tapEnabledState.value)) {
            return
        }
        // Converts the pixel size to dp with the system display density rather than LocalDensity;
        // for example 1080 by 1920 px at density 3.0 gives a 360 by 640 dp box.
        val width = canvasSize.first / Resources.getSystem().displayMetrics.density
        val height = canvasSize.second / Resources.getSystem().displayMetrics.density
        val canvasDpSize = DpSize(width.dp, height.dp)
        // The gesture callbacks may be captured only once, so onPress reads the size through this
        // holder to get the latest canvas size rather than the one from first composition.
        val currentCanvasSize = rememberUpdatedState(canvasSize)
        // Box exactly the canvas size; its background is black at almost zero alpha, so it is
        // invisible but still drawn.
        Box(
            modifier = Modifier
                .width(canvasDpSize.width)
                .height(canvasDpSize.height)
                .background(Color.Black.copy(alpha = 0.001f))
                .then(
                    gestureState.modifier(
                        onTransform = { pan: Offset, zoom: Float ->
                            if (gestureEnabledState.value || tapEnabledState.value || dragEnabledState.value) {
                                // Pan and zoom go through when any of the three flags is true.
                                listener.onCanvasTransform(pan, zoom)
                            }
                        },
                        onTap = { offset: Offset ->
                            if (gestureEnabledState.value || tapEnabledState.value || dragEnabledState.value) {
                                listener.onCanvasTap(offset)
                            }
                        },
                        onDoubleTap = { offset: Offset ->
                            if (gestureEnabledState.value || tapEnabledState.value || dragEnabledState.value) {
                                listener.onCanvasDoubleTap(offset)
                            }
                        },
                        onPress = { offset: Offset ->
                            if (tapEnabledState.value || dragEnabledState.value) {
                                // Press is handled only when tap or drag is enabled; the general
                                // gesture flag alone does not pass it, and the current canvas size
                                // is sent with the offset.
                                listener.onCanvasPress(offset, currentCanvasSize.value)
                            }
                        }
                    )
                )
        )
    }

    /** Shows the progress overlay while the preview is loading. */
    @Composable
    fun RenderLoadingOverlay() {
        // Compares the collected preview load state with LoadState.loading; any other state draws
        // nothing.
        if (state.previewLoadState.collectAsState().value == LoadState.loading) {
            // Both colours white, so the placeholder covers the player area during loading.
            RenderProgressIndicator(Color.White, Color.White)
        }
    }

    @Composable
    fun PlaybackControls() {
        // Time slider row above the row of buttons.
        Column {
            TimeSlider()
            ControlButtons()
        }
    }

    /** Whole editor layout once loaded, a progress placeholder before. */
    @Composable
    fun ComposeBlock(player: @Composable () -> Unit, overlay: (@Composable () -> Unit)?) {
        // Only the success state shows the editor; loading, failure and any other state fall
        // through to the placeholder.
        if (state.editorLoadState.collectAsState().value == LoadState.success) {
            // Registered only in the loaded branch, so its dispose step runs when the editor
            // leaves the success state or the screen.
            LifecycleEffect()
            // Children of the Box are drawn in order, so the loading overlay drawn last sits above
            // the player and the drag handle.
            Box {
                Column {
                    PlayerArea(player, overlay)
                    // The handle hides itself in preview mode and while an item is being edited.
                    DragHandle(editorViewUtils)
                }
                RenderLoadingOverlay()
            }
        } else {
            // Placeholder with the default player background and black content area, in the same
            // layout as the player.
            RenderProgressIndicator()
        }
    }

    @Composable
    fun EditingPanel() {
        // editingItem pairs the item (first) with a flag (second) that says whether the editor is
        // open.
        val editingItem by state.editingItem.collectAsState()
        if (editingItem.second) {
            // The editor gets the item, its properties, and the visual config chosen for the
            // project's current aspect ratio.
            ItemEditor(
                editingItem.first,
                editingItem.first.properties,
                listener.visualConfigHolder.forAspect(listener.projectSettings.value.aspectRatio())
            ).Content()
        }
    }

    @Composable
    fun PreviewControls() {
        // Fills the player container and pins the controls to its bottom centre.
        Column(
            modifier = Modifier.fillMaxSize(1.0f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlaybackControls()
        }
    }

    @Composable
    fun CanvasOverlays() {
        // While an item is being edited, neither the gesture layer nor the selection frame is
        // shown.
        val editingItem by state.editingItem.collectAsState()
        val contentFraction by state.contentFraction.collectAsState()
        // Canvas size is the content fraction times the player view size; for example 0.5 times
        // 1080 gives 540, which GestureLayer treats as pixels.
        val width = contentFraction.first *
            (listener.visualConfigHolder.config as VisualConfigModel).playerViewWidth
        val height = contentFraction.second *
            (listener.visualConfigHolder.config as VisualConfigModel).playerViewHeight
        // The same width and height pair sizes the gesture layer and the selection overlay, so
        // both cover the same area.
        val canvasSize = Pair(width, height)
        if (!editingItem.second) {
            // Gesture layer comes first and the selection layer after it, so the selection frame
            // draws above the gesture layer.
            GestureLayer(canvasSize)
            SelectionLayer(canvasSize)
        }
    }

    @Composable
    fun RenderProgressIndicator(
        background: Color = AppTheme.colors.playerBackground,
        contentBackground: Color = Color.Black
    ) {
        // Outer box takes the container fraction of the parent and the inner box the content
        // fraction of that, the same two-box geometry as PlayerArea, so the placeholder covers the
        // same area as the player.
        val containerFraction by state.containerFraction.collectAsState()
        val contentFraction by state.contentFraction.collectAsState()
        Box(
            modifier = Modifier
                .fillMaxWidth(containerFraction.first)
                .fillMaxHeight(containerFraction.second)
                .background(background),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(contentFraction.first)
                    .fillMaxHeight(contentFraction.second)
                    .clipToBounds()
                    .background(contentBackground),
                contentAlignment = Alignment.Center
            ) {
                // Spinner centred in the clipped content area.
                components.Loader()
            }
        }
    }

    @Composable
    fun TrailingControl() {
        // Fixed 44 scaled-dp column; LeadingPlaceholder uses the same width and padding.
        Column(
            modifier = Modifier
                .fillMaxHeight(1.0f)
                .width(AppTheme.scaledDp(44.0f))
                .padding(AppTheme.scaledDp(10.0f)),
            verticalArrangement = Arrangement.Center
        ) {
            val iconName = IconNames.trailingControl
            val icon = icons.iconBuilder.build(iconName, AppTheme.colors.primary, IconSize.lg)
            // Click is forwarded straight to the listener; no state is changed here.
            components.IconButton(icon = icon, onClick = { listener.onTrailingControlClick() })
        }
    }

    /** Empty column of the trailing control's size, keeps the centre buttons centred. */
    @Composable
    fun LeadingPlaceholder() {
        // No content, so only its modifier matters; changing the width or padding here without
        // changing TrailingControl to match pushes the centre buttons off centre.
        Column(
            modifier = Modifier
                .fillMaxHeight(1.0f)
                .width(AppTheme.scaledDp(44.0f))
                .padding(AppTheme.scaledDp(10.0f)),
            verticalArrangement = Arrangement.Center
        ) {
        }
    }

    @Composable
    fun PlayPauseButton() {
        // Recomposes when isPlaying emits, so the icon follows the player state and does not
        // follow the tap itself.
        val isPlaying = state.isPlaying.collectAsState().value
        // Shows pause while playing and play while stopped.
        val iconName = if (isPlaying) IconNames.pause else IconNames.play
        val icon = icons.iconBuilder.build(iconName, AppTheme.colors.primary, IconSize.lg)
        // The listener decides the new state; this button only asks it to toggle.
        components.IconButton(icon = icon, onClick = { listener.togglePlayback() })
    }

    @Composable
    fun ControlButtons() {
        // SpaceBetween puts the placeholder at the start, the centre group in the middle and the
        // trailing control at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(AppTheme.scaledDp(56.0f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LeadingPlaceholder()
            // Centre group: rewind, play or pause, forward, with 32 scaled dp between each.
            Row(
                modifier = Modifier.fillMaxHeight(1.0f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SeekButton(false)
                Spacer(Modifier.width(AppTheme.scaledDp(32.0f)))
                PlayPauseButton()
                Spacer(Modifier.width(AppTheme.scaledDp(32.0f)))
                SeekButton(true)
            }
            TrailingControl()
        }
    }

    /**
     * When overlay is null nothing is drawn, though ComposeBlock still draws the drag handle
     * below.
     */
    @Composable
    fun PlayerArea(player: @Composable () -> Unit, overlay: (@Composable () -> Unit)?) {
        if (overlay == null) {
            return
        }
        // containerSize is updated on every size change of the outer box.
        val containerSize = remember { mutableStateOf(IntSize.Zero) }
        val containerFraction by state.containerFraction.collectAsState()
        val contentFraction by state.contentFraction.collectAsState()
        val isPreviewMode by state.isPreviewMode.collectAsState()
        // Outer box, sized by the container fraction, reports its pixel size to the listener each
        // time layout changes it.
        Box(
            modifier = Modifier
                .fillMaxWidth(containerFraction.first)
                .fillMaxHeight(containerFraction.second)
                .onSizeChanged { size ->
                    containerSize.value = size
                    listener.onPlayerSizeChanged(size)
                },
            contentAlignment = Alignment.Center
        ) {
            // Inner box, sized by the content fraction and clipped, so the player, overlay and
            // editor cannot draw outside the content area.
            Box(
                modifier = Modifier
                    .fillMaxWidth(contentFraction.first)
                    .fillMaxHeight(contentFraction.second)
                    .clipToBounds(),
                contentAlignment = Alignment.Center
            ) {
                // Drawn in order: player at the bottom, then the overlay, then the item editor
                // when not in preview mode.
                player()
                overlay()
                if (!isPreviewMode) {
                    EditingPanel()
                }
            }
            // The canvas layers and the playback controls are placed in the outer box, so the
            // controls can span the whole container rather than only the content area.
            if (!isPreviewMode) {
                CanvasOverlays()
            } else {
                PreviewControls()
            }
        }
    }

    @Composable
    fun DragHandle(editorViewUtils: MediaActionHandler) {
        // Hidden in preview mode and while an item is being edited; otherwise shown centred under
        // the player.
        val isPreviewMode by state.isPreviewMode.collectAsState()
        val isEditing = state.editingItem.collectAsState().value.second
        if (!isPreviewMode && !isEditing) {
            Column(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Read during composition so that the drag callback can turn pixels into dp.
                val density = LocalDensity.current
                // The -6 dp offset lifts the handle so it overlaps the lower edge of the player
                // area by that amount.
                val handleModifier = Modifier
                    .offset(y = (-6).dp)
                    .shadow(1.dp, RoundedCornerShape(10))
                    .padding(1.dp)
                    .size(AppTheme.scaledDp(36.0f), AppTheme.scaledDp(12.0f))
                    .background(AppTheme.colors.primary)
                    .pointerInput(Unit) {
                        // The pointerInput key is Unit, so the detector starts once and is not
                        // restarted on recomposition.
                        detectVerticalDragGestures { change, dragAmount ->
                            change.consume()
                            // Consuming the change keeps enclosing handlers from also acting on
                            // it; the pixel delta becomes dp, e.g. 30 px at density 3.0 is 10 dp,
                            // negative when dragging up.
                            listener.onPanelDrag(with(density) { dragAmount.toDp() })
                        }
                    }
                val isDark = isSystemInDarkTheme()
                // Handle image follows the app theme, or the system theme when set to follow it
                val handleIcon = when (AppTheme.themeMode.value as ThemeMode) {
                    ThemeMode.Auto -> if (isDark) IconNames.dragHandleDark else IconNames.dragHandleLight
                    ThemeMode.Light -> IconNames.dragHandleLight
                    ThemeMode.Dark -> IconNames.dragHandleDark
                }
                // The chosen icon name is parsed as an Int resource id, so these IconNames entries
                // must hold numeric strings or parseInt throws NumberFormatException.
                Image(
                    painter = painterResource(id = Integer.parseInt(handleIcon)),
                    contentDescription = "Todo->:Add Desc",
                    modifier = handleModifier
                )
            }
        }
    }

    /** Seek slider working on a 0..200 scale. */
    @Composable
    fun SeekSlider(value: Float, onValueChange: (Float) -> Unit) {
        // Local copy of the thumb position, so the thumb follows the finger right away instead of
        // waiting for the new position to come back through the state.
        val sliderValue = remember { mutableStateOf(value) }
        // Restarts whenever the incoming value changes and overwrites the local copy, so playback
        // updates move the thumb again.
        LaunchedEffect(value) {
            sliderValue.value = value
        }
        // Each drag step updates the local value first, then reports the same 0 to 200 value to
        // the caller.
        Slider(
            value = sliderValue.value,
            onValueChange = {
                sliderValue.value = it
                onValueChange(it)
            },
            modifier = Modifier.width(AppTheme.scaledDp(240.0f)),
            valueRange = 0.0f..200.0f,
            steps = 0,
            colors = SliderDefaults.colors(
                thumbColor = AppTheme.colors.sliderThumb,
                activeTrackColor = AppTheme.colors.sliderActiveTrack,
                inactiveTrackColor = AppTheme.colors.sliderInactiveTrack
            )
        )
    }

    @Composable
    fun TimeSlider() {
        // position and duration are in the same unit, so their ratio sets the slider position.
        val position by state.currentPosition.collectAsState()
        val durationState = state.duration.collectAsState()
        // Positions are in microseconds
        val startTime = TimeFormat.format((position * 1.0f / 1000000).toLong())
        // Dividing by 1,000,000 and truncating gives whole seconds: 95,500,000 gives 95.5, which
        // becomes 95.
        val endTime = TimeFormat.format((durationState.value * 1.0f / 1000000).toLong())
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .height(AppTheme.scaledDp(34.0f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left label shows the current position and the right label shows the total duration.
            components.Text(
                TextModel(
                    text = startTime,
                    style = TextStyles.timeStampStart,
                    color = AppTheme.colors.primary,
                    padding = PaddingValues(start = AppTheme.scaledDp(16.0f))
                )
            )
            // Maps time onto 0 to 200: position 30,000,000 of 120,000,000 gives 50, and a drag to
            // 50 seeks to 50 times 120,000,000 divided by 200, which is 30,000,000; a duration of
            // 0 pins the slider at 0 and avoids dividing by zero.
            SeekSlider(
                if (durationState.value > 0) position * 200.0f / durationState.value else 0.0f,
                onValueChange = { fraction ->
                    listener.seekTo((fraction * durationState.value / 200.0f).toLong())
                }
            )
            components.Text(
                TextModel(
                    text = endTime,
                    style = TextStyles.timeStampEnd,
                    color = AppTheme.colors.primary,
                    padding = PaddingValues(end = AppTheme.scaledDp(16.0f))
                )
            )
        }
    }

    /** Seeks five seconds back or forward. */
    @Composable
    fun SeekButton(forward: Boolean) {
        val iconName = if (!forward) IconNames.rewind else IconNames.forward
        // Step size in the same microsecond unit as the slider, negative for rewind.
        val offset = if (!forward) {
            -5000000L
        } else {
            5000000L
        }
        // The icon uses the primary colour at the large size, matching the play and trailing
        // buttons.
        val icon = icons.iconBuilder.build(iconName, AppTheme.colors.primary, IconSize.lg)
        // seekBy gets the signed step; any limit at the start or end is up to the listener.
        components.IconButton(icon = icon, onClick = { listener.seekBy(offset) })
    }

    /** Selection frame and action icons of the selected feature while it is on screen. */
    @Composable
    fun SelectionLayer(canvasSize: Pair<Float, Float>) {
        // Both states are collected before the early returns, so the layer recomposes when the
        // selection changes or playback moves.
        val selectedFeatureState = state.selectedFeature.collectAsState()
        val positionState = state.currentPosition.collectAsState()
        // An id of "-1" means nothing is selected, so no frame is drawn.
        if (selectedFeatureState.value.id == "-1") {
            return
        }
        // A selected value that is not a FeatureTimelineModel fails the cast; the exception is
        // sent to Crashlytics when AppInstance.current is set, and the layer is hidden.
        val timelineModel = try {
            selectedFeatureState.value as FeatureTimelineModel
        } catch (e: Exception) {
            if (AppInstance.current != null) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            null
        }
        if (timelineModel == null) {
            return
        }
        // Shown only while the position is inside the feature's time range, with both ends
        // included: with start 2,000,000 and end 5,000,000, position 5,000,000 shows the frame and
        // 5,000,001 hides it.
        if (timelineModel.startTime > positionState.value || timelineModel.endTime < positionState.value) {
            return
        }
        // Scope tied to this layer's composition; action coroutines launched in it are cancelled
        // when the layer leaves, for example when playback moves past the feature.
        val scope = rememberCoroutineScope()
        // The frame is built from the listener, the shared overlay state and the canvas size used
        // by the gesture layer.
        val overlay = SelectionOverlay(listener, state.overlayState, canvasSize)
        val feature = selectedFeatureState.value
        // Static stickers get primary and secondary actions; every other type gets only the
        // primary action, and the second slot keeps its default.
        val actions = if (selectedFeatureState.value.type == FeatureType.STATIC_STICKER) {
            val iconBuilder = IconBuilder()
            val primaryIcon = iconBuilder.build(IconNames.stickerPrimaryAction, Color.White, IconSize.md)
            val primaryAction = { scope.launch { SelectionEvents.onStickerPrimaryAction() } }
            val secondaryIcon = iconBuilder.build(IconNames.stickerSecondaryAction, Color.White, IconSize.md)
            val secondaryAction = { scope.launch { SelectionEvents.onStickerSecondaryAction() } }
            // A scope icon and its action are added only when the selection scope is anything
            // other than ALL; with ALL the third slot is null.
            val scopeIcon = if (state.selectionScope.value != SelectionScope.ALL) {
                iconBuilder.build(IconNames.stickerScopeAction, Color.White, IconSize.md)
            } else {
                null
            }
            val scopeAction = if (state.selectionScope.value != SelectionScope.ALL) {
                { scope.launch { SelectionEvents.onStickerScopeAction() } }
            } else {
                null
            }
            SelectionOverlayIconActionModel(
                firstIcon = primaryIcon,
                firstAction = primaryAction,
                secondIcon = secondaryIcon,
                secondAction = secondaryAction,
                thirdIcon = scopeIcon,
                thirdAction = scopeAction
            )
        } else {
            // Uses the same primary icon as the sticker branch, but its action calls
            // onPrimaryAction rather than the sticker event.
            val iconBuilder = IconBuilder()
            val primaryIcon = iconBuilder.build(IconNames.stickerPrimaryAction, Color.White, IconSize.md)
            val primaryAction = { scope.launch { SelectionEvents.onPrimaryAction() } }
            val scopeIcon = if (state.selectionScope.value != SelectionScope.ALL) {
                iconBuilder.build(IconNames.stickerScopeAction, Color.White, IconSize.md)
            } else {
                null
            }
            val scopeAction = if (state.selectionScope.value != SelectionScope.ALL) {
                { scope.launch { SelectionEvents.onScopeAction() } }
            } else {
                null
            }
            SelectionOverlayIconActionModel(
                firstIcon = primaryIcon,
                firstAction = primaryAction,
                thirdIcon = scopeIcon,
                thirdAction = scopeAction
            )
        }
        // Draws the frame for the selected feature with the chosen icons and actions.
        overlay.Content(feature, actions)
    }

    @Composable
    fun LifecycleEffect() {
        // Unit key: the effect starts once when the loaded layout enters composition and is
        // disposed only when it leaves.
        DisposableEffect(Unit) {
            onDispose {
                // Clears the shared flag so a drag cut off by leaving the layout does not leave
                // isDragging true.
                isInteracting = false
            }
        }
    }

    // The compiled-form members that this view's restart lambdas (PlayerCommandDispatcher, RangeActionDispatcher,
    // ConfiguredActionDispatcher, OffsetUpdateHandler) call; each hands on to the composable above, taken in the
    // order they are declared. A compiled-form slot lambda is called with the f0.r_2 adapter.
    private fun slot(block: Any?, composer: androidx.compose.runtime.Composer) {
        (block as Function2<Any?, Any?, Any?>).invoke(f0.r_2.of(composer), 0)
    }

    /**
     * The config lambda becomes the player slot; a null callback becomes a null overlay, so
     * PlayerArea draws nothing and only the drag handle shows.
     */
    fun renderEditorContent(config: n0.b_2, callback: Function2<*, *, *>?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { ComposeBlock({ slot(config, currentComposer) }, callback?.let { { slot(it, currentComposer) } }) }

    /**
     * Same slot mapping as renderEditorContent, but draws only the player area, without the load
     * check or drag handle.
     */
    fun renderEditorOverlay(config: n0.b_2, callback: Function2<*, *, *>?, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { PlayerArea({ slot(config, currentComposer) }, callback?.let { { slot(it, currentComposer) } }) }

    /**
     * range is passed on unchanged as the canvas size in pixels.
     */
    fun renderPlayerFrame(range: Pair<Float, Float>, composer: f0.r_2, changed: Int) = composer.compose(changed) { GestureLayer(range) }
    /**
     * range is passed on unchanged as the canvas size of the selection frame.
     */
    fun renderTimelineItems(range: Pair<Float, Float>, composer: f0.r_2, changed: Int) = composer.compose(changed) { SelectionLayer(range) }

    /** RenderProgressIndicator with its colours packed; mask bits 0/1 leave them at their defaults. */
    fun renderColoredRow(background: Long, contentBackground: Long, composer: f0.r_2, changed: Int, mask: Int) =
        composer.compose(changed) {
            // For example, mask 1 uses the default player background and the unpacked
            // contentBackground; mask 3 uses both defaults and ignores both Long values.
            RenderProgressIndicator(
                if (mask and 1 != 0) AppTheme.colors.playerBackground else Color(background.toULong()),
                if (mask and 2 != 0) Color.Black else Color(contentBackground.toULong())
            )
        }

    /**
     * Each of these functions calls compose on the given composer with the changed flags and calls
     * the one composable named in its block.
     */
    fun renderControlsPanel(changed: Int, composer: f0.r_2) = composer.compose(changed) { RenderLoadingOverlay() }
    fun renderPlaybackBar(changed: Int, composer: f0.r_2) = composer.compose(changed) { PlaybackControls() }
    fun renderTimelineRuler(changed: Int, composer: f0.r_2) = composer.compose(changed) { EditingPanel() }
    fun renderTrackHeader(changed: Int, composer: f0.r_2) = composer.compose(changed) { PreviewControls() }
    fun renderZoomSlider(changed: Int, composer: f0.r_2) = composer.compose(changed) { CanvasOverlays() }
    fun renderToolbar(changed: Int, composer: f0.r_2) = composer.compose(changed) { TrailingControl() }
    fun renderBottomBar(changed: Int, composer: f0.r_2) = composer.compose(changed) { LeadingPlaceholder() }
    fun renderPreviewArea(changed: Int, composer: f0.r_2) = composer.compose(changed) { PlayPauseButton() }
    fun renderLayerList(changed: Int, composer: f0.r_2) = composer.compose(changed) { ControlButtons() }
    fun renderTopBar(changed: Int, composer: f0.r_2) = composer.compose(changed) { TimeSlider() }
    fun renderEmptyState(changed: Int, composer: f0.r_2) = composer.compose(changed) { LifecycleEffect() }
    /** The empty timeline's hint in compiled form (lambdas.ComposeUpdateScope kind 6, its restart); no file tells what it draws: an empty restart group. */
    @Suppress("UNUSED_PARAMETER")
    fun renderEmptyHint(handler: app.media3.MediaActionHandler, composer: f0.r_2, changed: Int) = composer.compose(changed) {}
}
