/*
 * Shows the editor's selected clip by file name in a full-width column, with a close button that
 * switches the editor's feature to ALL.
 */
package info

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.TextAttributeModel
import model.EditorFeature

/** The info feature's sheet (EditorContext.InfoPanel): the selected clip's name, and a close button. */
class InfoSheet(val editor: EditorViewModel) {
    @Composable
    fun Content() {
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            // Reads selectedFile.value while composing, so the heading shows the file held at that
            // moment, in white heading style.
            components.showTextAttribute(TextAttributeModel(editor.selectedFile.value.fileName, TextStyles.heading, Color.White))
            // Closing only switches the editor's feature, since the sheet keeps no visibility
            // state of its own.
            components.showCloseButton { editor.switchFeature(EditorFeature.ALL) }
        }
    }
}
