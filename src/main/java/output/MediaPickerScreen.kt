package output

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chart.ComposeComponents
import app.chart.ui.BackgroundPanel
import app.media.MediaListState
import app.output.OutputFileEffects
import app.output.OutputFileSections
import app.output.OutputFileState
import app.paywall.PaywallScreen
import app.ui.menu.MenuOptions
import assets.AssetRepository

/**
 * The outputs list (renderBottomSheet; home's Output tab): the four callbacks are its state's
 * ([outputFileState]: load the list, share, delete, open the player). It hands on to BackgroundPanel's
 * outputs pieces; they read the panel's slots as different types, so the bars and the list share one
 * panel and the delete prompt and the delete's result another.
 */
class MediaPickerScreen(
    val refresh: (Any?) -> Unit,
    val share: (Any?) -> Unit,
    val delete: (Any?, Any?) -> Unit,
    val openVideoPlayer: (Any?) -> Unit,
) {
    val outputFileState = OutputFileState(
        { done -> refresh(done) },
        { files -> share(files) },
        { files, done -> delete(files, done) },
        { path -> openVideoPlayer(path) },
    )

    @Composable
    fun Content() {
        val list = remember {
            BackgroundPanel(0).apply {
                val kit = ComposeComponents()
                host = outputFileState; isPro = host; primary = host
                axisHelper = icon.IconFactory(0); quinary = axisHelper
                adapter = kit; isSaved = kit; picker = kit; first = MediaListState(outputFileState.isLoading)
                second = kit; secondary = kit; third = MenuOptions(ArrayList()); fifth = kit
                controlsHost = AssetRepository(kit)
                content = PaywallScreen(listeners.ButtonListener {})
            }
        }
        val prompts = remember {
            BackgroundPanel(0).apply { host = outputFileState; adapter = ComposeComponents(); axisHelper = adapter!!; components = adapter }
        }
        DisposableEffect(list) { OutputFileEffects(list, 0)(this) as DisposableEffectResult }
        Column(Modifier.fillMaxSize()) {
            list.showStatusSection()
            Box(Modifier.weight(1f)) { list.showFormatOptions() }
            OutputFileSections(list, 0)(currentComposer, 0)
        }
        OutputFileSections(prompts, 9)(currentComposer, 0)
        OutputFileSections(prompts, 5)(currentComposer, 0)
    }
}
