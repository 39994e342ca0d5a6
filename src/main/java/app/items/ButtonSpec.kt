package app.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chart.ComposeComponents
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import model.FontWeights

/** A feature button of the editor's row (EditorContext.drawButtonItem): its icon, title, padding and the gap between them. */
class ButtonSpec(val icon: IconAttributeModel, val text: TextAttributeModel, val padding: Modifier, val spacer: Modifier)

/** The button's icon by its asset name, in [tint] (the step size is the row's one). */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.label(icon: String, tint: Color, size: FontWeights): IconAttributeModel = IconAttributeModel(icon, tint)

/** The button: icon over title, tapped only while [enabled]. */
@Composable
fun ComposeComponents.Button(spec: ButtonSpec, enabled: Boolean, onClick: () -> Unit) {
    Column(spec.padding.clickable(enabled) { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        showIconAttribute(spec.icon)
        Spacer(spec.spacer)
        showTextAttribute(spec.text)
    }
}
