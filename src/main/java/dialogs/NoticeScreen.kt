package dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A full-screen notice with a close button (RootComponent.renderCloseButton). */
class NoticeScreen(val onClose: () -> Unit) {

    @Composable
    fun Content() {
        Box(modifier = Modifier.fillMaxSize()) {
            TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                Text("Close")
            }
        }
    }
}
