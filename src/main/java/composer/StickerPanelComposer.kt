package composer

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import f0.compose
import f0.r_2
import androidx.compose.ui.graphics.Color
import app.canvas.MenuItems
import app.canvas.ResIds
import app.chart.ComposeComponents
import app.compose.ComposableHolder
import app.editor3.ComposeLambdaInvoker
import app.editor3.ValueDispatcher
import app.functions.BiCallback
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
import model.EditorFeature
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

    /** The view model under the name TaskCoroutine kind 7 pauses it by. */
    val editor: EditorViewModel get() = viewModel

    /** The activity the page is shown in (EditorActionCallback's host). */
    lateinit var host: ActivityHost

    /** [feature]: the feature view the editor opens on, with the native player's surface in the player area. */
    @Composable
    fun Content(feature: EditorFeature) {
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
    fun Display(feature: EditorFeature = EditorFeature.ALL, player: @Composable () -> Unit) {
        val activity = LocalContext.current as Activity
        host = remember(activity) { EditorHost(activity) }
        val audioPermission = app.permissions.AudioPermissionHandlerKt.rememberAudioPermission(activity as androidx.activity.ComponentActivity)
        // The view model takes the page's callbacks in the order the page has them.
        viewModel = remember(draftCardModel) {
            EditorViewModel(
                onClose, onExit2, onHome, onExit3, onExit3b, { audioPermission.status == permission.GrantedStatus.GRANTED },
                draftCardModel, feature, false, null, host
            ).also { it.audioPermission = audioPermission }
        }
        timelineView = remember(viewModel) { EditorTimelineView(viewModel, playerState(viewModel), app.media3.MediaActionHandler()) }
        this.player = player
        // The timeline panel (ColorPickerPanel kind 0) on the view model's values, below the player.
        val timeline = remember(viewModel) {
            app.editor2.ColorPickerPanel(viewModel.playheadPosition, d_2.b(true), viewModel.projectDuration, viewModel.isPlaybackActive,
                viewModel.isLoading, viewModel.durationRange, viewModel, viewModel.isAudioMuted, viewModel.selectedFile)
        }
        // The system back goes the toolbar back's way (EditorActionCallback kind 8: the menu's back, which saves the draft).
        androidx.activity.compose.BackHandler { app.editor3.EditorActionCallback(this, 8).invoke() }
        // The player's state, click and event flows (VideoListHandler kind 1): at the project's end the page pauses.
        DisposableEffect(viewModel) { app.editor3.VideoListHandler(this@StickerPanelComposer, 1).invoke(this) as androidx.compose.runtime.DisposableEffectResult }
        // The page: the top bar (toolbarSection) over the player area (previewSection), each in its restart group; the
        // player area and the timeline share what the bar and the time and play controls (EditorTimelineView's) leave.
        val topBar = remember { ComposableHolder(TOP_BAR_KEY, { composer: Any?, changed: Any? -> toolbarSection(changed as Int, composer as r_2) }, true) }
        val body = remember(timeline) {
            BiCallback { composer, changed ->
                (composer as r_2).compose(0) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { previewSection(changed as Int, r_2.of(currentComposer)) }
                        if (!viewModel.isFullscreen.value && viewModel.projectDuration.value > 0) timelineView.PlaybackControls()
                        androidx.compose.foundation.layout.Box(Modifier.weight(1f)) { timeline.content(0, r_2.of(currentComposer)) }
                        editorSection(0, r_2.of(currentComposer))
                    }
                }
            }
        }
        androidx.compose.foundation.layout.Box {
            scaffoldSection(topBar, body, r_2.of(currentComposer), 0)
            if (isExportDialogVisible.value) remember(viewModel) { exportDialog() }.renderHeader()
            if (viewModel.isLooping.value == true) watermarkSheet(remember(viewModel) { watermarkPanel() })
        }
    }

    /** The watermark sheet (WatermarkPanel kind 7) on the project's watermark; its back is EditorActionCallback kind 3. */
    private fun watermarkPanel() = app.editor.overlay.WatermarkPanel(viewModel, viewModel.engine.watermark,
        { app.editor3.EditorActionCallback(this, 3).invoke() },
        { viewModel.exportMetaData.watermarkHiddenRewardEarned }, { viewModel.exportMetaData.watermarkHiddenRewardEarned = true })

    /** Its header, preview, Visible/Hidden row and corner picker, at the foot of the page. */
    @Composable
    private fun watermarkSheet(panel: app.editor.overlay.WatermarkPanel) = androidx.compose.foundation.layout.Box(Modifier.fillMaxSize()) {
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(AppTheme.colors.background)) {
            panel.Content(0, r_2.of(currentComposer))
            panel.WatermarkPreview()
            panel.renderWatermarkOptions()
            panel.PositionPicker(0, r_2.of(currentComposer))
        }
    }

    /** Whether the export settings (ExportDialog) show over the page: the top bar's export opens them. */
    val isExportDialogVisible = d_2.b(false)

    /** The export settings over the view model's exportMetaData; their Export keeps the picks and runs the export menu action. */
    private fun exportDialog(): app.export2.ExportDialog {
        lateinit var dialog: app.export2.ExportDialog
        dialog = app.export2.ExportDialog(viewModel, viewModel.exportMetaData, { isExportDialogVisible.value = false }, {}, {
            viewModel.exportMetaData.apply {
                resolution = dialog.settingsHolder.resolution.value
                frameRate = dialog.settingsHolder.frameRate.value
                codeRate = dialog.settingsHolder.codeRate.value
            }
            isExportDialogVisible.value = false
            viewModel.onButtonItemClicked(MenuItems.export())
        }, false)
        return dialog
    }

    /** The player Display was given and the player area it fills (EditorTimelineView): what previewSection draws. */
    private var player: @Composable () -> Unit = {}
    private lateinit var timelineView: EditorTimelineView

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
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            navigationSection(0, r_2.of(currentComposer))
            actionsSection(0, r_2.of(currentComposer))
            buttonSection(0, r_2.of(currentComposer))
        }
    }

    /** The top bar's icon [name] that runs EditorActionCallback [kind] (the view model's menu action). */
    @Composable
    private fun ActionIcon(name: String, kind: Int) {
        val components = remember { ComposeComponents(0) }
        components.IconButton(components.build(name, AppTheme.colors.primary, IconSize.lg)) { app.editor3.EditorActionCallback(this, kind).invoke() }
    }

    // The page's sections in compiled form (changed flags and the Composer adapter), each in its restart group, whose
    // recompose block is ValueDispatcher (mode as below) or ComposeLambdaInvoker (container 0, scaffold 1).

    /** The page (ComposeLambdaInvoker mode 1): [topBar] over [content], at the page's full size. */
    fun scaffoldSection(topBar: ComposableHolder, content: BiCallback, composer: r_2, changed: Int) =
        slotSection(topBar, content, composer, changed, 1) { top, body -> Column(modifier = Modifier.fillMaxSize()) { top(); body() } }

    /** The player area (ComposeLambdaInvoker mode 0): EditorTimelineView's ComposeBlock with [player] and [overlay] over it. */
    fun containerSection(player: ComposableHolder, overlay: BiCallback, composer: r_2, changed: Int) =
        slotSection(player, overlay, composer, changed, 0) { shown, over -> timelineView.ComposeBlock(shown, over) }

    /** The top bar (mode 9): back, the edit actions and export. */
    fun toolbarSection(changed: Int, composer: r_2) = section(changed, composer, 9) { toolbarSection() }

    /** Back (mode 24): EditorActionCallback kind 2. */
    fun navigationSection(changed: Int, composer: r_2) = section(changed, composer, 24) { ActionIcon(AppTheme.icons.back, 2) }

    /** The edit actions (mode 23): undo and redo, then fit to screen (kind 10). */
    fun actionsSection(changed: Int, composer: r_2) = section(changed, composer, 23) {
        Row { historySection(0, r_2.of(currentComposer)); ActionIcon(ResIds.fitToScreen, 10) }
    }

    /** Undo and redo (mode 18): EditorActionCallback kinds 12 and 13. */
    fun historySection(changed: Int, composer: r_2) = section(changed, composer, 18) {
        Row { ActionIcon(ResIds.undo, 12); ActionIcon(ResIds.redo, 13) }
    }

    /** Export (mode 16): opens the export settings, whose Export runs the view model's export menu action. */
    fun buttonSection(changed: Int, composer: r_2) = section(changed, composer, 16) {
        val components = remember { ComposeComponents(0) }
        components.IconButton(components.build(ResIds.export, Color.Unspecified, IconSize.lg)) { isExportDialogVisible.value = true }
    }

    /** The player area (mode 5): the player Display was given, no overlay. */
    fun previewSection(changed: Int, composer: r_2) = section(changed, composer, 5) {
        val shown = remember { ComposableHolder(PLAYER_KEY, { composer: Any?, _: Any? -> (composer as r_2).compose(0) { player() } }, true) }
        containerSection(shown, remember { BiCallback { _, _ -> Unit } }, r_2.of(currentComposer), 0)
    }

    /** The player area's loading placeholder (mode 13): EditorTimelineView's progress indicator. */
    fun loadingSection(changed: Int, composer: r_2) = section(changed, composer, 13) { timelineView.RenderProgressIndicator() }

    /** The open feature's panel (mode 19): EditorContext kind 23 on the view model, by its editorFeatureViewType, once loaded. */
    fun editorSection(changed: Int, composer: r_2) = section(changed, composer, 19) {
        remember(viewModel) { app.core2.EditorContext(viewModel, null, null, null, 23) }.content(0, r_2.of(currentComposer))
    }

    /** A 1 dp separator line (mode 14). */
    fun dividerSection(changed: Int, composer: r_2) = section(changed, composer, 14) {
        androidx.compose.foundation.layout.Box(Modifier.fillMaxWidth().height(1.dp).background(AppTheme.colors.primary))
    }

    // Sections no file tells the content of (no arguments but the flags): each an empty restart group.
    fun gridSection(changed: Int, composer: r_2) = section(changed, composer, 0) {}
    fun searchSection(changed: Int, composer: r_2) = section(changed, composer, 1) {}
    fun tabsSection(changed: Int, composer: r_2) = section(changed, composer, 2) {}
    fun headerSection(changed: Int, composer: r_2) = section(changed, composer, 4) {}
    fun listSection(changed: Int, composer: r_2) = section(changed, composer, 6) {}
    fun categoriesSection(changed: Int, composer: r_2) = section(changed, composer, 7) {}
    fun footerSection(changed: Int, composer: r_2) = section(changed, composer, 10) {}
    fun pickerSection(changed: Int, composer: r_2) = section(changed, composer, 11) {}
    fun emptyStateSection(changed: Int, composer: r_2) = section(changed, composer, 12) {}
    fun sliderSection(changed: Int, composer: r_2) = section(changed, composer, 15) {}
    fun uploadSection(changed: Int, composer: r_2) = section(changed, composer, 17) {}
    fun recentSection(changed: Int, composer: r_2) = section(changed, composer, 20) {}
    fun favoritesSection(changed: Int, composer: r_2) = section(changed, composer, 21) {}
    fun optionsSection(changed: Int, composer: r_2) = section(changed, composer, 22) {}

    /** A section of no arguments: [draw] in its restart group (keyed by [mode]) unless it may be skipped; ValueDispatcher [mode] recomposes it. */
    private fun section(changed: Int, composer: r_2, mode: Int, draw: @Composable () -> Unit) {
        val scope = composer.Y(SECTION_KEY + mode)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (scope.h(this)) 4 else 2)
        if (scope.N(dirty and 1, (dirty and 3) != 2)) scope.compose(0, draw) else scope.Q()
        scope.r()?.d = ValueDispatcher(this, changed, mode)
    }

    /** A section of two slots (the holder's lambda and a compiled-form one): [draw] given both; ComposeLambdaInvoker [mode] recomposes it. */
    private fun slotSection(
        holder: ComposableHolder, content: BiCallback, composer: r_2, changed: Int, mode: Int,
        draw: @Composable (@Composable () -> Unit, @Composable () -> Unit) -> Unit
    ) {
        val scope = composer.Y(SECTION_KEY + 30 + mode)
        var dirty = changed
        if ((changed and 6) == 0) dirty = dirty or (if (scope.h(holder)) 4 else 2)
        if ((changed and 0x30) == 0) dirty = dirty or (if (scope.h(content)) 32 else 16)
        if ((changed and 0x180) == 0) dirty = dirty or (if (scope.h(this)) 256 else 128)
        if (scope.N(dirty and 1, (dirty and 0x93) != 0x92)) {
            scope.compose(0) { draw({ holder.invoke(r_2.of(currentComposer), 0) }, { content.invoke(r_2.of(currentComposer), 0) }) }
        } else {
            scope.Q()
        }
        scope.r()?.d = ComposeLambdaInvoker(this, holder, content, changed, mode)
    }

    private companion object {
        const val SECTION_KEY = 0x5e_c700
        const val TOP_BAR_KEY = 0x5e_c7f0
        const val PLAYER_KEY = 0x5e_c7f1
    }

}
