package sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.model2.TextAttributeModel
import f0.compose
import f0.r_2
import model.FeatureTimelineType

/**
 * The sheet a feature screen opens (EditorContext.RenderFeatureScreen) with its three callbacks and
 * the editor, written from that caller: the open feature's name and a close button (the first
 * callback, then back to the main toolbar). [overlay] is what kind 8's panel draws above it (none unless set).
 */
class SheetHost(val first: () -> Unit, val second: () -> Unit, val third: () -> Unit, val editor: EditorViewModel?) {
    var overlay: Any? = null

    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        val components = ComposeComponents(0)
        Column(modifier = Modifier.fillMaxWidth()) {
            components.showTextAttribute(TextAttributeModel(editor!!.editorFeatureViewType.value.name, TextStyles.heading, Color.White))
            components.showCloseButton {
                first()
                editor!!.switchFeature(FeatureTimelineType.ALL)
            }
        }
    }
}
