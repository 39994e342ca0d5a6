package info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draranor.editor.data.models.ToolbarStyle

/**
 * A page under a top bar of [toolbarStyle]'s height: back, the page's [title], and the optional
 * action. The root stack shows it for Settings and Profile.
 */
class InfoScreen(
    val toolbarStyle: ToolbarStyle,
    val title: String,
    val onBack: () -> Unit,
    val actionLabel: String?,
    val onAction: () -> Unit,
) {

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().height(toolbarStyle.height.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onBack) { Text("Back") }
                Text(title, modifier = Modifier.weight(1f))
                if (actionLabel != null) {
                    TextButton(onClick = onAction) { Text(actionLabel) }
                }
            }
        }
    }
}
