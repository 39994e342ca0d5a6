package composer

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.media.StickerCellUIModel
import app.sticker.SelectionItem
import f0.compose
import androidx.compose.ui.graphics.Color
import app.canvas.MenuItems
import app.canvas.ResIds
import app.chart.ComposeComponents
import app.editor.timeline.EditorStateViewModel
import app.editor.timeline.EditorTimelineView
import app.editor3.EditorViewModel
import app.host.ActivityHost
import app.surface.PlayerSurface
import app.surface.SurfaceCallbackJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.d_2
import com.draranor.editor.data.models.DraftCardModel
import editor.EditorHost
import model.FeatureTimelineType
import model.IconSize
import theme.AppTheme

/**
 * The editor page for [draftCardModel] (RootComponent's EditorScreen, EditorActivity's
 * DraftCardScreenComposer): its view model on the draft, with the actions the page is built with
 * (close, home, export, settings, save the draft), the top bar, and the player area
 * (EditorTimelineView) around the player the host draws.
 */
class StickerPanelComposer(
    val onClose: () -> Unit,
    val onExit2: (Any?, Any?) -> Unit,
    val onHome: () -> Unit,
    val draftCardModel: DraftCardModel,
    val onExit4: (Any?, Any?, Any?, Any?) -> Unit,
    val onExit3: (Any?, Any?, Any?) -> Unit,
    val onExit3b: (Any?, Any?, Any?) -> Unit,
    /** RootComponent's delete confirmation (a Boolean); EditorActivity gives none. */
    val confirmDelete: suspend () -> Any?,
    val onExport: () -> Unit,
    val onSettings: () -> Unit,
    /** RootComponent's media filter; EditorActivity gives the feature view (ViewWrapper.ALL) here. */
    val mediaFilter: Any,
    val openPicker: Boolean,
    val onSaveDraft: () -> Unit,
) {

    /** The editor's view model, on [draftCardModel]: made when the page is first shown. */
    lateinit var viewModel: EditorViewModel

    /** The callback the panel's selection hands the chosen value to (EditorActionLambda's last kind); the page sets none. */
    var onSelect: (Any?) -> Any? = {}

    /** The view model under the name TaskCoroutine kind 7 pauses it by. */
    val editor: EditorViewModel get() = viewModel

    /** The activity the page is shown in (EditorActionCallback's host). */
    lateinit var host: ActivityHost

    /** [feature]: the feature view the editor opens on, with the native player's surface in the player area. */
    @Composable
    fun Content(feature: FeatureTimelineType) {
        val context = LocalContext.current
        val surface = remember { PlayerSurface(context) }
        // The player is made and the surface added to its frame once; the player goes when the page does.
        LaunchedEffect(surface) { SurfaceCallbackJob(surface).run() }
        DisposableEffect(surface) {
            onDispose { CoroutineScope(Dispatchers.Default).launch { SurfaceCallbackJob(surface).release() } }
        }
        Display(feature) { surface.RenderContent() }
    }

    /** The page with [player] (EditorActivity's sticker view) in its player area. */
    @Composable
    fun Display(feature: FeatureTimelineType = FeatureTimelineType.ALL, player: @Composable () -> Unit) {
        val activity = LocalContext.current as Activity
        host = remember(activity) { EditorHost(activity) }
        // The view model takes the page's callbacks in the order the page has them.
        viewModel = remember(draftCardModel) {
            EditorViewModel(
                onClose, onExit2, onHome, onExit3, onExit3b, { false },
                draftCardModel, feature, false, null, host
            )
        }
        val timelineView = remember(viewModel) { EditorTimelineView(viewModel, playerState(viewModel), app.media3.MediaActionHandler()) }
        // The timeline panel (ColorPickerPanel kind 0) on the view model's values, below the player.
        val timeline = remember(viewModel) {
            app.editor2.ColorPickerPanel(viewModel.playheadPosition, d_2.b(true), viewModel.projectDuration, viewModel.isPlaybackActive,
                viewModel.isLoading, viewModel.durationRange, viewModel, viewModel.isAudioMuted, viewModel.selectedFile)
        }
        // The system back goes the toolbar back's way (EditorActionCallback kind 8: the menu's back, which saves the draft).
        androidx.activity.compose.BackHandler { app.editor3.EditorActionCallback(this, 8).invoke() }
        Column(modifier = Modifier.fillMaxSize()) {
            toolbarSection()
            // The player area and the timeline share what the bar and the controls leave.
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { timelineView.ComposeBlock(player) {} }
            // The time and play controls (EditorTimelineView's playback bar) between the player and the timeline.
            if (!viewModel.isFullscreen.value && viewModel.projectDuration.value > 0) timelineView.PlaybackControls()
            androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { timeline.content(0, f0.r_2(androidx.compose.runtime.currentComposer)) }
        }
    }

    /** The player area's state on the view model's values (EditorStateViewModel's sixteen, in its order). */
    fun playerState(viewModel: EditorViewModel): EditorStateViewModel = EditorStateViewModel(
        viewModel.previewScaleTarget, viewModel.previewScale, viewModel.cropState, viewModel.playheadPosition,
        viewModel.zoom, viewModel.selectedOverlay, viewModel.playerState, viewModel.isFullscreen,
        d_2.b(true), d_2.b(true), d_2.b(true), viewModel.isPlaybackActive, viewModel.projectDuration,
        d_2.b(0), viewModel.durationRange, viewModel.selectedOverlay
    ).also { it.selectionScope = viewModel.featureViewType }

    /** Back, undo, redo, fit to screen (EditorActionCallback kinds 2, 12, 13, 10) and export, each as the view model's menu action. */
    @Composable
    fun toolbarSection() {
        val components = remember { ComposeComponents(0) }
        fun icon(name: String) = components.build(name, AppTheme.colors.primary, IconSize.lg)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            components.IconButton(icon(AppTheme.icons.back)) { app.editor3.EditorActionCallback(this@StickerPanelComposer, 2).invoke() }
            Row {
                components.IconButton(icon(ResIds.undo)) { app.editor3.EditorActionCallback(this@StickerPanelComposer, 12).invoke() }
                components.IconButton(icon(ResIds.redo)) { app.editor3.EditorActionCallback(this@StickerPanelComposer, 13).invoke() }
                components.IconButton(icon(ResIds.fitToScreen)) { app.editor3.EditorActionCallback(this@StickerPanelComposer, 10).invoke() }
            }
            components.IconButton(components.build(ResIds.export, Color.Unspecified, IconSize.lg)) { viewModel.onButtonItemClicked(MenuItems.export()) }
        }
    }

    /** A static sticker's cell of the sticker grid (LazyItemRenderer kind 0): its image. */
    fun staticStickerItem(item: StickerCellUIModel, index: Int, composer: f0.r_2, changed: Int) =
        composer.compose(0) { item.painter?.let { Image(it, item.sticker.model) } }

    /** An animated sticker's cell (LazyItemRenderer kind 0): its image view (the gif), else its image. */
    fun stickerItem(item: StickerCellUIModel, index: Int, composer: f0.r_2, changed: Int) = composer.compose(0) {
        val view = item.imageView
        if (view != null) AndroidView(factory = { view }) else item.painter?.let { Image(it, item.sticker.model) }
    }

    /** A sticker list's chip of the category row (LazyItemRenderer kind 1): its name, in the primary colour when selected. */
    fun categoryItem(item: SelectionItem, selected: Boolean, composer: f0.r_2, changed: Int) =
        composer.compose(0) { Text(item.name, color = if (selected) AppTheme.colors.primary else Color.Unspecified) }
}
