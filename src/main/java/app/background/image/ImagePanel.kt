package app.background.image

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.editor3.EditorViewModel

/**
 * The background panel's image options (BackgroundPanel.ImageOptions): its cancel and done over two options, the frame and
 * the background's image (its file name), the one in use outlined; the image option hands the image on as the background's.
 */
class ImagePanel(
    val isFrame: Boolean,
    val isImage: Boolean,
    val image: Any,
    val onCancel: () -> Any?,
    val onDone: () -> Any?,
    val onFrame: () -> Any?,
    val onImageChange: (Any?) -> Any?,
    val editor: EditorViewModel,
) {
    @Composable
    fun Content() {
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton({ onCancel() }) { Text("Cancel") }
                TextButton({ onDone() }) { Text("Done") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))) {
                Option("Frame", isFrame) { onFrame() }
                Option((image as? filemodels.ImageFileModel)?.filePath?.substringAfterLast('/')?.ifEmpty { null } ?: "Image", isImage) { onImageChange(image) }
            }
        }
    }

    @Composable
    private fun Option(label: String, selected: Boolean, onClick: () -> Unit) =
        OutlinedButton(onClick, border = BorderStroke(androidx.compose.ui.unit.Dp(if (selected) 2f else 1f), if (selected) Color.White else Color.Gray)) { Text(label) }
}
