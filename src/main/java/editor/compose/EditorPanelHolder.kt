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
    /** The HSL panel's selected colour and its HSL values, as WatermarkPanel.HslPanel reads them (Decompose values; nothing here sets them). */
    @JvmField var selectedIndex: Any? = null
    @JvmField var hslState: Any? = null

    /** The ratio row's items and selected ratio (BackgroundPanel.showPromo, cross_promo MultiCaseLambda kind 25) and the player state the panel's reset zeroes (BackgroundPanel.resetThen); nothing here sets them. */
    @JvmField var items: Any? = null
    @JvmField var selection: Any? = null
    @JvmField var viewModel: Any? = null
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
}
