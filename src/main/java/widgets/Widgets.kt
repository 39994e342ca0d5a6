package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

/**
 * The purchase screen's widget factory: the app's ComposeComponents (the R8-merged UI class that
 * other screens name UiComponents), with the drawing calls under the names the screen uses.
 */
typealias Widgets = ComposeComponents

/** A text model's text, clickable when [onClick] is given. */
@Composable
fun ComposeComponents.drawText(spec: TextAttributeModel, onClick: (() -> Unit)? = null) =
    showTextAttribute(spec, clickAction = onClick)

/** An icon model's icon, clickable when [onClick] is given. */
@Composable
fun ComposeComponents.drawIcon(spec: IconAttributeModel, onClick: (() -> Unit)? = null) =
    showIconAttribute(spec, clickAction = onClick)

/** A caption line in [color]. */
@Composable
fun ComposeComponents.drawCaption(text: String, color: Color) = showText(text, color, TextStyles.caption)

/** A label's icon ([icon], its drawable's id in text) in [tint]; [style] is the label's text style. */
@Composable
fun ComposeComponents.drawLabel(icon: String, tint: Color, style: TextStyle) =
    showIconAttribute(IconAttributeModel(name = icon, color = tint), clickAction = null)

/** The loading overlay; the purchase screen has nothing loading to show in it, so it draws nothing. */
@Composable
fun ComposeComponents.drawLoadingOverlay(onDismiss: () -> Unit) {
}
