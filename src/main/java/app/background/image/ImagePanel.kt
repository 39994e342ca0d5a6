/*
 * Draws a cancel and done row above a frame option and an image option, both reading their outline
 * state from a BackgroundPanel built for the current image. Tapping the image option raises a
 * local picking flag that shows the photo picker sheet. Each picked item becomes a new
 * ImageFileModel, and the non-empty list is passed to the dispatcher together with the panel, the
 * editor and onImageChange.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.ui.BackgroundPanel
import app.editor3.EditorViewModel
import app.lambda.LambdaDispatcher
import app.lambda.StickerPanelComposer
import app.state.ObservableValue
import app.ui.toggle.Toggle
import filemodels.ImageFileModel
import media.MediaModel
import mediaPicker.data.MediaPickerScreenModel
import mediapickerui.MediaPickerSheet
import model.MediaType

/**
 * The background panel's image options (BackgroundPanel.ImageOptions): its cancel and done over two options, the frame and
 * the background's image (its file name), the one in use outlined as the panel's toggles (BackgroundPanel kind 9) hold it; the image
 * option opens the photo picker, whose pick goes through the picked image's step (LambdaDispatcher kind 24) to the image change.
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
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Keyed on image alone, so the panel is rebuilt only when the image changes, not when
        // isFrame or isImage change by themselves; a non-ImageFileModel image throws here.
        val panel = remember(image) { BackgroundPanel(isFrame, isImage, image as ImageFileModel) }
        // While true the picker sheet is composed; both of the sheet's last two callbacks set it
        // back to false.
        var picking by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton({ onCancel() }) { Text("Cancel") }
                TextButton({ onDone() }) { Text("Done") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))) {
                Option("Frame", (panel.first as Toggle).checked.value) { onFrame() }
                // The label is the text after the last slash, so "/a/b/pic.jpg" reads "pic.jpg"; a
                // null path or one ending in a slash falls back to "Image".
                Option((panel.holder as ObservableValue<ImageFileModel>).value.filePath?.substringAfterLast('/')?.ifEmpty { null } ?: "Image", (panel.second as Toggle).checked.value) { picking = true }
            }
        }
        if (picking) MediaPickerSheet(MediaPickerScreenModel(MediaType.PHOTO, false, false), null, null, { picked ->
            val files = picked.map { (it as MediaModel).let { m -> ImageFileModel(java.util.UUID.randomUUID().toString(), m.name, m.filePath, m.uri, m.sizeBytes ?: 0L) } }
            // An empty pick is dropped, so the dispatcher only ever receives at least one file.
            if (files.isNotEmpty()) LambdaDispatcher(StickerPanelComposer(panel, editor, onImageChange), 24)(files)
        }, { picking = false }, { picking = false }).Render()
    }

    /**
     * A selected option gets a 2dp white border, any other option a 1dp grey one.
     */
    @Composable
    private fun Option(label: String, selected: Boolean, onClick: () -> Unit) =
        OutlinedButton(onClick, border = BorderStroke(androidx.compose.ui.unit.Dp(if (selected) 2f else 1f), if (selected) Color.White else Color.Gray)) { Text(label) }
}
