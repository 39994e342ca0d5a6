package pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mediaPicker.data.MediaPickerScreenModel

/**
 * The page of one data source ([model]): what it received goes to [onReceivedData]; back and
 * close leave the page.
 */
class DataSourceScreen(
    val model: MediaPickerScreenModel,
    val onSelected: (Any?, Any?, Any?, Any?) -> Unit,
    val onBack: () -> Unit,
    val onReceivedData: (Any?) -> Unit,
    val onCloseRequest: () -> Unit,
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            TextButton(onClick = onBack) { Text("Back") }
            Text(model.pickerType.name)
            TextButton(onClick = onCloseRequest) { Text("Close") }
        }
    }
}
