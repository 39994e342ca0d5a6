package pages

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.core2.EditorContext
import mediaPicker.data.MediaPickerScreenModel

/**
 * The page of one data source ([model]): the media picker host (EditorContext kind 8, as
 * EditorActivity shows it) with these callbacks, in the activity it is shown in; what it received
 * goes to [onReceivedData].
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
        val activity = LocalContext.current as Activity
        remember(model) { EditorContext(model, onSelected, onBack, onReceivedData, onCloseRequest) { activity } }.Render(0)
    }
}
