package panel

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import app.export3.ExportMetaDataModel
import app.export3.OutputType
import f0.compose
import f0.r_2
import kotlinx.coroutines.flow.StateFlow

/** The export dialog's options below its scrim (FaqVisibilityLambda): close, the resolution chip of the chosen output type ("GIF" for a GIF), export. */
class OptionsPanel(val config: ExportMetaDataModel, val options: StateFlow<OutputType>, val onClose: () -> Unit, val onExport: () -> Unit, val onResolution: () -> Unit) {
    fun Content(changed: Int, composer: r_2) = composer.compose(changed) {
        Row {
            TextButton(onClose) { Text("Close") }
            TextButton(onResolution) { Text(if (options.collectAsState().value == OutputType.VIDEO) "Resolution" else "GIF") }
            TextButton(onExport) { Text("Export") }
        }
    }
}
