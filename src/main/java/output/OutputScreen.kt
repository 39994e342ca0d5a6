package output

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.OutputFileConfigModel
import model.ShareType

/**
 * The export page of the root stack for [outputFileConfig]: the output file's name and settings,
 * with the actions RootComponent hands in. [onFinished] is told when the export is done; [shareFile]
 * (share type, the output's URI, a callback) shares the output (MediaActionHandler kind 0, as the
 * export screen's share does); the other callbacks with arguments are the page's own exits, on each
 * of which RootComponent closes it.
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
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Row {
                TextButton(onClick = onBack) { Text("Back") }
                TextButton(onClick = onHome) { Text("Home") }
                TextButton(onClick = onSettings) { Text("Settings") }
                TextButton(onClick = { shareFile(ShareType.OTHERS, outputFileConfig.outputFileUri, { _: Any? -> Unit }) }) {
                    Text("Share")
                }
            }
            Text(outputFileConfig.outputFileName)
            Text("${outputFileConfig.resolution}p  ${outputFileConfig.videoFrameRate} fps  ${outputFileConfig.fomat}")
        }
    }
}
