package editor.compose

import app.editor3.EditorViewModel
import f0.compose
import f0.r_2
import panel.FeaturePanel

/** The panel of the transform tools EditorContext.renderFeatureOpened opens (drawEffectsPanel): the open feature's panel, closed back to the main toolbar. */
class EditorPanelHolder(val editor: EditorViewModel) {
    fun drawEffectsPanel(changed: Int, composer: r_2) = composer.compose(changed) {
        FeaturePanel({}, editor).Content(editor.editorFeatureViewType.value)
    }

    /** The component kit and icon factory the panel's time-label buttons (ComposeContentLambda 15 and else) draw with. */
    @JvmField val second: Any? = app.chart.ComposeComponents()
    @JvmField val third: Any? = icon.IconFactory(0)
    /** The HSL panel's selected colour and its HSL values, as WatermarkPanel.HslPanel reads them (AdjustmentViewModel.panel's openHsl sets them). */
    @JvmField var selectedIndex: Any? = null
    @JvmField var hslState: Any? = null

    /** The ratio row's items and selected ratio (BackgroundPanel.showPromo, cross_promo MultiCaseLambda kind 25) and the player state the panel's reset zeroes (BackgroundPanel.resetThen); nothing here sets them. */
    @JvmField var items: Any? = null
    @JvmField var selection: Any? = null
    @JvmField var viewModel: Any? = null
    /** The effect preview's player state (an effect.EditorViewModel2), as its playback buttons (effect.TimerAction) read it; nothing here sets it. */
    @JvmField var fourth: Any? = null
    /** viewModel, the open panel's view model, under the name the filter and picture-in-picture panels' coroutines read it by (FilterCheckCoroutine, app.pip). */
    val value: Any? get() = viewModel
    /** The effect panel (`app.effect.EffectPanel`) whose overlay TaskCoroutine kind 26 closes; nothing here sets it. */
    @JvmField var effectPanel: Any? = null
    /** The same panel under the name the export screen's quick action dismisses it by (ExportUiEventHandler). */
    val effectController: Any? get() = effectPanel

    /** The panel's back and done buttons (cache.ReloadAction): the button handed to the editor as a toolbar click. */
    fun handleNavigationEvent(item: app.filter.FilterAction) = editor.onButtonItemClicked(item)

    /** The volume slider's apply (cross_promo MultiCaseLambda kind 7): the editor's mute state follows the new volumes. */
    fun applyChanges() = editor.updateVolumeState()

    /**
     * The gallery's parts (app.gallery's restart blocks): those of the picker screen of its selection controller (third),
     * the header, grid, selection bar and layout/pick-mode bar; an empty gallery shows a line. Its menu's actions
     * (GridModeSwitcher) end by disabling it.
     */
    private val controller get() = third as app.grid.MediaSelectionController
    private val picker get() = controller.state
    private val pickerState get() = picker.uiState as app.picker.state.PickerState
    @JvmField val enabled = androidx.compose.runtime.mutableStateOf(true)
    fun setEnabledState(value: Boolean) { enabled.value = value }
    fun drawGalleryToolbar(changed: Int, composer: f0.Composer) =
        (picker.toolbar as app.toolbar.PickerToolbar).show(app.grid.ScreenListener(picker), null, composer as r_2, 0)
    fun drawGalleryGrid(changed: Int, composer: f0.Composer) = picker.showMediaList(changed, composer as r_2)
    fun drawSelectionBar(changed: Int, composer: f0.Composer) = drawPickModeOptions(pickerState.pickMode, composer, changed)
    fun drawEmptyPlaceholder(changed: Int, composer: f0.Composer) = (composer as r_2).compose(changed) {
        androidx.compose.material3.Text("No media")
    }
    fun drawPickModeSection(mode: app.layout.LayoutMode, pickMode: picker.BatchMode, composer: f0.Composer, changed: Int) =
        (picker.bottomBar as app.bottombar.BottomBar).show(mode, pickMode, controller, composer as r_2, 0)
    fun drawPickModeOptions(pickMode: picker.BatchMode, composer: f0.Composer, changed: Int) =
        (picker.selectionBar as app.selection.SelectionBar).show(pickMode, controller, composer as r_2, 0)

    /**
     * The panel's compiled-form parts, as their restart blocks (effect.TimerStateDispatcher, TimerEventDispatcher) draw
     * them; declared nowhere and no caller tells what they show, so written plainly: the spacer and the loading spinner
     * draw those, the others nothing.
     */
    fun drawSpacer(changed: Int, composer: r_2) = composer.compose(changed) { androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier) }
    fun drawLoadingSpinner(changed: Int, composer: r_2) = composer.compose(changed) { androidx.compose.material3.CircularProgressIndicator() }
    fun drawInnerRow(changed: Int, composer: r_2) = Unit
    fun drawStatusLabel(changed: Int, composer: r_2) = Unit
    fun drawLifecycleEffect(changed: Int, composer: r_2) = Unit
    fun drawBottomSheet(changed: Int, composer: r_2) = Unit
    fun drawBottomActions(changed: Int, composer: r_2) = Unit
    fun drawFooterBar(changed: Int, composer: r_2) = Unit
    fun drawTabContent(changed: Int, composer: r_2) = Unit
    fun drawDurationBar(changed: Int, composer: r_2) = Unit
    fun drawBottomBar(changed: Int, composer: r_2) = Unit
    fun drawRowWithBottomBar(changed: Int, composer: r_2) = Unit
    fun drawItemButton(changed: Int, composer: r_2) = Unit
    fun drawPickerState(changed: Int, composer: r_2) = Unit
    fun drawAutoFillHint(changed: Int, composer: r_2) = Unit
    fun drawSpecialEffect(changed: Int, composer: r_2) = Unit
    /** Compiled-form sections that lambdas.ComposeUpdateScope restarts (kinds 3/4, 7, 10 and its last); no file tells what they draw beyond their arguments: written plainly (empty restart groups; the divider a line). */
    @Suppress("UNUSED_PARAMETER")
    fun drawFilterSelection(view: model.EditorFeature, composer: r_2, changed: Int) = composer.compose(changed) {}
    @Suppress("UNUSED_PARAMETER")
    fun drawLayoutModeContent(type: app.layout.LayoutMode, composer: r_2, changed: Int) = composer.compose(changed) {}
    @Suppress("UNUSED_PARAMETER")
    fun drawSectionWithContent(content: composables.ComposableLambda, composer: r_2, changed: Int) = composer.compose(changed) {}
    fun drawDivider(modifier: androidx.compose.ui.Modifier, composer: r_2, changed: Int) = composer.compose(changed) {
        androidx.compose.material3.HorizontalDivider(modifier)
    }
}
