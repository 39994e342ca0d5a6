package app.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.bottombar.BottomBar
import app.chart.ui.BackgroundPanel
import app.compose.VideoProcessViewModel
import app.denoise.TaggedDelegate
import app.editor2.ColorPickerPanel
import app.grid.MediaPickerScreen
import app.grid.PickerHost
import app.grids.GridHost
import app.panels.PanelHost
import app.picker.model.MediaPickerModel
import app.picker.viewmodel.PickerViewModel
import app.receiver.ReceiverCallbacks
import app.request.PickerRequest
import app.sections.SectionHost
import app.selection.SelectionBar
import app.video.EffectSelectionViewModel
import f0.r_2
import mediaPicker.data.MediaPickerScreenModel
import overlay.OverlayContent
import panel.PanelState
import sheet.SheetHost

/**
 * The media picker that app.video.EffectSelectionViewModel's picker form builds and starts: the theme it is drawn in, the
 * request (media type, pick mode, screen or sheet), the callback it hands on to and the host's close request. start()
 * builds its [screen]: the model and view model of the background panel's picker config (BackgroundPanel.buildConfig2)
 * for the request's media (a video project takes photos and videos), with the hosts that screen draws.
 */
class EditorViewModel2(
    @JvmField val theme: ThemeMode,
    @JvmField val config: MediaPickerScreenModel,
    @JvmField val callback: () -> Any?,
    @JvmField val onCloseRequest: () -> Any?,
) {
    @JvmField val started: MutableState<Boolean> = mutableStateOf(false)
    lateinit var screen: MediaPickerScreen
    /** The processing of the picked videos (processVideos): the host's 4-argument callback is its transcoder. */
    @JvmField val processing = VideoProcessViewModel(null)

    fun start() {
        val panel = BackgroundPanel(0)
        panel.adapter = PickerRequest(when (config.pickerType) {
            MediaType.PHOTO -> PickerRequest.Kind.PHOTO
            MediaType.AUDIO -> PickerRequest.Kind.AUDIO
            else -> PickerRequest.Kind.PHOTO_VIDEO
        })
        panel.host = config.pickMode
        panel.buildConfig2()
        screen = panel.axisHelper as MediaPickerScreen
        val model = screen.uiState as MediaPickerModel
        val sources = model.mediaTypes.map { (it as MediaType).category }
        // The picked items' panel (ColorPickerPanel kind 3): its selection, pick mode, theme, preview flag, bars and grid.
        val carousel = ColorPickerPanel()
        carousel.state = TaggedDelegate(SnapshotStateList<Any?>(), 0)
        carousel.helper = model.pickMode
        carousel.painter = theme
        carousel.listener = mutableStateOf(false)
        carousel.kit = toolbar.PickerToolbar()
        carousel.controller = GridHost()
        screen.toolbar = carousel
        screen.tabRow = SectionHost(sources, "")
        screen.settingsHint = SectionHost(sources, "Recent files")
        screen.mediaListHost = PanelHost()
        screen.mediaGridHost = GridHost()
        screen.pagerController = PanelHost()
        screen.bottomBar = BottomBar()
        screen.bottomSheet = app.sheet.SheetHost(sources)
        screen.selectionBar = SelectionBar()
        // The permission is asked for as the screen opens.
        (screen.stateHolder as PickerViewModel).showPermissionRequest.value = true
        started.value = true
    }

    /** What the picker host (EditorContext kind 8) draws in its sheet: this screen, under the processing of the picked videos. */
    fun panelState(callbacks: ReceiverCallbacks, host: EffectSelectionViewModel): PanelState {
        screen.screen = PickerHost(PickerHost.Holder(callbacks, host))
        val sheetHost = SheetHost({}, {}, {}, null)
        sheetHost.overlay = OverlayContent { screen.showContent(0, r_2(currentComposer)) }
        @Suppress("UNCHECKED_CAST")
        processing.transcoder = callbacks.onEvent as (Any?, Any?, Any?, Any?) -> Any?
        return PanelState(sheetHost, processing)
    }
}
