/*
 * Hosts the export screen. It builds an ExportViewModel from the config and callbacks, hands that
 * model's listener to onFinished, and wraps the model in a kind-19 BackgroundPanel. That panel is
 * drawn on each recomposition.
 */
package output

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.chart.ComposeComponents
import app.chart.ui.BackgroundPanel
import app.export.ui.ExportViewModel
import app.model2.OutputFileConfigModel
import assets.AssetRepository
import f0.r_2

/**
 * The export page of the root stack for [outputFileConfig]: the export screen (BackgroundPanel's kind 19 over
 * an [ExportViewModel]). [onFinished] is handed the view model's export listener; the other callbacks are the
 * view model's exits.
 */
class OutputScreen(
    val outputFileConfig: OutputFileConfigModel,
    val onFinished: (Any?) -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit,
    val onHome: () -> Unit,
    val onExit2: (Any?, Any?) -> Unit,
    val onExit1: (Any?) -> Unit,
    val onExit1b: (Any?) -> Unit,
    val onExit2b: (Any?, Any?) -> Unit,
    val shareFile: (Any?, Any?, Any?) -> Unit,
    val showPremium: Boolean,
    val onSettings: () -> Unit,
    val onClose: () -> Unit,
    val onGoHome: () -> Unit,
) {

    @Composable
    fun Content() {
        // remember keeps one view model and panel for the composition, so onFinished runs once
        // rather than on every recomposition.
        val panel = remember {
            val viewModel = ExportViewModel(
                outputFileConfig, null, onHome, onSettings, onCancel, onExit2, onExit1, shareFile, onExit2b,
                showPremium, onCancel, onCancel, { false }
            )
            onFinished(viewModel.listener)
            BackgroundPanel(19).apply {
                binding = viewModel
                host = viewModel
                isPro = outputFileConfig
                adapter = ComposeComponents()
                isSaved = adapter
                controlsHost = AssetRepository(ComposeComponents())
                primary = icon.IconFactory(0)
                tertiary = adapter
                // content reuses the same IconFactory instance as primary, and isSaved and
                // tertiary share the ComposeComponents instance set as adapter.
                content = primary
            }
        }
        // Draws the panel through composeByKind with argument 0 on the current composer.
        panel.composeByKind(0, r_2.of(currentComposer))
    }
}
