/*
 * Handles one export-screen event per instance. Kind 0 runs a tapped quick-action label against
 * the latest draft, kind 1 stores the sharing flag, and any other kind marks the draft loaded on a
 * final player state. Each branch reads ExportViewModel from the panel and casts value to the type
 * its kind expects.
 */
package app.export.ui

import app.chart.ui.BackgroundPanel
import editor.compose.EditorPanelHolder
import effect.EffectController
import model.PlayerLoadingState

/**
 * Event callbacks of the export screen; [kind] selects which callback this instance handles.
 */
class ExportUiEventHandler(
    private val panel: BackgroundPanel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as LabelItem
                // The effect controller is dismissed before the action runs; with no editor panel
                // holder this step is skipped.
                val editorPanelHolder = panel.editorPanelHolder as EditorPanelHolder?
                if (editorPanelHolder != null) {
                    (editorPanelHolder.effectController as EffectController).dismiss()
                }
                val viewModel = panel.viewModel as ExportViewModel
                val model = viewModel.loadLastDraftCard()
                // With no saved draft the tap does nothing.
                if (model != null) {
                    viewModel.onClickedQuickAction(model, item)
                }
            }
            1 -> {
                val isSharing = value as Boolean
                (panel.viewModel as ExportViewModel).isSharing.value = isSharing
            }
            else -> {
                val viewModel = panel.viewModel as ExportViewModel
                val playerLoadingState = value as PlayerLoadingState
                // READY and FAILED both set the flag, and any other state leaves it as it was.
                if (playerLoadingState == PlayerLoadingState.READY) {
                    viewModel._isDraftLoaded.value = true
                } else if (playerLoadingState == PlayerLoadingState.FAILED) {
                    viewModel._isDraftLoaded.value = true
                }
            }
        }
    }
}
